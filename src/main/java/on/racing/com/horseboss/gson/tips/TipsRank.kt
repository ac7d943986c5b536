/*
 * One ranking entry: counts, gain amount and rank number arrive as strings, and only smallPhoto
 * may be null.
 */
package on.racing.com.horseboss.gson.tips

data class TipsRank(
    val fctGainCount: String,
    val gainAmount: String,
    val nickname: String,
    val postTips: List<PostedTip>,
    val rankNo: String,
    val triGainCount: String,
    val smallPhoto: String?
)
