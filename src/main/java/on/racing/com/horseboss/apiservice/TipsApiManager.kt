/*
 * Fetches, combines and posts tipping data for the racing tips screens through RxJava. Each public
 * method builds one or more requests, runs them on the io scheduler, delivers results on the
 * Android main thread, and registers every subscription in one shared CompositeDisposable. Raw
 * JSON replies go to errorManager first and are parsed with Gson only after that check passes. Any
 * failure, whether a network error, a flagged reply or a parse exception, reaches the caller's
 * error callback. Once dispose() has been called, the shared container disposes any later
 * subscription at once, so a disposed manager cannot start new requests.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import on.racing.com.horseboss.data.tips.TipsMaster
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.data.tips.TipsSelection
import on.racing.com.horseboss.data.tips.fillFrom
import on.racing.com.horseboss.data.tips.toDefaultTipsSelections
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.tips.Conf
import on.racing.com.horseboss.gson.tips.TipsConf
import on.racing.com.horseboss.gson.tips.TipsPost
import on.racing.com.horseboss.gson.tips.TipsPostBefore
import on.racing.com.horseboss.gson.tips.TipsRanking
import on.racing.com.horseboss.gson.tips.TipsResult
import on.racing.com.horseboss.gson.tips.TipsResultMonthlyDetail
import on.racing.com.horseboss.utilities.Quadruple

class TipsApiManager {

    companion object Factory {

        /**
         * Each call builds a separate manager with its own service objects and disposable
         * container, so disposing one manager does not cancel another's requests.
         */
        fun create(): TipsApiManager {
            return TipsApiManager()
        }
    }

    /**
     * These services are created once per manager and shared by all of its request methods.
     */
    private val timeApiService: ServerTimeApiService = ServerTimeApiService.create()
    private val raceApiService: RaceTableApiService = RaceTableApiService.create()
    private val tipsApiService: TipsApiService = TipsApiService.create()
    private val errorManager = ErrorManagerInstance.create()

    /**
     * Every subscription is added here in onSubscribe. This lets dispose() cancel all in-flight
     * requests, after which their callbacks no longer fire.
     */
    private val disposable = CompositeDisposable()

    /**
     * After this call, RxJava disposes any subscription added to the container immediately, so
     * requests made later on this instance never deliver.
     */
    fun dispose() {
        disposable.dispose()
    }

    /**
     * Produces a 14-digit local-time stamp (year, month, day, hour, minute, second) in the default
     * time zone. A new Date is taken on each call, so two requests in the same method may carry
     * different stamps.
     */
    private fun getTimestamp(): String {
        val date = Date()
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        return sdf.format(date)
    }

    /**
     * Loads the race's starters and the user's earlier tips in parallel. It returns the selections
     * filled for the given pool, plus true when the user may only view that pool.
     */
    fun getTipsSelectionsAndIsViewMode(
            context: Activity,
            auth: String,
            appid: String,
            race: ResultHead,
            poolType: TipsPoolType,
            complete: () -> Unit,
            next: (Pair<List<TipsSelection>, Boolean>) -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {
        // Starters are turned into default selections before the zip, so the combiner receives the
        // list directly.
        val observableSelections = raceApiService.getStarter(race.racedate, race.raceno, getTimestamp())
                .map { it.toDefaultTipsSelections() }
                .subscribeOn(Schedulers.io())

        // The check reply is kept as a raw string so that errorManager can inspect it before any
        // parsing.
        val observableCheck = tipsApiService.getTipsBeforeCheck(auth, appid, race.racedate, race.raceno)
                .subscribeOn(Schedulers.io())

        // zip emits only once both requests have emitted, pairing their first items. If either
        // request fails, onError is called and onNext never runs.
        Observable.zip(observableSelections, observableCheck, BiFunction<List<TipsSelection>, String, Pair<List<TipsSelection>, String>> {t1, t2 -> Pair(t1, t2) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Pair<List<TipsSelection>, String>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(data: Pair<List<TipsSelection>, String>) {
                        try {
                            val (selections, jsonCheck) = data
                            // The refresh callbacks go to the check. When the check reports an
                            // error, the throw lands in the catch below and is forwarded to error.
                            if (errorManager.getError(context, jsonCheck, refreshTokenSuccess, refreshTokenError))
                                throw IllegalArgumentException("Post tips before check JSON error $jsonCheck")

                            // A new Gson is created for each reply. The TypeToken supplies the
                            // target type for deserialisation.
                            val res: TipsPostBefore = Gson().fromJson<TipsPostBefore>(jsonCheck, object : TypeToken<TipsPostBefore>() {}.type)
                            // The return value of fillFrom is not used, and the same selections
                            // list is passed on afterwards.
                            selections.fillFrom(poolType, res.postTips)
                            // For example, if canPostPoolType holds ids 1 and 2 and poolType.id is
                            // 3, isViewMode is true. If the id is listed, it is false.
                            val isViewMode = !res.canPostPoolType.contains(poolType.id)
                            next.invoke(Pair(selections, isViewMode))

                        } catch (e: Throwable) {
                            // This catches both the flagged-reply exception above and any Gson or
                            // fillFrom failure, so the caller sees a single error path.
                            error(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }

    // A null yearMonth is sent as an empty string
    fun getTipsRanking(
            context: Activity,
            auth: String,
            appid: String,
            raceDate: String,
            yearMonth: String?,
            complete: () -> Unit,
            next: (TipsRanking) -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {

        // Runs a single request. onComplete may still fire after error has been called from
        // onNext, because the stream itself did not fail.
        tipsApiService.getTipsRanking(auth, appid, raceDate, yearMonth?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(json: String) {
                        try {
                            // A flagged reply becomes an exception, so the caller's error callback
                            // receives a message that includes the raw JSON.
                            if (errorManager.getError(context, json, refreshTokenSuccess, refreshTokenError))
                                throw IllegalArgumentException("Tips ranking JSON error $json")

                            val ranking: TipsRanking = Gson().fromJson<TipsRanking>(json, object : TypeToken<TipsRanking>() {}.type)
                            next.invoke(ranking)
                        } catch (e: Throwable) {
                            error.invoke(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }

    /**
     * Fetches the user's overall tips result using only the auth values. It follows the same
     * check-then-parse flow as the ranking request.
     */
    fun getTipsResult(
            context: Activity,
            auth: String,
            appid: String,
            complete: () -> Unit,
            next: (TipsResult) -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {

        tipsApiService.getTipsResult(auth, appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(json: String) {
                        try {
                            // The check runs before parsing because an error reply would not match
                            // the TipsResult shape.
                            if (errorManager.getError(context, json, refreshTokenSuccess, refreshTokenError))
                                throw IllegalArgumentException("Tips result JSON error $json")

                            val result: TipsResult = Gson().fromJson<TipsResult>(json, object : TypeToken<TipsResult>() {}.type)
                            next.invoke(result)
                        } catch (e: Throwable) {
                            error.invoke(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }

    /**
     * Fetches the result detail for one month. Unlike the ranking request, yearMonth is non-null
     * here and is passed through unchanged.
     */
    fun getTipsResultMonthlyDetail(
            context: Activity,
            auth: String,
            appid: String,
            yearMonth: String,
            complete: () -> Unit,
            next: (TipsResultMonthlyDetail) -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {

        tipsApiService.getTipsResultMonthlyDetail(auth, appid, yearMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(json: String) {
                        try {
                            // Any exception from the check or from Gson is caught below and sent
                            // to error, not to onError.
                            if (errorManager.getError(context, json, refreshTokenSuccess, refreshTokenError))
                                throw IllegalArgumentException("Tips result monthly detail JSON error $json")

                            val result: TipsResultMonthlyDetail = Gson().fromJson<TipsResultMonthlyDetail>(json, object : TypeToken<TipsResultMonthlyDetail>() {}.type)
                            next.invoke(result)
                        } catch (e: Throwable) {
                            error.invoke(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }

    // Post the user typed tips to the server
    fun sendTips(
            context: Activity,
            auth: String,
            appid: String,
            tipsPost: TipsPost,
            complete: () -> Unit,
            next: () -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {

        // The whole TipsPost object is serialised as the request body. The same content type is
        // also passed to the service as a separate argument.
        val json = Gson().toJson(tipsPost)
        val requestBody: RequestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        tipsApiService.sendTipsData(auth, appid, "application/json", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(json: String) {
                        // There is no parsing here, so there is no try/catch. A flagged reply is
                        // sent to error as a Throwable whose message is the raw JSON.
                        if (!errorManager.getError(context, json, refreshTokenSuccess, refreshTokenError))
                            next.invoke()
                        else
                            error.invoke(Throwable(json))
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }

                })
    }

    /**
     * Loads the tips configuration without auth values, so no token-refresh callbacks are taken.
     */
    fun getTipsConf(
            context: Activity,
            complete: () -> Unit,
            next: (TipsConf) -> Unit,
            error: (Throwable) -> Unit) {

        tipsApiService.getTipsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(json: String) {
                        try {
                            // Empty lambdas stand in for the refresh callbacks, and an extra true
                            // argument is passed to the check.
                            if (errorManager.getError(context, json, {}, {}, true))
                                throw IllegalArgumentException("Tips conf JSON error $json")

                            val conf: TipsConf = Gson().fromJson<TipsConf>(json, object : TypeToken<TipsConf>() {}.type)
                            next.invoke(conf)
                        } catch (e: Throwable) {
                            error.invoke(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }
                })
    }

    /**
     * Combines server time, the race head list, the tips config and the ranking month list into
     * one TipsMaster. If any part fails, nothing is produced.
     */
    fun getTipsMaster(
            context: Activity,
            auth: String,
            appid: String,
            complete: () -> Unit,
            next: (TipsMaster) -> Unit,
            error: (Throwable) -> Unit,
            refreshTokenSuccess: () -> Unit,
            refreshTokenError: () -> Unit) {

        // Only the serverTime field is kept. It later decides whether posting is open, so the
        // device clock does not affect that decision.
        val observableTime = timeApiService.getServerTime(getTimestamp())
                .map { it.serverTime }
                .subscribeOn(Schedulers.io())

        val observableHeadList = raceApiService.getResultHead(getTimestamp())
                .subscribeOn(Schedulers.io())

        val observableConf = tipsApiService.getTipsConfig()
                .subscribeOn(Schedulers.io())

        // A fixed race date and an empty year-month are sent, because only rankMonthList is read
        // from this reply.
        val observableRank = tipsApiService.getTipsRanking(auth, appid, "20000101", "")
                .subscribeOn(Schedulers.io())

        // All four requests start together. The combiner runs once each has emitted, and a failure
        // in any of them goes straight to onError.
        Observable.zip(observableTime, observableHeadList, observableConf, observableRank, Function4 { time: String, headList: List<ResultHead>, json: String, jsonRank: String ->
            Quadruple(time,headList, json, jsonRank) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Quadruple<String, List<ResultHead>, String, String>> {

                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onComplete() {
                        complete.invoke()
                    }

                    override fun onNext(data: Quadruple<String, List<ResultHead>, String, String>) {
                        try {
                            val (time, headList, jsonConf, jsonRank) = data

                            // The config is checked before the ranking. If the config is flagged,
                            // the ranking check and its refresh callbacks never run.
                            if (errorManager.getError(context, jsonConf, {}, {}, true))
                                throw IllegalArgumentException("Tips conf JSON error $jsonConf")

                            if (errorManager.getError(context, jsonRank, refreshTokenSuccess, refreshTokenError))
                                throw IllegalArgumentException("Tips ranking JSON error $jsonRank")

                            // Only the inner conf object and the month list are kept. The rest of
                            // each reply is discarded.
                            val confData: Conf = Gson().fromJson<TipsConf>(jsonConf, object : TypeToken<TipsConf>() {}.type).conf
                            val rankData: List<String> = Gson().fromJson<TipsRanking>(jsonRank, object : TypeToken<TipsRanking>() {}.type).rankMonthList

                            // The race date comes from the first race head
                            val raceDate = headList.firstOrNull()?.racedate ?: throw NullPointerException("Unable to find race date")

                            // If headList is empty, execution never reaches this point, because
                            // the race-date lookup above throws and error is called.
                            val result = TipsMaster(
                                    conf = confData,
                                    listResultHead = headList,
                                    listValidRankMonth = rankData,
                                    raceDate = raceDate,
                                    isInPostRange = isInPostRange(confData, time)
                            )
                            next.invoke(result)
                        } catch (e: Throwable) {
                            error.invoke(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        error.invoke(e)
                    }

                })
    }

    /**
     * Decides whether the server time lies inside the configured posting window, with both ends
     * inclusive. All three values must be exactly 14 characters after formatting, otherwise the
     * result is false. Because they are then fixed-width digit strings in the same order, string
     * comparison matches time order. For example, a config value with an 8-digit date, one space
     * and HH:MM:SS becomes 14 characters. A value that also contains dashes stays longer than 14
     * and yields false.
     */
    private fun isInPostRange(conf: Conf, checkTime: String): Boolean {
        val start = getFormattedPostTime(conf.postStartTime)
        val end = getFormattedPostTime(conf.postEndTime)
        if (checkTime.length == 14 && start.length == 14 && end.length == 14)
            return checkTime >= start && checkTime <= end
        else
            return false
    }

    /**
     * Removes every space and colon and keeps all other characters. This is why separators other
     * than these two make the length test above fail.
     */
    private fun getFormattedPostTime(postTime: String): String {
        return postTime.replace(" ", "").replace(":", "")
    }

}
