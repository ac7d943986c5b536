/*
 * Delivers a Token to next and completion to complete, keeping its Disposable in the manager's
 * mCompositeDisposable. On failure, errorManager.getError handles the HTTP error body or the
 * ApiException message, together with the activity and both token refresh callbacks. Unlike the
 * other fields, username is used only on the HTTP error path, where it is passed to the resend
 * dialog.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.IslandLoginActivity
import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.Token
import on.racing.com.horseboss.ui.dialog.AlertsDialog
import retrofit2.HttpException

class UserTokenObserver(
    private val next: (Token) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val username: String,
    private val error: (Throwable) -> Unit
) : Observer<Token> {
    override fun onNext(data: Token) {
        next(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete()
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            if (manager.errorManager.getError(
                    context,
                    e.response()?.errorBody()!!.string(),
                    refreshTokenSuccess,
                    refreshTokenError
                )
            ) {

                // email not verified: offer to resend the verification mail
                if (manager.errorManager.errorCode == "M0314" &&
                    context is IslandLoginActivity
                ) {
                    // Reached only when getError returned true for an HttpException,
                    // errorManager.errorCode then reads "M0314", and the context is an
                    // IslandLoginActivity. From any other activity, no dialog appears.
                    val title = context.getString(R.string.island_no_verify_email_title)
                    AlertsDialog.showLoginResend(
                        context, title,
                        context.getString(R.string.island_no_verify_email_content), username
                    )

                }

                // error(e) runs whether or not the dialog was shown, so the caller still sees the
                // failure.
                return error(e)
            }
        }
        if (e is ApiException) {
            if (manager.errorManager.getError(
                    context,
                    e.errorMessage,
                    refreshTokenSuccess,
                    refreshTokenError
                )
            ) {
                return error(e)
            }
        }
        error(e)
    }
}
