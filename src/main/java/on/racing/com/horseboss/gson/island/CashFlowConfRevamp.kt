/*
 * Carries a cash flow entry's date, time, two messages and coin amount, all stored as strings.
 */
package on.racing.com.horseboss.gson.island

data class CashFlowConfRevamp(
    val date: String,
    val time: String,
    val message: String,
    val afterMessage: String,
    val coins: String
)
