/*
 * Forwards each Token from a refresh-token request to next, completion to complete and any
 * Throwable unchanged to error, with no filtering or error translation. The subscription joins the
 * manager's mCompositeDisposable so it is disposed along with the manager's other requests.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import on.racing.com.horseboss.gson.island.Token

class RefreshUserTokenObserver(
    private val next: (data: Token) -> Unit,
    private val manager: IslandApiManager,
    private val complete: () -> Unit,
    private val error: (Throwable) -> Unit,
) : Observer<Token> {
    override fun onNext(data: Token) {
        next(
            data
        )
    }

    override fun onSubscribe(d: Disposable) {
        manager.mCompositeDisposable.add(d)
    }

    override fun onComplete() {
        complete()
    }

    override fun onError(e: Throwable) {
        error(e)
    }
}
