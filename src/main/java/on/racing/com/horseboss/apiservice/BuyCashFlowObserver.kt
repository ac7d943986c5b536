/*
 * Observes an API call that emits ArrayList<CashFlow>, sending each emitted list to nextCallback
 * and completion to completeCallback. The Disposable is added to the manager's shared composite,
 * which ties this request's lifetime to it, and errors are reported to the error manager before
 * reaching errorCallback.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.CashFlow

import retrofit2.HttpException

class BuyCashFlowObserver(
    private val nextCallback: (ArrayList<CashFlow>) -> Unit,
    private val manager: IslandApiManager,
    private val completeCallback: () -> Unit,
    private val hostContext: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val errorCallback: (Throwable) -> Unit
): Observer<ArrayList<CashFlow>> {

    override fun onNext(data: ArrayList<CashFlow>) {
        nextCallback(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        completeCallback()
    }

    override fun onError(throwable: Throwable) {
        // The error body or the ApiException message goes to the error manager together with
        // refreshTokenSuccess and refreshTokenError. The boolean it returns does not change the
        // outcome, because errorCallback is invoked with the same throwable on every path. This
        // includes errors that are neither HTTP nor API and so bypass getError.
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
