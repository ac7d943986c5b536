/*
 * Passes the single OverseaCashFlow object emitted by an API call to nextCallback and signals
 * completion through completeCallback. The subscription is tracked in the manager's
 * CompositeDisposable. On failure, HTTP and API errors are first reported to the error manager
 * with the token-refresh callbacks, and errorCallback then receives the throwable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.OverseaCashFlow

import retrofit2.HttpException

class BuyOSCashFlowObserver(
    private val nextCallback: (OverseaCashFlow) -> Unit,
    private val manager: IslandApiManager,
    private val completeCallback: () -> Unit,
    private val hostContext: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val errorCallback: (Throwable) -> Unit
): Observer<OverseaCashFlow> {

    override fun onNext(data: OverseaCashFlow) {
        nextCallback(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        completeCallback()
    }

    override fun onError(throwable: Throwable) {
        // For example, a retrofit HttpException with a JSON error body calls getError with that
        // body's text and then errorCallback(throwable). An IOException from a dropped connection
        // matches neither branch and goes straight to errorCallback.
        when(throwable) {
            is HttpException -> if (manager.errorManager.getError(hostContext, throwable.response()?.errorBody()!!.string(), refreshTokenSuccess, refreshTokenError)) {
                errorCallback(throwable)
                return
            }
            is ApiException -> if (manager.errorManager.getError(hostContext, throwable.errorMessage, refreshTokenSuccess, refreshTokenError)) {
                errorCallback(throwable)
                return
            }
        }
        errorCallback(throwable)
    }
}
