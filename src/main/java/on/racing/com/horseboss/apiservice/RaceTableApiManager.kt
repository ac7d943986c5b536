/*
 * Wraps each race-data request in the same RxJava pipeline. Each public method asks a service
 * object for an observable, runs the request on the IO scheduler, switches delivery to the Android
 * main thread, and hands the results to three caller-supplied lambdas. Every request carries a
 * fresh local timestamp string from getTimestamp as its last argument. All subscriptions share one
 * CompositeDisposable, filled in each observer's onSubscribe, so a single dispose() call cancels
 * every request still in flight from this instance. Only getResultDetail changes the data before
 * delivery, replacing each item with its clone().
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import on.racing.com.horseboss.gson.Compwin
import on.racing.com.horseboss.gson.Dividend
import on.racing.com.horseboss.gson.History
import on.racing.com.horseboss.gson.IndexRatio
import on.racing.com.horseboss.gson.JockRace
import on.racing.com.horseboss.gson.JockResult
import on.racing.com.horseboss.gson.Morning
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.gson.OddsTime
import on.racing.com.horseboss.gson.OddsTop20
import on.racing.com.horseboss.gson.OddsWinPlace
import on.racing.com.horseboss.gson.OverseaDividend
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.OverseaStarter
import on.racing.com.horseboss.gson.ResultDetail
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.StabRace
import on.racing.com.horseboss.gson.StabResult
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.gson.Study
import on.racing.com.horseboss.gson.Tipser
import on.racing.com.horseboss.gson.realTimeOdds.OddsDouble
import on.racing.com.horseboss.gson.realTimeOdds.OddsF4f
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecast
import on.racing.com.horseboss.gson.realTimeOdds.OddsQtt
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinella
import on.racing.com.horseboss.gson.realTimeOdds.OddsTce
import on.racing.com.horseboss.gson.realTimeOdds.OddsTri

/**
 * Holds no state besides the shared disposable container and one service instance, so two managers
 * never cancel each other's requests. The request methods differ only in the service call they
 * make, the arguments they pass through and the type handed to next.
 */
class RaceTableApiManager {
    /**
     * Collects the Disposable of each subscription from onSubscribe, and disposing it stops
     * delivery to the lambdas of every request still pending. Because it is a var, assigning a new
     * container leaves earlier subscriptions in the old one, where dispose() no longer reaches
     * them.
     */
    var mCompositeDisposable = CompositeDisposable()

    /**
     * Built once per manager and used by every request method except getServerTimeStamp, which
     * builds its own ServerTimeApiService on each call.
     */
    var apiService: RaceTableApiService = RaceTableApiService.create()

    companion object Factory {
        // Returns a new manager each time, with its own service and its own empty disposable
        // container, so callers that want shared cancellation must share one instance themselves.
        fun create(): RaceTableApiManager {
            return  RaceTableApiManager()
        }
    }

    /**
     * Cancels all tracked subscriptions at once. A disposed CompositeDisposable stays disposed, so
     * any later get call on this instance has its subscription disposed as soon as onSubscribe
     * adds it, and none of its lambdas run; create a new manager instead of reusing this one.
     */
    fun dispose() {
        this.mCompositeDisposable.dispose()
    }

    /**
     * Formats the device clock in the default time zone as fourteen digits, running from year down
     * to second; for example, a request made at 14:05:09 ends in 140509. A new SimpleDateFormat is
     * built on each call, so no formatter is shared between threads. Two requests made within the
     * same second send the same string.
     */
    fun getTimestamp() : String {
        // HH gives a 24-hour field and every field is zero-padded, so the strings always have the
        // same width and compare in time order as plain text.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
    }

    /**
     * Fetches the server clock through a ServerTimeApiService created on every call rather than
     * through apiService. The result arrives as one ServerTime object, not a list.
     */
    fun getServerTimeStamp(complete: () -> Unit, next: (it: ServerTime) -> Unit, error: (it: Throwable) -> Unit){
        // subscribeOn puts the network work on the IO scheduler, and observeOn moves all four
        // callbacks below onto the main thread. The caller's lambdas may therefore update views
        // directly, but they must not block.
        ServerTimeApiService.create().getServerTime(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ServerTime> {
                    // Runs before any data arrives; registering the Disposable here is what lets
                    // dispose() cancel this request.
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    // By the Observer contract this fires only after a normal finish and never
                    // after onError. A caller who hides a progress indicator only in complete must
                    // also do so in error.
                    override fun onComplete() {
                        complete()
                    }

                    // Forwards the parsed object unchanged; how many times this runs depends on
                    // how the service's observable emits.
                    override fun onNext(serverTime: ServerTime) {
                        next(serverTime)
                    }

                    // Receives network and parsing failures alike. After this, no further next or
                    // complete calls arrive for this request.
                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Takes no race arguments, only the timestamp, and hands next the whole ArrayList of
     * ResultHead items. It uses the same pipeline as getServerTimeStamp, but through apiService.
     */
    fun getResultHead(complete: () -> Unit, next: (it: ArrayList<ResultHead>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getResultHead(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<ResultHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<ResultHead>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Differs from getResultHead only in the service endpoint. Both deliver ArrayList<ResultHead>,
     * so a caller cannot tell from the type alone which request produced a list.
     */
    fun getDividendHead(complete: () -> Unit, next: (it: ArrayList<ResultHead>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getDividendHead(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<ResultHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<ResultHead>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Same argument-free shape as the two head requests above, but the list holds OverseaHead
     * items.
     */
    fun getOverseaHead(complete: () -> Unit, next: (it: ArrayList<OverseaHead>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getOverseaHead(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OverseaHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OverseaHead>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * First of the requests keyed by race. raceDate and raceNum are passed through as strings in
     * that order, with no checking or formatting here, so the caller must supply them in the form
     * the service expects.
     */
    fun getStarter(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Starter>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getStarter(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Starter>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Starter>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Uses the same raceDate and raceNum pair as getStarter; next gets the list of Dividend
     * records for that race.
     */
    fun getDividend(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Dividend>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getDividend(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Dividend>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Dividend>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error( e)
                    }
                })
    }
    /**
     * Emits a single OverseaStarter, not a list.
     * group goes between raceDate and raceNum.
     */
    fun getOverseaStarter(raceDate: String,group: String, raceNum: String, complete: () -> Unit, next: (it: OverseaStarter) -> Unit, error: (it: Throwable) -> Unit){
        // Arguments reach the service in the order date, group, race number, timestamp. All three
        // keys are strings, so swapping group and raceNum would still compile and would silently
        // request a different race.
        apiService.getOverseaStarter(raceDate,group,raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OverseaStarter> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(overseaStarter: OverseaStarter) {
                        next(overseaStarter)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Mirrors getOverseaStarter: the same three string keys in the same order, with next receiving
     * a single OverseaDividend rather than a list.
     */
    fun getOverseaDividend(raceDate: String,group: String, raceNum: String, complete: () -> Unit, next: (it: OverseaDividend) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getOverseaDividend(raceDate,group,raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OverseaDividend> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(overseaDividend: OverseaDividend) {
                        next(overseaDividend)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * History list for one race, addressed by raceDate and raceNum exactly as in getStarter.
     */
    fun getHistory(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<History>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getHistory(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<History>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<History>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Morning list for one race. If the service emits an empty ArrayList, next receives it
     * unchanged, since no method here treats an empty result as an error.
     */
    fun getMorning(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Morning>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getMorning(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Morning>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Morning>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Tipser list for one race. On a normal response the callbacks run as onSubscribe, then zero
     * or more next calls, then complete.
     */
    fun getTipser(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Tipser>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getTipser(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Tipser>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Tipser>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Compwin list for one race, using the same raceDate and raceNum keys.
     */
    fun getCompwin(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Compwin>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getCompwin(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Compwin>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Compwin>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Study list for one race. Requests issued back to back run concurrently on the IO scheduler,
     * so their next callbacks may reach the main thread in any order.
     */
    fun getStudy(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<Study>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getStudy(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Study>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<Study>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Keyed by raceDate alone; the request carries no race number, only the date and the
     * timestamp.
     */
    fun getJockRace(raceDate: String, complete: () -> Unit, next: (it: ArrayList<JockRace>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getJockRace(raceDate, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<JockRace>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<JockRace>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Date-only request like getJockRace, delivering StabRace items.
     */
    fun getStabRace(raceDate: String, complete: () -> Unit, next: (it: ArrayList<StabRace>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getStabRace(raceDate, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<StabRace>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<StabRace>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Date-only request like getJockRace, but the list holds JockResult records.
     */
    fun getJockResult(raceDate: String, complete: () -> Unit , next: (it: ArrayList<JockResult> ) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getJockResult(raceDate, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<JockResult>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<JockResult>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Date-only counterpart of getJockResult, delivering StabResult records.
     */
    fun getStabResult(raceDate: String, complete: () -> Unit, next: (it: ArrayList<StabResult>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getStabResult(raceDate, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<StabResult>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<StabResult>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * OddsTime list for one race. This method uses the two-key form, unlike the pool-odds methods
     * below, which also take a folder.
     */
    fun getOddsTime(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<OddsTime>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getOddsTime(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsTime>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsTime>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Adds a folder string between raceDate and raceNum and passes it through untouched; the
     * service, not this class, decides what it selects.
     */
    fun getWinOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<OddsWinPlace>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getWinOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsWinPlace>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsWinPlace>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Shares the OddsWinPlace item type with getWinOdds, so the same parsing and display code can
     * take either list; only the endpoint differs.
     */
    fun getPlaceOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<OddsWinPlace>) -> Unit, error: (it: Throwable) -> Unit){
        apiService.getPlaceOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsWinPlace>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsWinPlace>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Delivers OddsQuinellaDouble items, the type also used by getQuinellaPlaceOdds and
     * getDoubleOdds, with the same three keys as getWinOdds.
     */
    fun getQuinellaOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<OddsQuinellaDouble>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getQuinellaOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsQuinellaDouble>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsQuinellaDouble>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Same keys and item type as getQuinellaOdds; only the service endpoint differs.
     */
    fun getQuinellaPlaceOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<OddsQuinellaDouble>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getQuinellaPlaceOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsQuinellaDouble>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsQuinellaDouble>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * First of four folder-keyed requests that all deliver ArrayList<OddsTop20>; the others are
     * getTierceOdds, getFirstFourOdds and getCompareQttOdds.
     */
    fun getTrioOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit , next: (it: ArrayList<OddsTop20>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getTrioOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsTop20>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsTop20>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * OddsTop20 list from the tierce endpoint, keyed like getTrioOdds.
     */
    fun getTierceOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit , next: (it: ArrayList<OddsTop20>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getTierceOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsTop20>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsTop20>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * OddsTop20 list from the first-four endpoint. Because these four methods share one item type,
     * a caller that mixes them must track which request each callback belongs to.
     */
    fun getFirstFourOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit , next: (it: ArrayList<OddsTop20>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getFirstFourOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsTop20>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsTop20>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * OddsTop20 list from the getCompareQttOdds endpoint, with the same three keys as the other
     * pool-odds methods.
     */
    fun getCompareQttOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit , next: (it: ArrayList<OddsTop20>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getCompareQttOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsTop20>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsTop20>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Folder-keyed double odds, delivered as OddsQuinellaDouble like the quinella methods. The
     * real-time double odds below use a different type and take no folder.
     */
    fun getDoubleOdds(raceDate: String, folder: String, raceNum: String, complete: () -> Unit , next: (it: ArrayList<OddsQuinellaDouble>) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getDoubleOdds(raceDate, folder, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<OddsQuinellaDouble>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<OddsQuinellaDouble>) {
                        next(list)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    // Real-time odds: Double, Quinella, Quinella Place, Forecast, TCE, Trio, Qtt, F4F
    fun getDblOddsForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsDouble) -> Unit, error: (it: Throwable) -> Unit) {
        // The real-time methods take no folder, only raceDate and raceNum, and each hands next a
        // single object from the realTimeOdds package rather than a list.
        apiService.getDblOddsForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsDouble> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsDouble) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }
    /**
     * Quinella odds as one OddsQuinella object.
     */
    fun getQinOddsForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsQuinella) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getQinOddsForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsQuinella> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsQuinella) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Uses the same OddsQuinella type as getQinOddsForRealTimeOdds, so one parser or view can
     * serve both; only the endpoint differs.
     */
    fun getQPlOddsForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsQuinella) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getQPlOddsForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsQuinella> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsQuinella) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Forecast odds as one OddsForecast object.
     */
    fun getForecastOddsForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsForecast) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getForecastOddsForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsForecast> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsForecast) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * TCE odds as one OddsTce object.
     */
    fun getTceForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsTce) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getTceForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsTce> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsTce) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * The public name says TriOdds, while the service method it calls is getTriForRealTimeOdds;
     * the result is one OddsTri object.
     */
    fun getTriOddsForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsTri) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getTriForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsTri> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsTri) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * Qtt odds as one OddsQtt object, using the same raceDate and raceNum keys as the other
     * real-time requests.
     */
    fun getQttForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsQtt) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getQttForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsQtt> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsQtt) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    /**
     * F4F odds as one OddsF4f object; this is the last method in the real-time group.
     */
    fun getF4fForRealTimeOdds(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: OddsF4f) -> Unit, error: (it: Throwable) -> Unit) {
        apiService.getF4fForRealTimeOdds(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OddsF4f> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(dataObj: OddsF4f) {
                        next(dataObj)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    // Result Detail
    fun  getResultDetail(raceDate: String, raceNum: String, complete: () -> Unit, next: (it: ArrayList<ResultDetail>) -> Unit, error: (it: Throwable) -> Unit) {
        // Result detail is the only request whose data is altered before it reaches next.
        apiService.getResultDetail(raceDate, raceNum, getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<ResultDetail>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(list: ArrayList<ResultDetail>) {
                        // Builds a fresh ArrayList rather than passing on the emitted one, so the
                        // caller never holds the list object the service produced.
                        val listNew = ArrayList<ResultDetail>()
                        // Keeps the original order: item i of listNew is the clone of item i of
                        // list. An empty list yields an empty listNew, and next still runs.
                        for(result in list) {
                            // What clone() copies is up to ResultDetail; this loop relies only on
                            // it returning a ResultDetail to store.
                            listNew.add(result.clone())
                        }
                        // Runs on the main thread like every other next, and only after the whole
                        // loop has finished.
                        next(listNew)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }

    // Index Ratio
    fun getIndexRatio(complete: () -> Unit, next: (it: IndexRatio) -> Unit, error: (it: Throwable) -> Unit){
        // Sends only the timestamp and emits a single IndexRatio.
        apiService.getIndexRatio(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<IndexRatio> {
                    // Registered like every other subscription, so dispose() also cancels a
                    // pending index-ratio request.
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(indexRatio: IndexRatio) {
                        next(indexRatio)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }
                })
    }
}
