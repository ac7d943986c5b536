/*
 * Carries two coin values and a message text, each kept as a String.
 */
package on.racing.com.horseboss.gson.tipser

data class PaymentDialogMeta(
    val userCoins: String,
    val predictConfigCoins: String,
    val message: String
)
