/*
 * Routes an RxJava stream that carries a CashFlowConfRevamp to caller lambdas and registers its
 * subscription with the shared IslandApiManager. The value goes to next and completion goes to
 * complete. onError hands HTTP and API failures to the manager's errorManager with the
 * token-refresh callbacks. An ApiException body is also parsed into ErrorMessage, so that a
 * parenthesised code can reach errorPopDialog in place of errorCallback.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.CashFlowConfRevamp
import on.racing.com.horseboss.gson.island.ErrorMessage

import retrofit2.HttpException

class OsCashFlowConfObserver(val next: (CashFlowConfRevamp) -> Unit,
                             val manager: IslandApiManager,
                             val complete: () -> Unit,
                             val context: Activity,
                             val refreshTokenSuccess: () -> Unit,
                             val refreshTokenError: () -> Unit,
                             val errorCallback: (Throwable) -> Unit,
                             val errorPopDialog: (String) -> Unit) : Observer<CashFlowConfRevamp> {

    override fun onNext(data: CashFlowConfRevamp) {
        next.invoke(data)
    }

    override fun onSubscribe(d: Disposable) {
        // Disposing the manager's CompositeDisposable also cancels this request.
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete.invoke()
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            // string() consumes the error body. A true result from getError returns through
            // errorCallback; a false result continues to the errorCallback at the end.
            if (manager.errorManager.getError(context, e.response()?.errorBody()?.string()!!,
                            refreshTokenSuccess, refreshTokenError)) {
                errorCallback(e)
                return
            }
        }

        if (e is ApiException) {
            val errorMessage = Gson().fromJson(e.errorMessage, ErrorMessage::class.java)
            // When msg_code is M0306, the return value of getError is ignored and errorCallback
            // follows in any case.
            if (errorMessage.msg_code == "M0306"){
                manager.errorManager.getError(context, e.errorMessage,
                        refreshTokenSuccess, refreshTokenError)
                errorCallback(e)
                return
            }

            // This call carries an extra true argument. Only a true result selects a code to
            // display; a false result ends in the errorCallback at the end.
            if (manager.errorManager.getError(context, e.errorMessage,
                            refreshTokenSuccess, refreshTokenError, true)) {
                // Prefer msg_code, fall back to code
                val errorMsg = if (errorMessage.msg_code != null && errorMessage.msg_code != ""){
                    "(${errorMessage.msg_code})"
                } else if (errorMessage.code != null && errorMessage.code != ""){
                    "(${errorMessage.code})"
                } else {
                    ""
                }

                // If msg_code is X1, the dialog shows (X1) and errorCallback is skipped. When both
                // codes are null or empty, errorCallback runs instead.
                if (errorMsg.isNotEmpty()) {
                    errorPopDialog.invoke(errorMsg)
                    return
                }

                errorCallback(e)
                return
            }
        }
        errorCallback(e)
    }
}
