/*
 * Closed outcome of a prediction purchase: Success wraps the PurchasePredict, Error wraps the
 * thrown cause, and RefreshTokenError holds no data.
 */
package on.racing.com.horseboss.gson.tipser

import on.racing.com.horseboss.gson.island.PurchasePredict

sealed class PurchasePredictResult {

    data class Success(
        val result: PurchasePredict
    ) : PurchasePredictResult()

    data class Error(
        val throwable: Throwable
    ) : PurchasePredictResult()

    data object RefreshTokenError : PurchasePredictResult()
}
