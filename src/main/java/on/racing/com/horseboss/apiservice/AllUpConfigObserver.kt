/*
 * Forwards the AllUpConfig emitted by an API call to caller-supplied callbacks. It registers its
 * subscription with the manager's shared CompositeDisposable, so disposing or clearing that
 * composite stops delivery. Failures first go through the manager's error manager and then always
 * reach errorCallback.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.AllUpConfig

import retrofit2.HttpException

class AllUpConfigObserver(
    private val nextCallback: (AllUpConfig) -> Unit,
    private val manager: IslandApiManager,
    private val completeCallback: () -> Unit,
    private val hostContext: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val errorCallback: (Throwable) -> Unit
): Observer<AllUpConfig> {

    override fun onNext(data: AllUpConfig) {
        nextCallback(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        completeCallback()
    }

    override fun onError(throwable: Throwable) {
        // HttpException passes its raw error-body text to getError and ApiException passes its
        // errorMessage, each with hostContext and the token-refresh callbacks. Whatever getError
        // returns, errorCallback gets the original throwable exactly once, and other throwables
        // skip getError.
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
