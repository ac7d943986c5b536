/*
 * Fetches the school section's head list from a JS endpoint and a section's video data from an XML
 * endpoint, each on an IO thread, and hands the results to caller-supplied callbacks on the
 * Android main thread. Both fetch methods stamp the request with getTimestamp and register their
 * subscription in mCompositeDisposable, so a single dispose call cancels every request still in
 * flight.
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

import on.racing.com.horseboss.gson.school.SchoolHead
import on.racing.com.horseboss.gson.school.SchoolVideo

class SchoolApiManager {

    // Observable 的生命周期管理
    var mCompositeDisposable = CompositeDisposable()

    // 來源 JS
    var jsApiService = SchoolJsApiService.create()

    // 來源 XML
    var xmlApiService = SchoolXmlApiService.create()

    companion object Factory {

        fun create(): SchoolApiManager = SchoolApiManager()

    }

    fun dispose() {
        // 關閉 Observable
        mCompositeDisposable.dispose()
    }

    // 獲取統一的時間戳
    fun getTimestamp(): String {
        // The pattern gives 14 digits down to the second, so calls within the same second share
        // one value; the formatter is built on each call and uses the default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return simpleDateFormat.format(Date())
    }

    // 取得教學專區列表
    fun getHead(
        complete: () -> Unit,
        next: (next: ArrayList<SchoolHead>) -> Unit,
        error: (error: Throwable) -> Unit
    ) {
        jsApiService.getSchoolHead(getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<SchoolHead>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // Runs only after a successful emission; on failure onError calls error instead,
                // and complete is never called.
                override fun onComplete() {
                    complete()
                }

                override fun onNext(list: ArrayList<SchoolHead>) {
                    next(list)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }

    // 獲取影片列表資訊
    fun getVideo(
        id: String,
        complete: () -> Unit,
        next: (next: SchoolVideo) -> Unit,
        error: (error: Throwable) -> Unit
    ) {
        xmlApiService.getVideo(id, getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SchoolVideo> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete()
                }

                override fun onNext(data: SchoolVideo) {
                    next(data)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }

}
