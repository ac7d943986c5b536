/*
 * Has the same fields as CashFlowConfRevamp plus trendBaseURL, and CashFlowConf holds a list of
 * these.
 */
package on.racing.com.horseboss.gson.island

data class CashFlowDetail(
    val date: String,
    val time: String,
    val message: String,
    val afterMessage: String,
    val trendBaseURL: String,
    val coins: String
)
