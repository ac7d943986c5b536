/*
 * Holds a type string with PostedSelection entries, one nesting level below PostedTip.
 */
package on.racing.com.horseboss.gson.tips

data class PostedContent(
        val selections: List<PostedSelection>,
        val type: String
)
