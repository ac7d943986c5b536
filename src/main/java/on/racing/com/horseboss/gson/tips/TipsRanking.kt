/*
 * Bundles the rank list, the own entry, a nullable secretary entry, month strings and a default
 * race number.
 */
package on.racing.com.horseboss.gson.tips

data class TipsRanking(
    val rank: List<TipsRank>,
    val own: TipsRank,
    val secretary: TipsRank?,
    val rankMonthList: List<String>,
    val defaultRaceNo: String
)
