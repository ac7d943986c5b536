/*
 * Routes a PurchasePredict stream into the next, complete and error lambdas, and hands its
 * Disposable to the manager's mCompositeDisposable. Failures are first given to
 * errorManager.getError with the activity and the two token refresh callbacks. An HTTP error
 * passes the raw error body text, an ApiException passes its errorMessage, and any other Throwable
 * goes straight to error.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.PurchasePredict
import retrofit2.HttpException

class PredictTransObserver(
    private val next: (PurchasePredict) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val error: (Throwable) -> Unit
) : Observer<PurchasePredict> {
    override fun onNext(data: PurchasePredict) {
        next(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete()
    }

    override fun onError(e: Throwable) {
        // OkHttp's errorBody().string() consumes the body stream, so the text handed to getError
        // here is the only read of that body.
        if (e is HttpException) {
            if (manager.errorManager.getError(
                    context,
                    e.response()?.errorBody()!!.string(),
                    refreshTokenSuccess,
                    refreshTokenError
                )
            ) {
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
