/*
 * Ties two race numbers, raceno1 and raceno2, to the list of detail rows for that pair.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class ProOddsDoubleContent(
    val raceno1: String,
    val raceno2: String,
    val detail: ArrayList<ProOddsDoubleContentDetail>
)
