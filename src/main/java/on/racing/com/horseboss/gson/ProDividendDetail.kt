/*
 * Holds one dividend entry as four string fields whose names serve directly as the JSON keys.
 */
package on.racing.com.horseboss.gson

data class ProDividendDetail(
        val dividend_text: String,
        val pool: String,
        val dividend: String,
        val hrno: String
)
