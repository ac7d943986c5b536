/*
 * Holds a forecast snapshot: race date, generation date, bracket flag and a mutable list of
 * per-race entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsForecast(
    val racedate: String,
    val gen_date: String,
    val is_bracket: String,
    val content: ArrayList<OddsForecastContent>
)
