/*
 * Adapts an RxJava stream that carries an OverseaCashFlow to caller lambdas: the value to next,
 * completion to complete, and each failure to errorCallback. Before errorCallback runs, an
 * HttpException error body or an ApiException message is given to the manager's errorManager with
 * the token-refresh callbacks. The subscription is kept in the manager's shared
 * CompositeDisposable.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.island.OverseaCashFlow

import retrofit2.HttpException

class OsCashFlowObserver(val next: (OverseaCashFlow) -> Unit,
                         val manager: IslandApiManager,
                         val complete: () -> Unit,
                         val context: Activity,
                         val refreshTokenSuccess: () -> Unit,
                         val refreshTokenError: () -> Unit,
                         val errorCallback: (Throwable) -> Unit) : Observer<OverseaCashFlow> {

    override fun onNext(data: OverseaCashFlow) {
        next.invoke(data)
    }

    override fun onSubscribe(d: Disposable) {
        // Disposing that shared composite cancels this request along with the others it holds.
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete.invoke()
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            // Reading the body with string() consumes it. Both results of getError lead to exactly
            // one errorCallback.
            if (manager.errorManager.getError(context, e.response()?.errorBody()?.string()!!,
                            refreshTokenSuccess, refreshTokenError)) {
                errorCallback(e)
                return
            }
        }

        if (e is ApiException) {
            if (manager.errorManager.getError(context, e.errorMessage,
                            refreshTokenSuccess, refreshTokenError)) {
                errorCallback(e)
                return
            }
        }
        errorCallback(e)
    }
}
