/*
 * Links one race number, kept as a string, to its list of forecast detail rows.
 */
package on.racing.com.horseboss.gson.realTimeOdds

data class OddsForecastContent(
    val raceno: String,
    val detail: ArrayList<OddsForecastContentDetail>
)
