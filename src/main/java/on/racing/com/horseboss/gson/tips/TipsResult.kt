/*
 * Holds one Season, a list of YearMonth values and a gen_date string.
 */
package on.racing.com.horseboss.gson.tips

data class TipsResult(
    val season: Season,
    val yearMonthList: List<YearMonth>,
    val gen_date: String
)
