/*
 * Connects a PurchasePredict request to its screen: the emitted object goes to next, a normal end
 * goes to complete, and any failure goes to error. Before error runs for an HttpException or
 * ApiException, errorManager.getError receives the failure's message text along with the activity
 * and both token refresh callbacks. The observer's Disposable is added to the manager's
 * mCompositeDisposable on subscribe.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.PurchasePredict
import retrofit2.HttpException

class PurchasePredictObserver(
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
        // Reached by a Throwable of neither type, and by either type when getError returned false.
        error(e)
    }
}
