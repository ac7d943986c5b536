/*
 * Fetches live status lists on an IO thread and passes each result to callbacks supplied by the
 * caller, on the Android main thread. Every subscription joins one CompositeDisposable, so
 * dispose() cancels all requests still in flight. After dispose(), any later subscription is
 * cancelled as soon as it is added.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import on.racing.com.horseboss.gson.config.Livestatus

class LiveApiManager {
    var mCompositeDisposable = CompositeDisposable()
    /**
     * Built when the manager is constructed, so BasicConfigIns.config must already be set, because
     * LiveStatusApiService.create() dereferences it with !!.
     */
    var apiService = LiveStatusApiService.create()

    fun dispose() {
        mCompositeDisposable.dispose()
    }

    fun getTimestamp(): String {
        // A new formatter on each call avoids sharing the non-thread-safe SimpleDateFormat. The
        // value changes once per second, so 2:05:09 pm gives a string ending in 140509.
        val df = SimpleDateFormat("yyyyMMddHHmmss")
        return df.format(Date())
    }

    companion object Factory {
        fun create(): LiveApiManager = LiveApiManager()
    }

    fun getLiveStatus(complete:() -> Unit, next:(List<Livestatus>)->Unit, error:(Throwable)->Unit ){
        apiService.getLiveStatus(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<Livestatus>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add( d )
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(list: List<Livestatus>) {
                        next.invoke(list)
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }
}
