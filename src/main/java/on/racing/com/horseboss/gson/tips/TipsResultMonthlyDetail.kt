/*
 * Holds a list of History entries and a default race number kept as a string.
 */
package on.racing.com.horseboss.gson.tips

data class TipsResultMonthlyDetail(
    val postTipsHistory: List<History>,
    val defaultRaceNo: String
)
