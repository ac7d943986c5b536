/*
 * Top-level record: both dates and is_bracket are kept as Strings, alongside a list of race-pair
 * content entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class ProOddsDouble(
    val racedate: String,
    val gen_date: String,
    val is_bracket: String,
    val content: ArrayList<ProOddsDoubleContent>
)
