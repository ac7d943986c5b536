/*
 * Wraps the race-table network services in callback-style calls for Android screens. Each method
 * subscribes to a service Observable on the io scheduler, delivers results on the main thread, and
 * forwards next, error and complete to the caller's lambdas. Every subscription's Disposable goes
 * into one shared CompositeDisposable, so dispose() cancels all requests this instance started.
 * Unauthenticated calls receive typed lists directly. Authenticated calls receive raw strings,
 * which errorManager screens with the token-refresh callbacks before Gson parses them;
 * getErrorCode turns a rejected body into the error message.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.ProDividend
import on.racing.com.horseboss.gson.ProHistory
import on.racing.com.horseboss.gson.ProMorning
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.gson.ProStudy
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.island.ProConf
import on.racing.com.horseboss.gson.realTimeOdds.OddsF4f
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecast
import on.racing.com.horseboss.gson.realTimeOdds.OddsQtt
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinella
import on.racing.com.horseboss.gson.realTimeOdds.OddsTce
import on.racing.com.horseboss.gson.realTimeOdds.OddsTri
import on.racing.com.horseboss.gson.realTimeOdds.ProOddsDouble
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each instance holds its own CompositeDisposable and its own service clients, built when the
 * instance is constructed. Instances come from the constructor or Factory.create(), and no state
 * is shared between instances.
 */
class ProRaceTableApiManager {

    //添加到CompositeDisposable中去的Disposable，调用dispose方法，解除订阅
    var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    //普通Api
    var apiService: RaceTableApiService = RaceTableApiService.create()
    //私人赛格
    var proApiService: ProRaceTableApiService = ProRaceTableApiService.create()
    //私人赛格-配置及购买
    var userInfoApiService: UserInfoApiService = UserInfoApiService.create()

    /**
     * Decides whether a raw response body is an error. Its getError result picks the branch in
     * every authenticated onNext below: true means the body is reported through error and never
     * parsed.
     */
    var errorManager: ErrorManagerInstance = ErrorManagerInstance.create()


    //解除绑定
    fun dispose(){
        // After this call, RxJava's CompositeDisposable stays disposed and immediately disposes
        // any Disposable added later. Requests started afterwards through this same instance are
        // therefore cancelled as soon as they subscribe, so a screen that needs more requests
        // should use a new instance.
        mCompositeDisposable.dispose()
    }

    /**
     * Builds the 14-digit value sent to the unauthenticated endpoints: a four-digit year, then two
     * digits each for month, day, hour of day (00-23), minute and second, in the device's default
     * time zone and locale.
     */
    fun getTimestamp(): String{
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // threads. The pattern has no separators, so the result is digits only.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
    }

    /**
     * Pulls the code field out of an error body so it can be used as an exception message. The
     * result is never null.
     */
    fun getErrorCode(json: String): String{
        // A body that is not a JSON object, such as a JSON array, plain text or an empty string,
        // makes the JSONObject constructor throw. The fallback empty object then produces an empty
        // code instead of an exception.
        val jsonObject = try {JSONObject(json) } catch (e: Exception) {JSONObject()}
        // Numbers and strings both become text: a body with code 401 gives "401", and a body with
        // code "E1" gives "E1". A JSON null value gives "null", and a missing key gives an empty
        // string.
        return if (jsonObject.has("code"))jsonObject.get("code").toString() else ""
    }

    //ServerTime
    fun getServerTimeStamp(complete:()->Unit, next: (o: ServerTime)->Unit, error: (t: Throwable)->Unit){

        // Creates a new ServerTimeApiService client on every call instead of using a field. The
        // response arrives already typed as ServerTime, so there is no errorManager screen and no
        // Gson step.
        ServerTimeApiService.create()
                .getServerTime(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ServerTime>{
                    override fun onSubscribe(d: Disposable) {
                        // Registering the Disposable here lets dispose() cancel the request while
                        // it is still in flight. Every method below follows this same pattern.
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        // Network and transport failures arrive here as the original Throwable,
                        // passed on without wrapping.
                        error(e)
                    }

                    override fun onComplete() {
                        // By the Observable contract this follows a normal finish and never
                        // follows onError.
                        complete()
                    }

                    override fun onNext(t: ServerTime) {
                        next(t)
                    }
                })
    }


    //取得私人赛格Config
    fun getProConf(context: Activity,
                   auth: String,
                   appid: String,
                   complete: ()->Unit,
                   next: (o: ProConf)->Unit,
                   error: (t: Throwable)->Unit,
                   refreshTokenSuccess: ()->Unit,
                   refreshTokenError: ()->Unit){

        // Goes through userInfoApiService rather than the race-data services and takes no race
        // arguments. The body arrives as a raw String that still needs screening and parsing.
        userInfoApiService.getProConf(auth,appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String>{
                    override fun onComplete() {
                        complete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    // An error reported from inside onNext does not end the subscription. If the
                    // source then completes, complete() can still run after error(), so callers
                    // that treat error as final should allow for that. The same holds for every
                    // authenticated method below.
                    override fun onNext(t: String) {
                        // getError receives the Activity and both refresh callbacks, so any
                        // reaction to an expired token happens inside errorManager. This method
                        // only sees the boolean it returns.
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            // On a Gson failure, the whole raw body becomes the Throwable message,
                            // and the early return keeps next from running.
                            val proConf = try { Gson().fromJson(t, ProConf::class.java)}catch (e: Exception){ error(Throwable(t)); return}
                            next(proConf)
                        }else{
                            // Here the error carries the full body. The race-data methods instead
                            // pass only the code extracted by getErrorCode.
                            error(Throwable(t))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Transport failures bypass errorManager and reach error unchanged, so
                        // neither refresh callback runs for them.
                        error(e)
                    }
                })
    }


    //取得ResultHead
    fun getResultHead(complete:()->Unit, next: (t: ArrayList<ResultHead>)->Unit, error: (t: Throwable)->Unit){

        // Unauthenticated call: only the timestamp is sent and the service emits a typed list.
        // There is no errorManager screen, no Gson parse and no Activity needed.
        apiService.getResultHead(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ArrayList<ResultHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: ArrayList<ResultHead>) {
                        // The list comes straight from the service and is already on the main
                        // thread because of observeOn.
                        next(t)
                    }
                })
    }

    //取得DividendHead
    fun getDividendHead(complete:()->Unit, next: (t: ArrayList<ResultHead>)->Unit, error: (t: Throwable)->Unit){

        // Uses the same ResultHead element type as getResultHead but calls a separate endpoint;
        // the callbacks are wired the same way.
        apiService.getDividendHead(getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ArrayList<ResultHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: ArrayList<ResultHead>) {
                        next(t)
                    }
                })
    }


    //取得OverseaHead
    fun getOverseaHead(complete:()->Unit, next: (t: ArrayList<OverseaHead>)->Unit, error: (t: Throwable)->Unit){

        // Same flow as getResultHead, with OverseaHead elements.
        apiService.getOverseaHead (getTimestamp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<ArrayList<OverseaHead>> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: ArrayList<OverseaHead>) {
                        next(t)
                    }
                })
    }

    //取得Starter
    fun getStarter(context: Activity,
                   auth: String,
                   appid: String,
                   type: String,
                   raceDate: String,
                   raceNum: String,
                   complete:()->Unit,
                   next: (t: ArrayList<ProStarter>)->Unit,
                   error: (t: Throwable)->Unit,
                   refreshTokenSuccess: ()->Unit,
                   refreshTokenError: ()->Unit){
        // The starter, study, morning, history and odds methods all call the same getPro endpoint
        // with the same five arguments. Only the Gson target type differs, so the type value
        // passed in must match the shape the caller parses.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        // The body is screened before any parsing, so an error body is reported as
                        // its code and is never handed to Gson.
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            val arrayList = try {
                                // The anonymous TypeToken subclass keeps the full generic
                                // ArrayList<ProStarter> type available at runtime. A plain class
                                // literal would not carry the element type.
                                Gson().fromJson<ArrayList<ProStarter>>(t,object: TypeToken<ArrayList<ProStarter>>() {}.type)
                            } catch (e: Exception) {
                                // A parse failure joins the Gson message and the raw body with a
                                // space into one message, then returns so next is skipped.
                                error(Exception("${e.message} $t"))
                                return
                            }
                            // next is called outside the try, so an exception thrown by the
                            // caller's callback is not turned into an error call here.
                            next(arrayList)
                        }else{
                            // When getError returns true, the message is only the extracted code,
                            // which may be an empty string when the body has no code field or is
                            // not a JSON object.
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得Dividend
    fun getDividend(context: Activity,
                    auth: String,
                    appid: String,
                    type: String,
                    raceDate: String,
                    raceNum: String,
                    dividendDate: String,
                   complete: () -> Unit,
                   next: (t: ArrayList<ProDividend>)->Unit,
                   error: (t: Throwable)->Unit,
                   refreshTokenSuccess: ()->Unit,
                   refreshTokenError: ()->Unit){
        // Same flow as getStarter, but against the getDividend endpoint, which also takes
        // dividendDate as a sixth request argument.
        proApiService.getDividend(auth,appid,type,raceDate,raceNum,dividendDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            val arrayList = try {
                                Gson().fromJson<ArrayList<ProDividend>>(t,object: TypeToken<ArrayList<ProDividend>>() {}.type)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                            // Dividend rows reach next only after both the errorManager screen and
                            // the parse succeed.
                            next(arrayList)
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得Study
    fun getStudy(context: Activity,
                 auth: String,
                 appid: String,
                 type: String,
                 raceDate: String,
                 raceNum: String,
                 complete: ()->Unit,
                 next: (t: ArrayList<ProStudy>)->Unit,
                 error: (t: Throwable)->Unit,
                 refreshTokenSuccess: ()->Unit,
                 refreshTokenError: ()->Unit){
        // Sends exactly the same request as getStarter; the difference is that the body is read as
        // a ProStudy list.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            val arrayList = try {
                                Gson().fromJson<ArrayList<ProStudy>>(t,object: TypeToken<ArrayList<ProStudy>>() {}.type)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                            // A body of [] parses to an empty list and still reaches next. An
                            // empty result is not treated as an error.
                            next(arrayList)
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得Morning
    fun getMorning(context: Activity,
                   auth: String,
                   appid: String,
                   type: String,
                   raceDate: String,
                   raceNum: String,
                   complete: ()->Unit,
                   next: (t: ArrayList<ProMorning>)->Unit,
                   error: (t: Throwable)->Unit,
                   refreshTokenSuccess: ()->Unit,
                   refreshTokenError: ()->Unit){
        // Request and error handling match getStudy; the body is read as a list of ProMorning.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            val arrayList = try {
                                Gson().fromJson<ArrayList<ProMorning>>(t,object: TypeToken<ArrayList<ProMorning>>() {}.type)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                            next(arrayList)
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得History
    fun getHistory(context: Activity,
                   auth: String,
                   appid: String,
                   type: String,
                   raceDate: String,
                   raceNum: String,
                   complete: ()->Unit,
                   next: (t: ArrayList<ProHistory>)->Unit,
                   error: (t: Throwable)->Unit,
                   refreshTokenSuccess: ()->Unit,
                   refreshTokenError: ()->Unit){
        // Same getPro request again, with the result read as a ProHistory list.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            val arrayList = try {
                                Gson().fromJson<ArrayList<ProHistory>>(t,object: TypeToken<ArrayList<ProHistory>>() {}.type)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                            next(arrayList)
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsQuinella
    fun getOddsQuinella(context: Activity,
                        auth: String,
                        appid: String,
                        type: String,
                        raceDate: String,
                        raceNum: String,
                        complete:()->Unit,
                        next: (o: OddsQuinella?)->Unit,
                        error: (t: Throwable)->Unit,
                        refreshTokenSuccess: ()->Unit,
                        refreshTokenError: ()->Unit){
        // The odds calls read the body as a list but pass only its first element to next. Later
        // elements are dropped, and next receives null when the server returns an empty array.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                // For example, a body holding two OddsQuinella objects gives next
                                // the first one, and [] gives next null.
                                val o = Gson().fromJson<ArrayList<OddsQuinella>>(t,object: TypeToken<ArrayList<OddsQuinella>>(){}.type).firstOrNull()
                                // Unlike the list methods, next runs inside the try. An exception
                                // thrown by the caller's callback is therefore caught and reported
                                // through error, with the raw body appended.
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsQuinellaPlace
    fun getOddsQuinellaPlace(context: Activity,
                             auth: String,
                             appid: String,
                             type: String,
                             raceDate: String,
                             raceNum: String,
                             complete:()->Unit,
                             next: (o: OddsQuinella?)->Unit,
                             error: (t: Throwable)->Unit,
                             refreshTokenSuccess: ()->Unit,
                             refreshTokenError: ()->Unit){
        // Same request and parsing as getOddsQuinella, including the OddsQuinella result type.
        // Which odds come back depends only on the type argument passed in.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<OddsQuinella>>(t,object: TypeToken<ArrayList<OddsQuinella>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsDouble
    fun getOddsDouble(context: Activity,
                             auth: String,
                             appid: String,
                             type: String,
                             raceDate: String,
                             raceNum: String,
                             complete:()->Unit,
                             next: (o: ProOddsDouble?)->Unit,
                             error: (t: Throwable)->Unit,
                             refreshTokenSuccess: ()->Unit,
                             refreshTokenError: ()->Unit){
        // Yields the first element of a ProOddsDouble list, or null on an empty array. Error
        // handling follows getOddsQuinella.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<ProOddsDouble>>(t,object: TypeToken<ArrayList<ProOddsDouble>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsForecast
    fun getOddsForecast(context: Activity,
                        auth: String,
                        appid: String,
                        type: String,
                        raceDate: String,
                        raceNum: String,
                        complete:()->Unit,
                        next: (o: OddsForecast?)->Unit,
                        error: (t: Throwable)->Unit,
                        refreshTokenSuccess: ()->Unit,
                        refreshTokenError: ()->Unit){
        // Reads the body as OddsForecast; the null and error behaviour follow getOddsQuinella.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<OddsForecast>>(t,object: TypeToken<ArrayList<OddsForecast>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //購買私人賽格
    fun getProPurchase(context: Activity,
                    auth: String,
                    appid: String,
                    type: String,
                    raceDate: String,
                    raceNum: String,
                    dividendDate: String,
                    complete: ()->Unit,
                    next: (t: String)->Unit,
                    error: (t: Throwable)->Unit,
                    refreshTokenSuccess: ()->Unit,
                    refreshTokenError: ()->Unit){
        
        // Sends the purchase through userInfoApiService.getProTrx with the same arguments as
        // getDividend, including dividendDate.
        userInfoApiService.getProTrx(auth,appid,type,raceDate,raceNum,dividendDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            // There is no Gson step: a body that errorManager accepts is passed to
                            // next unchanged, so the caller must parse or inspect it.
                            next(t)
                        }else{
                            // A rejected purchase reports only the extracted code, not the body.
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsTce
    fun getProOddsTceDetail(context: Activity,
                            auth: String,
                            appid: String,
                            type: String,
                            raceDate: String,
                            raceNum: String,
                            complete:()->Unit,
                            next: (o: OddsTce?)->Unit,
                            error: (t: Throwable)->Unit,
                            refreshTokenSuccess: ()->Unit,
                            refreshTokenError: ()->Unit){
        // The four detail calls (Tce, Tri, Qtt, F4f) repeat the first-element pattern of
        // getOddsQuinella, each with its own result type.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                // An empty array from the server gives next(null), so screens must
                                // handle a missing OddsTce.
                                val o = Gson().fromJson<ArrayList<OddsTce>>(t,object: TypeToken<ArrayList<OddsTce>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsTri
    fun getProOddsTriDetail(context: Activity,
                            auth: String,
                            appid: String,
                            type: String,
                            raceDate: String,
                            raceNum: String,
                            complete:()->Unit,
                            next: (o: OddsTri?)->Unit,
                            error: (t: Throwable)->Unit,
                            refreshTokenSuccess: ()->Unit,
                            refreshTokenError: ()->Unit){
        // Parsed as OddsTri, first element only, with null on an empty array.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<OddsTri>>(t,object: TypeToken<ArrayList<OddsTri>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsQtt
    fun getProOddsQttDetail(context: Activity,
                            auth: String,
                            appid: String,
                            type: String,
                            raceDate: String,
                            raceNum: String,
                            complete:()->Unit,
                            next: (o: OddsQtt?)->Unit,
                            error: (t: Throwable)->Unit,
                            refreshTokenSuccess: ()->Unit,
                            refreshTokenError: ()->Unit){
        // Parsed as OddsQtt, first element only. A callback exception is reported through error,
        // as in getOddsQuinella.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<OddsQtt>>(t,object: TypeToken<ArrayList<OddsQtt>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }

    //取得OddsF4f
    fun getProOddsF4fDetail(context: Activity,
                            auth: String,
                            appid: String,
                            type: String,
                            raceDate: String,
                            raceNum: String,
                            complete:()->Unit,
                            next: (o: OddsF4f?)->Unit,
                            error: (t: Throwable)->Unit,
                            refreshTokenSuccess: ()->Unit,
                            refreshTokenError: ()->Unit){
        // Parsed as OddsF4f, first element only. A rejected body reports its code through
        // getErrorCode.
        proApiService.getPro(auth,appid,type,raceDate,raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        error(e)
                    }

                    override fun onComplete() {
                        complete()
                    }

                    override fun onNext(t: String) {
                        if(!errorManager.getError(context,t,refreshTokenSuccess,refreshTokenError)){
                            try {
                                val o = Gson().fromJson<ArrayList<OddsF4f>>(t,object: TypeToken<ArrayList<OddsF4f>>(){}.type).firstOrNull()
                                next(o)
                            } catch (e: Exception) {
                                error(Exception("${e.message} $t"))
                                return
                            }
                        }else{
                            error(Exception(getErrorCode(t)))
                        }
                    }
                })
    }
    //工厂Companion
    
    companion object Factory {
        /**
         * Each call builds a separate manager with its own CompositeDisposable and service
         * clients. Disposing one manager does not affect requests made through another.
         */
        fun create(): ProRaceTableApiManager = ProRaceTableApiManager()
    }
}
