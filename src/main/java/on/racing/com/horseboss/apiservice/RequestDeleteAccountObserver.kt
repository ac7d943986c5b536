/*
 * Relays a delete-account request's string bodies to next and completion to complete, keeping the
 * subscription in the manager's mCompositeDisposable. On failure, the error text goes first to
 * errorManager. That text is the HTTP error body for an HttpException or errorMessage for an
 * ApiException. Then error receives the original Throwable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException

import retrofit2.HttpException

class RequestDeleteAccountObserver(
    private val complete: () -> Unit,
    private val manager: IslandApiManager,
    private val next: (data: String) -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val error: (error: Throwable) -> Unit,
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

    /**
     * getError's Boolean result only decides whether to return early, so error(e) runs once either
     * way. For example, an HttpException for which getError returns false falls through the
     * ApiException check and reaches the final error(e).
     */
    override fun onError(e: Throwable) {
        if (e is HttpException) {
            if ((manager.errorManager).getError(
                    context,
                    e.response()?.errorBody()!!.string(),
                    refreshTokenSuccess,
                    refreshTokenError,
                )
            ) {
                error(e)
                return
            }
        }
        if (e is ApiException) {
            if ((manager.errorManager).getError(
                    context,
                    e.errorMessage,
                    refreshTokenSuccess,
                    refreshTokenError,
                )
            ) {
                error(e)
                return
            }
        }
        error(e)
    }
}
