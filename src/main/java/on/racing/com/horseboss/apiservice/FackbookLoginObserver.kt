/*
 * Observes a Facebook login call that emits a Token, which goes to nextCallback. Errors are
 * handled here rather than through the error manager. An HTTP error body is parsed with Gson as
 * ErrorMessage, and its msg_code decides the response. M0315 also opens DeleteAccountDialog with
 * text looked up in MembershipMsgCode.
 */
package on.racing.com.horseboss.apiservice

import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.data.config.MembershipMsgCode
import on.racing.com.horseboss.gson.island.ErrorMessage
import on.racing.com.horseboss.gson.island.Token
import on.racing.com.horseboss.ui.dialog.DeleteAccountDialog

import retrofit2.HttpException

class FackbookLoginObserver(
        private val nextCallback: (Token) -> Unit,
        private val manager: IslandApiManager,
        private val completeCallback: () -> Unit,
        private val errorCallback: (String) -> Unit,
        private val hostContext: Context
): Observer<Token> {

    override fun onNext(data: Token) {
        nextCallback(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        completeCallback()
    }

    override fun onError(throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                val gson = Gson()
                // An error body that is not ErrorMessage JSON gives no callback; its msg_code picks the branch below.
                val errorMessage = (try {
                    gson.fromJson((throwable).response()?.errorBody()?.string(), ErrorMessage::class.java)
                } catch (e: Exception) {
                    null
                }) ?: return

                // Only M0301 and M0315 reach errorCallback. Any other code, and any throwable that
                // is not an HttpException, ends with no callback at all.
                when (errorMessage.msg_code) {
                    "M0301" -> {
                        errorCallback(errorMessage.msg_code)
                    }
                    "M0315" -> {
                        // When msgCode is null or has no entry for M0315, the dialog is skipped,
                        // but errorCallback below still receives the code. The title and message
                        // extras come from the looked-up entry.
                        MembershipMsgCode.msgCode?.get(errorMessage.msg_code)?.run {
                            val intent = Intent(hostContext, DeleteAccountDialog::class.java)
                            intent.putExtra("errTitle", title)
                            intent.putExtra("errMsg", message)
                            // This dialog-type extra selects the account-deleted variant of
                            // DeleteAccountDialog.
                            intent.putExtra("dialogType", DeleteAccountDialog.TYPE_ACCOUNT_DELETED)
                            hostContext.startActivity(intent)
                        }
                        errorCallback(errorMessage.msg_code)
                    }
                }
            }
        }
    }
}
