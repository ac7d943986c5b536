/*
 * Pairs a horse name with its number, both kept as strings.
 */
package on.racing.com.horseboss.gson

data class AllTipserDetailsRaceContent (
    val hrname: String,
    val hrno: String
)
