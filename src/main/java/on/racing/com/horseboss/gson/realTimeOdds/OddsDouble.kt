/*
 * Holds one odds snapshot: race date, generation date, bracket flag and race-pair entries, all as
 * strings.
 */
package on.racing.com.horseboss.gson.realTimeOdds

open class OddsDouble(
    val racedate: String,
    val gen_date: String,
    val is_bracket: String,
    val content: ArrayList<OddsDoubleContent>
)
