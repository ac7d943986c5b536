/*
 * Pairs pool and hrno values with a dividend, each held as a String.
 */
package on.racing.com.horseboss.gson

data class DividendDetail(
    val pool: String,
    val hrno: String,
    val dividend: String

)
