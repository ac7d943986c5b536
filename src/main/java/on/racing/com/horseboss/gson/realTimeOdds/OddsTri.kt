/*
 * Same fields as OddsTce, with a read-only list of TriContent entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsTri(
    val content: List<TriContent>,
    val gen_date: String,
    val is_bracket: String,
    val racedate: String
)
