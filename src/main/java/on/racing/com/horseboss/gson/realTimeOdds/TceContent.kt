/*
 * Pairs a raceno string with a read-only list of TceDetail rows.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class TceContent(
    val detail: List<TceDetail>,
    val raceno: String
)
