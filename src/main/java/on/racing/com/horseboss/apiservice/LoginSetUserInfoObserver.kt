/*
 * Handles the string response of a login user-info request, with its subscription added to the
 * manager's mCompositeDisposable. A body containing "msg_code", or one whose parsed code is
 * "0205", sets the shared isError flag and goes to errorManager with the activity and both token
 * callbacks. onComplete reads that flag, so complete runs only if no such body arrived. An
 * HttpException (its error body text) or an ApiException (its errorMessage) is also passed to
 * errorManager.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.ErrorMessage
import on.racing.com.horseboss.log.CLog

import retrofit2.HttpException

/**
 * isError is a Ref.BooleanRef so the caller that built this observer can read the same flag after
 * the stream ends.
 */
class LoginSetUserInfoObserver(
    private val isError: Ref.BooleanRef,
    private val complete: () -> Unit,
    private val manager: IslandApiManager,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
) : Observer<String> {
    override fun onComplete() {
        if (!isError.element) {
            complete()
        }
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onNext(t: String) {
        // This is a plain substring test on the raw text, so "msg_code" appearing anywhere, even
        // inside a value, takes this branch.
        if (t.contains("msg_code")) {
            CLog.d("msg_code", "M0306")
            isError.element = true
            (manager.errorManager).getError(
                context,
                t,
                refreshTokenSuccess,
                refreshTokenError,
            )
        }
        // A body holding "msg_code" is handled above and is not parsed as ErrorMessage.
        else if (t.contains("code")) {
            val errorMessage = Gson().fromJson(t, ErrorMessage::class.java)
            // Only "0205" counts as an error; a body with any other code, e.g. "0000", leaves
            // isError false so onComplete still calls complete.
            if (errorMessage.code == "0205") {
                isError.element = true
                (manager.errorManager).getError(
                    context,
                    t,
                    refreshTokenSuccess,
                    refreshTokenError,
                )
            }
        }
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
        if (e is ApiException) {
            (manager.errorManager).getError(
                context,
                e.errorMessage,
                refreshTokenSuccess,
                refreshTokenError,
            )
        }
    }
}
