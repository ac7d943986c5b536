/*
 * Holds one horse pair in forecast odds, with each horse's number, id and name, plus two user
 * remarks that can be reassigned.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsForecastContentDetail(
        val withdraw: String,
        val hrno1: String,
        val hrid1: String,
        val hrname1: String,
        val hrno2: String,
        val hrid2: String,
        val hrname2: String,
        val odds: String,
        val oddsdrop: String,
        val favor: String,
        var userRemark1: String?,
        var userRemark2: String?
) {
    /**
     * True if either remark equals "3"; a null remark just compares unequal.
     */
    fun isUserDislikeRemark() = userRemark1 == "3" || userRemark2 == "3"
}
