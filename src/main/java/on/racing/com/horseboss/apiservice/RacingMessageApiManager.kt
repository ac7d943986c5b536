/*
 * Runs RacingMessageApiService requests off the main thread and hands each result to
 * caller-supplied callbacks on the Android main thread. Every subscription's Disposable goes into
 * one CompositeDisposable, so dispose() stops all pending deliveries at once. Each request is
 * stamped with getTimestamp().
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import on.racing.com.horseboss.gson.island.RacingMessage
import on.racing.com.horseboss.gson.island.RacingMessageContent
import on.racing.com.horseboss.gson.message.ShortMsg

class RacingMessageApiManager() {
    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * This is created when the manager is constructed, so the configuration that
     * RacingMessageApiService.create reads must be loaded before a manager is made.
     */
    var racingMessageApiService: RacingMessageApiService = RacingMessageApiService.create()

    /**
     * After this call, running requests no longer deliver callbacks. Any request started later is
     * disposed as soon as it subscribes, because a disposed CompositeDisposable disposes whatever
     * is added to it.
     */
    fun dispose() {
        mCompositeDisposable.dispose()
    }


    companion object Factory {
        fun create(): RacingMessageApiManager {
            return RacingMessageApiManager()
        }
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * threads. The result is 14 digits, from year down to seconds, in the device's default time
     * zone, so calls within the same second produce the same value.
     */
    fun getTimestamp(): String =
        SimpleDateFormat("yyyyMMddHHmmss").format(Date())


    /**
     * On success, next runs once with the parsed list and then complete runs. On failure, only
     * error runs. All three callbacks run on the main thread, as do those of the two methods
     * below.
     */
    fun getRacingShortMessage(pid:String, complete: () -> Unit, next: (List<ShortMsg>) -> Unit, error: (Throwable) -> Unit) {
        racingMessageApiService.getMessageShortJS(
            pid,
                getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<ShortMsg>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete()
                }

                override fun onNext(list: List<ShortMsg>) {
                    next(list)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }

    fun getRacingMessage(complete: () -> Unit, next: (RacingMessage) -> Unit, error: (Throwable) -> Unit) {
        racingMessageApiService.getRacingMessage(
            getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RacingMessage> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                    complete()
                }

                override fun onNext(list: RacingMessage) {
                    next(list)
                }

                override fun onError(e: Throwable) {
                    error(e)
                }
            })
    }

    fun getMessageContent(id:String, complete: () -> Unit, next: (RacingMessageContent) -> Unit, error: (Throwable) -> Unit) {
        racingMessageApiService.getMessageContent(
                id,
                getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RacingMessageContent> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(content: RacingMessageContent) {
                        next(content)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

}
