/*
 * Holds a race date's place odds as a list of content entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsPlace(
        val racedate: String,
        val gen_date: String,
        val is_bracket: String,
        val content: ArrayList<OddsPlaceContent>
)
