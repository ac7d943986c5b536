/*
 * Handles a register-account response by parsing each body with Gson as RegisterReturnJsonFromCMS
 * and passing only its email to next. The subscription joins the manager's mCompositeDisposable,
 * completion calls complete, and an HttpException's error body text is sent to errorManager with
 * the activity and both token callbacks.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.gson.island.RegisterReturnJsonFromCMS

import retrofit2.HttpException

class RegisterAccountObserver(
    private val complete: () -> Unit,
    private val manager: IslandApiManager,
    private val next: (data: String) -> Unit,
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
        // The whole body is parsed on each onNext, but only the email field reaches the caller.
        val data = Gson().fromJson(t, RegisterReturnJsonFromCMS::class.java).email
        next(data)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            (manager.errorManager).getError(
                context,
                e.response()?.errorBody()!!.string(),
                refreshTokenSuccess,
                refreshTokenError,
            )
        }
    }
}
