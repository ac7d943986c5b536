/*
 * Runs server time, video list and news list requests on IO threads and delivers each emission,
 * completion or error to callbacks on the Android main thread. All subscriptions join one
 * CompositeDisposable, so dispose() cancels every running request and cancels later subscriptions
 * as soon as they are added. Only the news call uses the service built at construction. The other
 * two calls build a new service each time.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.newsAndVideo.News

class NewsAndVideoApiManager {
    var mCompositeDisposable = CompositeDisposable()
    /**
     * Created along with the manager, so BasicConfigIns.config must be set first, because
     * NewsAndVideoApiService.create() uses !!.
     */
    var apiService = NewsAndVideoApiService.create()

    fun dispose() {
        mCompositeDisposable.dispose()
    }

    fun getTimestamp(): String {
        // The timestamp is sent as the t query value, so requests made in different seconds get
        // different URLs.
        val df = SimpleDateFormat("yyyyMMddHHmmss")
        return df.format(Date())
    }

    companion object Factory {
        fun create(): NewsAndVideoApiManager = NewsAndVideoApiManager()
    }

    fun getServerTimeStamp(
        complete: () -> Unit, next: (ServerTime) -> Unit, error: (Throwable) -> Unit
    ) {
        // The Retrofit Observable emits one ServerTime and then completes, or it signals onError
        // if the request fails.
        ServerTimeApiService.create()
            .getServerTime(getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ServerTime> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete.invoke()
                }

                override fun onNext(time: ServerTime) {
                    next.invoke(time)
                }

                override fun onError(e: Throwable) {
                    error.invoke(e)
                }
            })
    }

    fun getVideoList(
        channel: String?,
        complete: () -> Unit,
        next: (String) -> Unit,
        error: (Throwable) -> Unit
    ) {
        val service = VideoApiService.create()
        // channel!! throws at once if channel is null, before any subscription, so the error
        // callback is not called in that case.
        service.getOntvList(channel!!, getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete.invoke()
                }

                override fun onNext(list: String) {
                    next.invoke(list)
                }

                override fun onError(e: Throwable) {
                    error.invoke(e)
                }
            })
    }

    fun getNewsList(
        date: String?,
        page: Int,
        complete: () -> Unit,
        next: (ArrayList<News>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // date!! likewise throws before subscribing. page becomes part of the path, so page 2
        // requests news_dailyList_2.js.
        apiService.getNews(date!!, page, getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<News>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete.invoke()
                }

                override fun onNext(list: ArrayList<News>) {
                    next.invoke(list)
                }

                override fun onError(e: Throwable) {
                    error.invoke(e)
                }
            })
    }
}
