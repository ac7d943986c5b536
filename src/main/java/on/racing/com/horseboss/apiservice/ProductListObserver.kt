/*
 * Feeds each ArrayList of ProductList that the stream emits to next, and ends with complete, or
 * with error on failure. RxJava calls onSubscribe first, and the Disposable it receives is kept in
 * the manager's mCompositeDisposable. After that, onNext may run any number of times, followed by
 * at most one of onComplete or onError.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.ProductList
import retrofit2.HttpException

/**
 * Delivers the product list; failures go through errorManager together with both token refresh
 * callbacks, and each reaches error once.
 */
class ProductListObserver(
    private val next: (ArrayList<ProductList>) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val context: Activity,
    private val refreshTokenSuccess: () -> Unit,
    private val refreshTokenError: () -> Unit,
    private val error: (Throwable) -> Unit
) : Observer<ArrayList<ProductList>> {
    override fun onNext(data: ArrayList<ProductList>) {
        next(data)
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete()
    }

    /**
     * The Boolean from getError only decides where error(e) is reached: true returns at once,
     * while false falls through. For example, an ApiException for which getError returns false
     * still ends in the closing error(e).
     */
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
