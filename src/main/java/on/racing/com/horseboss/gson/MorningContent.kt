/*
 * Six string fields per entry, collected in MorningDetail's content list.
 */
package on.racing.com.horseboss.gson

data class MorningContent(
    val gvideo: String,
    val morndtl: String,
    val blinker: String,
    val type: String,
    val morndate: String,
    val location: String
)
