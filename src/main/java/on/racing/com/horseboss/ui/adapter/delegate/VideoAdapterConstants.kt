/*
 * Holds two distinct integer constants: VIDEOLOADING is 1 and VIDEO is 2.
 */
package on.racing.com.horseboss.ui.adapter.delegate

object VideoAdapterConstants {
    val VIDEOLOADING = 1
    val VIDEO = 2
}
