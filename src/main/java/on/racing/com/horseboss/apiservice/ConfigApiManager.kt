/*
 * Fetches five remote config files in parallel, stores each non-empty body in its matching config
 * holder, and then reports one overall result on the main thread. Each request turns its own
 * failure into an empty string, so one missing file does not stop the others. All five requests
 * are built at the same moment, so getZnToCn takes its host from whatever BasicConfigIns held
 * before this download. Subscriptions go into a CompositeDisposable, and dispose shuts it for
 * good.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.config.HorsecalcImageMappingIns
import on.racing.com.horseboss.data.config.HorsecalcNewsFilterIns
import on.racing.com.horseboss.data.config.MappingTSConfigIns
import on.racing.com.horseboss.data.config.MembershipMsgCode

class ConfigApiManager {
    var mCompositeDisposable = CompositeDisposable()

    var apiService: ConfigApiService =
        ConfigApiService.create()

    companion object Factory {
        fun create(): ConfigApiManager = ConfigApiManager()
    }

    fun dispose() {
        mCompositeDisposable.dispose()
    }

    /**
     * The callbacks run on the main thread. next fires once, after all five requests have
     * finished, and complete follows it. A failing request does not reach error, because each
     * request recovers on its own.
     */
    fun downloadConfig(
        complete: () -> Unit,
        next: () -> Unit,
        error: () -> Unit,
        version: String,
        param: String
    ) {
        // arrayListOf is evaluated when downloadConfig is called, so all five request Observables
        // are created first. No request is sent until subscribe.
        Observable.just(
            arrayListOf(
                getRemoteConfig(version, param),
                getHorseNewsFilterConfig(),
                getHorseImageMappingConfig(),
                getMembershipMsgCodeConfig(),
                getZnToCn()
            )
        )
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }// emit each config request, then merge them all
            .flatMap { it }
            .toList()
            .flatMapObservable { Observable.just("") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onComplete() {
                    complete()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: String) {
                    next()
                }

                override fun onError(e: Throwable) {
                    error()
                }
            })
    }

    /**
     * Saves only a non-null, non-empty body, so an empty response leaves the stored image-mapping
     * config as it was.
     */
    private fun getHorseImageMappingConfig(): Observable<String> =
        apiService.getHorseImageMappingConfig(App.get().getTimeStamp())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if ((it?.length ?: 0) > 0) {
                    HorsecalcImageMappingIns.saveConfig(it)
                }
                Observable.just("")
            }
            .onErrorResumeNext(Observable.just(""))

    private fun getHorseNewsFilterConfig(): Observable<String> =
        apiService.getHorseNewsFilterConfig(App.get().getTimeStamp())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if ((it?.length ?: 0) > 0) {
                    HorsecalcNewsFilterIns.saveConfig(it)
                }
                Observable.just("")
            }
            .onErrorResumeNext(Observable.just(""))

    /**
     * A saved result updates BasicConfigIns, which AwsReportApiService.create and later getZnToCn
     * calls read for their hosts.
     */
    private fun getRemoteConfig(version: String, param: String): Observable<String> =
        apiService.getRemoteConfig(version, param)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if ((it?.length ?: 0) > 0) {
                    BasicConfigIns.saveConfig(it)
                }
                Observable.just("")
            }
            .onErrorResumeNext(Observable.just(""))

    private fun getMembershipMsgCodeConfig(): Observable<String> =
        apiService.getMembershipMsgCodeConfig(App.get().getTimeStamp())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if ((it?.length ?: 0) > 0) {
                    MembershipMsgCode.saveConfig(it)
                }
                Observable.just("")
            }
            .onErrorResumeNext(Observable.just(""))

    /**
     * The host is read before this download's remote config arrives, and the fixed URL is used
     * when any link in the config chain is null. A separate ConfigApiService is built because this
     * host differs from the default base URL.
     */
    private fun getZnToCn(): Observable<String> {
        val zhToCnHost = BasicConfigIns.config?.remoteSetting?.cdnHost?.znToCnHost
            ?: "https://config-cdn.example/"
        return ConfigApiService.create(
            zhToCnHost
        ).getZhToCn(App.instance.getTimeStamp())
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Unlike the other requests, the body is used here without a null check.
                if (it.isNotEmpty()) {
                    MappingTSConfigIns.saveConfig(it)
                }
                Observable.just("")
            }
            .onErrorResumeNext(Observable.just(""))
    }
}
