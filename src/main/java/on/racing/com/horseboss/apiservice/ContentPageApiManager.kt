/*
 * Runs one content request on an IO thread and hands its body, completion or error to the caller's
 * callbacks on the main thread. Each subscription goes into a CompositeDisposable, so dispose
 * cancels requests in flight and any started afterwards.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ContentPageApiManager {
    companion object {
        fun create(): ContentPageApiManager {
            return ContentPageApiManager()
        }
    }

    var mCompositeDisposable = CompositeDisposable()
    var contentService: ContentPageApiService =
        ContentPageApiService.create()

    fun dispose() {
        mCompositeDisposable.dispose()
    }

    /**
     * contentLink and modeTime are passed straight to ContentPageApiService. All three callbacks
     * run on the main thread. Once dispose has run, a new subscription is cancelled as soon as it
     * is added, and none of the callbacks fire.
     */
    fun getContentData(
        contentLink: String,
        modeTime: String,
        complete: () -> Unit,
        next: (String) -> Unit,
        error: (Throwable) -> Unit
    ) {
        contentService.getContentData(contentLink, modeTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                    complete()
                }

                override fun onNext(it: String) {
                    next(it)
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }
}
