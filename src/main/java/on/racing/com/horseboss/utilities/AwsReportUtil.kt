/*
 * Holds a single shared constant, a long-press duration of 5000.
 */
package on.racing.com.horseboss.utilities

class AwsReportUtil {
    companion object {
        const val LONG_PRESS_DURATION = 5000
    }
}
