/*
 * Handles an update-user-info response that can report an error inside a successful body. A body
 * containing "code" or "msg_code" goes to errorManager, and a true result sets the shared isError
 * flag. onComplete checks that flag, so complete runs only when no body was reported as an error.
 * HttpException error bodies also go to errorManager with both token callbacks.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import retrofit2.HttpException

class UpdateUserInfoObserver(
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
        // "msg_code" itself contains "code", so any body with either string passes this test.
        if (t.contains("msg_code") || t.contains("code")) {
            // The flag follows getError's result. If getError returns false, the body has still
            // been passed on, but complete will run at the end.
            if ((manager.errorManager).getError(
                    context,
                    t,
                    refreshTokenSuccess,
                    refreshTokenError,
                )
            ) {
                isError.element = true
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
    }
}
