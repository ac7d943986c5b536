/*
 * Holds one race entry: its race number, odds date, type, odds and a list of horse details.
 */
package on.racing.com.horseboss.gson.island

data class AllUpContent(
    val raceno: String,
    val details: List<AllUpContentDetail>,
    val odds_date: String,
    val type: String,
    val odds: String
)
