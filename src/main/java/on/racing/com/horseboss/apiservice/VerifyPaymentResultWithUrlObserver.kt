/*
 * Delivers a parsed ShopVerifyPaymentResult from a payment-verification request to next and
 * completion to complete, keeping the subscription in the manager's mCompositeDisposable. Failures
 * are first offered to errorManager, using the HTTP error body for an HttpException or
 * errorMessage for an ApiException. Afterwards, error receives the original Throwable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.ShopVerifyPaymentResult

import retrofit2.HttpException

class VerifyPaymentResultWithUrlObserver(
    private val next: (data: ShopVerifyPaymentResult) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val error: (error: Throwable) -> Unit,
) : Observer<ShopVerifyPaymentResult> {
    override fun onNext(data: ShopVerifyPaymentResult) {
        next(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete()
    }

    /**
     * A true result from getError returns right after error(e). A false result falls through to
     * the final error(e), so the caller is told exactly once; a Throwable of neither type skips
     * both branches and goes straight there.
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            if ((manager.errorManager).getError(
                    context,
                    e.response()?.errorBody()!!.string(),
                    refreshTokenSuccess,
                    refreshTokenError
                )
            ) {
                error(e)
                return
            }
        }
        if (e is ApiException) {
            if ((manager.errorManager).getError(
                    context,
                    e.errorMessage,
                    refreshTokenSuccess,
                    refreshTokenError
                )
            ) {
                error(e)
                return
            }
        }
        error(e)
    }
}
