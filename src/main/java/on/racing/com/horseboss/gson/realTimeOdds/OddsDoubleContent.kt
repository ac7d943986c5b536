/*
 * Pairs two race numbers, kept as strings, with their list of detail rows.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsDoubleContent(
    val raceno1: String,
    val raceno2: String,
    val detail: ArrayList<OddsDoubleContentDetail>
)
