/*
 * Holds one horse's entry in a race. Every field, odds and withdraw included, is a String, so a
 * number or flag must be parsed before any arithmetic, comparison or sorting.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsWinContentDetail(
    val bracketno: String,
    val jockey: String,
    val hrname: String,
    val withdraw: String,
    val favor: String,
    val hrid: String,
    val hrno: String,
    val oddsdrop: String,
    val odds: String,
    val stable: String
)
