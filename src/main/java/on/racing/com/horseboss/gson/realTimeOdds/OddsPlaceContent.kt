/*
 * Ties a race number to its list of per-horse place odds rows.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsPlaceContent(
        val raceno: String,
        val detail: ArrayList<OddsPlaceContentDetail>
)
