/*
 * One entry of races, type and coins strings, with ticket and odds string lists.
 */
package on.racing.com.horseboss.gson

data class AllUpDetail (
    val races: String,
    val tickets: List<String>,
    val type: String,
    val odds: List<String>,
    val coins: String
)
