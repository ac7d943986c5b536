/*
 * One horse-pair odds row with every value kept as a string; only the two remark fields stay
 * mutable after construction.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsQuinellaContentDetail(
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
    // True when either horse carries the remark code "3"
    val isUserDislikeRemark: Boolean
        get() {
            // A null remark never equals "3", so a pair with no remarks set is never flagged.
            return userRemark1 == "3" || userRemark2 == "3"
        }
}
