/*
 * Holds a snapshot's race date, generation date, bracket flag and content entries in a read-only
 * list.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsF4f(
    val content: List<F4fContent>,
    val gen_date: String,
    val is_bracket: String,
    val racedate: String
)
