/*
 * Observes an API call that emits a String, sending results to nextCallback and completion to
 * completeCallback, and adds the subscription to the manager's CompositeDisposable. It takes no
 * error callback, so the only error handling is the getError call.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class ForgetPWObserver(
    private val completeCallback: () -> Unit,
    private val manager: IslandApiManager,
    private val nextCallback: (String) -> Unit,
    private val isRegister: Boolean,
    private val hostContext: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit
) : Observer<String> {
    override fun onComplete() {
        completeCallback()
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onNext(t: String) {
        nextCallback(t)
    }

    override fun onError(throwable: Throwable) {
        // Errors reach getError only when isRegister is false and the throwable is an
        // HttpException. Its result is ignored, and every other error is dropped.
        if (!isRegister &&
                throwable is HttpException) {
            manager.errorManager.getError(hostContext, throwable.response()?.errorBody()!!.string(), refreshTokenSuccess, refreshTokenError)
        }
    }
}
