/*
 * Passes each ArrayList of PurchaseAllUp from the stream to next, then calls complete when the
 * stream ends. Errors go through errorManager before error is called. The text given to getError
 * is the HTTP error body for an HttpException or errorMessage for an ApiException. getError also
 * receives the activity plus refreshTokenSuccess and refreshTokenError.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.PurchaseAllUp
import retrofit2.HttpException

class PurchaseAllUpObserver(
    private val next: (ArrayList<PurchaseAllUp>) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val error: (Throwable) -> Unit
) : Observer<ArrayList<PurchaseAllUp>> {
    override fun onNext(data: ArrayList<PurchaseAllUp>) {
        next(data)
    }

    /**
     * The observer keeps no reference to the Disposable itself; the manager's mCompositeDisposable
     * is the only place it is stored.
     */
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
        error(e)
    }
}
