/*
 * Quinella odds payload holding dates, a bracket flag and per-race entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

import java.util.ArrayList

data class OddsQuinella(
    val racedate: String,
    val gen_date: String,
    val is_bracket: String,
    val content: ArrayList<OddsQuinellaContent>
)
