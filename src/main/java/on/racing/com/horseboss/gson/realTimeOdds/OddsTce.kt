/*
 * Same dates and bracket flag as the other payloads, holding TceContent entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsTce(
    val content: List<TceContent>,
    val gen_date: String,
    val is_bracket: String,
    val racedate: String
)
