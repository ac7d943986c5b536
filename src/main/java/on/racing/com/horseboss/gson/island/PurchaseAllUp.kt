/*
 * Pairs an amount and date string with one AllUpDetails value.
 */
package on.racing.com.horseboss.gson.island

data class PurchaseAllUp(
    val amount: String,
    val details: AllUpDetails,
    val date: String
)
