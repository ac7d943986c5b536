/*
 * Holds one horse's place odds row: withdraw value, bracket, horse identity, odds, drop and favor,
 * all as strings.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsPlaceContentDetail(
    val withdraw: String,
    val bracketno: String,
    val hrno: String,
    val hrid: String,
    val hrname: String,
    val odds: String,
    val oddsdrop: String,
    val favor: String
)
