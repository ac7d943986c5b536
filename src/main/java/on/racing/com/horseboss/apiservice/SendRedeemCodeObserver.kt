/*
 * Sorts a redeem-code response by substring. A body containing "giftName" counts as success and is
 * passed to next. One containing "code" or "msg_code" is passed to errorManager with the activity
 * and both token callbacks. The subscription joins the manager's mCompositeDisposable, completion
 * calls complete, and an HttpException's error body also goes to errorManager.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

class SendRedeemCodeObserver(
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
        // "giftName" is tested first and returns, so a success body that also contains "code"
        // never reaches errorManager. A body with none of these strings is dropped.
        if (t.contains("giftName")) {
            next(t)
            return
        }
        if (t.contains("code") || t.contains("msg_code")) {
            (manager.errorManager).getError(
                context,
                t,
                refreshTokenSuccess,
                refreshTokenError,
            )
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
