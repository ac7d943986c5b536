/*
 * Pairs a raceno string with a read-only list of TriDetail rows.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class TriContent(
    val detail: List<TriDetail>,
    val raceno: String
)
