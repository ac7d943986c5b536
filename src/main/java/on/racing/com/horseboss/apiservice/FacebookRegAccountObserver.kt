/*
 * Observes a Facebook-registration call that emits a String, which is forwarded to nextCallback.
 * Unlike the other observers here, its errorCallback takes a String: either the error manager's
 * error code or the HTTP status message.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class FacebookRegAccountObserver(
    private val nextCallback: (String) -> Unit,
    private val manager: IslandApiManager,
    private val completeCallback: () -> Unit,
    private val hostContext: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val errorCallback: (String) -> Unit
): Observer<String> {
    override fun onNext(t: String) {
        nextCallback(t)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        completeCallback()
    }

    override fun onError(throwable: Throwable) {
        // errorCallback fires only for an HttpException whose body text getError accepts. Any
        // other throwable, or a false result, produces no callback. A null body reaches getError
        // as the text "null" through toString().
        if ((throwable is HttpException &&
                    manager.errorManager.getError(hostContext, throwable.response()?.errorBody()?.string().toString(), refreshTokenSuccess, refreshTokenError))) {

            // errorCode is read after getError has run. When it equals M0301 that code is passed
            // on; otherwise the HTTP status message from message() is passed.
            if (manager.errorManager.errorCode == "M0301") {
                errorCallback(manager.errorManager.errorCode)
            } else {
                errorCallback(throwable.message())
            }
        }
    }
}
