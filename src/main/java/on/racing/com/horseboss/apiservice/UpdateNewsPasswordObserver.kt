/*
 * Observes a password-update request: string bodies are only logged through CLog, completion calls
 * complete, and the subscription joins the manager's mCompositeDisposable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.log.CLog

import retrofit2.HttpException

class UpdateNewsPasswordObserver(
    private val complete: () -> Unit,
    private val manager: IslandApiManager,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
) : Observer<String> {
    override fun onComplete() {
        complete()
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onNext(t: String) {
        CLog.d("updatePassword", t)
    }

    override fun onError(e: Throwable) {
        // An empty lambda fills the refresh-error slot of getError because this observer takes no
        // refresh-error callback.
        if (e is HttpException) {
            (manager.errorManager).getError(
                context,
                e.response()?.errorBody()!!.string(),
                refreshTokenSuccess,
                {},
            )
        }
    }
}
