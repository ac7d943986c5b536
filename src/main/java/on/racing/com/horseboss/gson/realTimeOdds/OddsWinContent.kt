/*
 * Pairs one race number with a list of per-horse detail rows, kept in the order they were added.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsWinContent(
    val raceno: String,
    val detail: ArrayList<OddsWinContentDetail>
)
