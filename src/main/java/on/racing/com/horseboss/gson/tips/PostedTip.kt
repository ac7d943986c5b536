/*
 * One posted tip: its race number, generation-date string and PostedContent list, all nested
 * inside History.
 */
package on.racing.com.horseboss.gson.tips

data class PostedTip(
        val content: List<PostedContent>,
        val raceno: String,
        val gen_date: String
)
