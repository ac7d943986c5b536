/*
 * Holds a race date's QTT odds as a list of QttContent entries, with gen_date and is_bracket.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsQtt(
    val content: List<QttContent>,
    val gen_date: String,
    val is_bracket: String,
    val racedate: String
)
