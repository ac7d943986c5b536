/*
 * Holds one odds row that names four horses by id, name and number in slots 1 to 4, with odds,
 * favor, oddsdrop and withdraw all kept as strings.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class F4fDetail(
        val favor: String,
        val hrid1: String,
        val hrid2: String,
        val hrid3: String,
        val hrid4: String,
        val hrname1: String,
        val hrname2: String,
        val hrname3: String,
        val hrname4: String,
        val hrno1: String,
        val hrno2: String,
        val hrno3: String,
        val hrno4: String,
        val odds: String,
        val oddsdrop:String,
        val withdraw: String
)
