/*
 * Groups a date string with its list of PostedTip records, the outermost level of the posted-tip
 * nesting.
 */
package on.racing.com.horseboss.gson.tips

data class History(
        val racedate: String,
        val postTips: List<PostedTip>
)
