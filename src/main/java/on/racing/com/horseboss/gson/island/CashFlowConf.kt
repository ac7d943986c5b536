package on.racing.com.horseboss.gson.island

/** These are data class for cash flow items  */
data class CashFlowConf(
    val details: List<CashFlowDetail>
)
