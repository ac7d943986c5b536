/*
 * Pairs a type string with plain string selections, unlike PostedContent's structured
 * PostedSelection entries.
 */
package on.racing.com.horseboss.gson.tips

data class PostContent(
        val type: String,
        val selections: List<String>
)
