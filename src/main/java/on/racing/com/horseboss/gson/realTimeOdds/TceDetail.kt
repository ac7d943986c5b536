/*
 * Carries three numbered slots, each with hrid, hrname and hrno, plus odds, oddsdrop, favor and
 * withdraw, all as non-null strings.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class TceDetail(
    val favor: String,
    val hrid1: String,
    val hrid2: String,
    val hrid3: String,
    val hrname1: String,
    val hrname2: String,
    val hrname3: String,
    val hrno1: String,
    val hrno2: String,
    val hrno3: String,
    val odds: String,
    val oddsdrop: String,
    val withdraw: String
)
