/*
 * One row naming a horse from each of two races, with their numbers, ids, names and win values,
 * plus odds, drop and favor, every field kept as an unparsed string.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsDoubleContentDetail(
    val withdraw: String,
    val hrno1: String,
    val hrid1: String,
    val hrname1: String,
    val win1: String,
    val hrno2: String,
    val hrid2: String,
    val hrname2: String,
    val win2: String,
    val odds: String,
    val oddsdrop: String,
    val favor: String
)
