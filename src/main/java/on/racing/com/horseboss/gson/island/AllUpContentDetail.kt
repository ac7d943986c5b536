/*
 * Pairs a horse's name with its number, both stored as strings.
 */
package on.racing.com.horseboss.gson.island

data class AllUpContentDetail(
    val hrname_c: String,
    val hrno: String
)
