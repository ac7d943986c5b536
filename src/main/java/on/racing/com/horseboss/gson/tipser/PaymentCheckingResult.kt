/*
 * Closed set of payment-check outcomes, so a `when` over it can cover every case without an else
 * branch.
 */
package on.racing.com.horseboss.gson.tipser

import on.racing.com.horseboss.gson.island.PredictHead

sealed class PaymentCheckingResult {
    /**
     * Only case that carries dialog data: the coin meta plus the prediction header.
     */
    data class ShowPaymentDialog(
        val meta: PaymentDialogMeta,
        val predictHead: PredictHead
    ) : PaymentCheckingResult()

    data class Error(
        val throwable: Throwable
    ) : PaymentCheckingResult()

    data object RefreshTokenError : PaymentCheckingResult()

    data object InvalidTime : PaymentCheckingResult()
}
