/*
 * One race entry: horse name and number pairs under a tipster, raceno and highlight.
 */
package on.racing.com.horseboss.gson

data class AllTipserDetailsContent (
    val content: ArrayList<AllTipserDetailsRaceContent>,
    val tipster: String,
    val raceno: String,
    val highlight: String
)
