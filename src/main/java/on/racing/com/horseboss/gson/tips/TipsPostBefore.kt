/*
 * Pairs a list of pool type strings with a list of posted tips.
 */
package on.racing.com.horseboss.gson.tips

data class TipsPostBefore(
    val canPostPoolType: List<String>,
    val postTips: List<PostedTip>
)
