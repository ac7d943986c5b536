/*
 * Passes a verify-email request's string bodies to next and completion to complete, with the
 * subscription added to the manager's mCompositeDisposable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class SendVerifyEmailObserver(
    private val complete: () -> Unit,
    private val manager: IslandApiManager,
    private val next: (data: String) -> Unit,
    private val isRegister: Boolean,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
) : Observer<String> {
    override fun onComplete() {
        complete()
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onNext(t: String) {
        next(t)
    }

    override fun onError(e: Throwable) {
        // With isRegister true, an HttpException is not sent to errorManager. Otherwise its error
        // body text goes there with the activity and both token callbacks.
        if (!isRegister && e is HttpException) {
            (manager.errorManager).getError(
                context,
                e.response()?.errorBody()!!.string(),
                refreshTokenSuccess,
                refreshTokenError,
            )
        }
    }
}
