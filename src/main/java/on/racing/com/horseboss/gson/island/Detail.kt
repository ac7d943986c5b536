/*
 * Wraps a single coins value, kept as a string rather than a number.
 */
package on.racing.com.horseboss.gson.island

data class Detail(
    val coins: String
)
