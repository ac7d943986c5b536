/*
 * Groups the quinella pair details that belong to one race number.
 */
package on.racing.com.horseboss.gson.realTimeOdds

import java.util.ArrayList

data class OddsQuinellaContent(
    val raceno: String,
    val detail: ArrayList<OddsQuinellaContentDetail>
)
