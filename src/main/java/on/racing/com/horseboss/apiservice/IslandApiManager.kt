/*
 * Wraps the app's account, profile, purchase, betting-configuration, cash-flow and tipser HTTP
 * calls as callback-style methods built on RxJava. Each method first prepares its inputs as a JSON
 * body, a form-encoded string or plain arguments. It then calls one method on a service held in
 * the fields, runs the request on the IO scheduler and delivers results on the Android main
 * thread. Responses go either to a dedicated observer class built from the caller's lambdas and
 * this manager, or to an inline Observer. The inline observer forwards to the lambdas and consults
 * errorManager when it gets an HttpException or ApiException. Inline observers add their
 * subscriptions to mCompositeDisposable, which dispose() cancels.
 */
package on.racing.com.horseboss.apiservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import on.racing.com.horseboss.apiservice.ConverterFactory.ApiException
import on.racing.com.horseboss.gson.AllTipser
import on.racing.com.horseboss.gson.AllUpConfig
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.island.CashFlow
import on.racing.com.horseboss.gson.island.CashFlowConf
import on.racing.com.horseboss.gson.island.CashFlowConfRevamp
import on.racing.com.horseboss.gson.island.OverseaCashFlow
import on.racing.com.horseboss.gson.island.PredictConf
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.ProductList
import on.racing.com.horseboss.gson.island.PurchaseAllUp
import on.racing.com.horseboss.gson.island.PurchasePredict
import on.racing.com.horseboss.gson.island.ShopVerifyPaymentResult
import on.racing.com.horseboss.gson.island.Token
import on.racing.com.horseboss.gson.island.UserInfo

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

/**
 * Holds one CompositeDisposable and one instance of each service, shared by all request methods.
 * Because every chain ends in observeOn(mainThread), each observer callback these methods trigger
 * runs on the main thread, whichever thread started the call.
 */
class IslandApiManager {

    /**
     * The inline observers below add their Disposable here in onSubscribe. After dispose() has
     * run, RxJava disposes anything added later straight away, so a request started afterwards on
     * the same instance is cancelled as soon as it subscribes.
     */
    var mCompositeDisposable = CompositeDisposable()

    /**
     * Each service is built once per manager through its own create() and reused by later calls.
     * This one carries registration, email verification, password reset, social login, token,
     * password-change and account-deletion requests.
     */
    var loginApiService = LoginApiService.create()
    /**
     * Serves the profile, redeem-code, predict, product-list, payment-verification, all-up and
     * cash-flow requests.
     */
    var userInfoApiService = UserInfoApiService.create()
    /**
     * Consulted by the inline onError handlers. getError receives the context, an error text and
     * both refresh callbacks, and errorCode is read right after it returns true.
     */
    var errorManager = ErrorManagerInstance.create()
    /**
     * Used by the three tipser methods near the end of the class; getServerTimeStamp is the one
     * method that builds its service per call instead of using a field.
     */
    var islandTipserApiService: IslandTipserApiService = IslandTipserApiService.create()


    companion object Factory {

        // Every call returns a new, independent manager with its own disposables and services;
        // nothing is cached between calls.
        fun create(): IslandApiManager {
            return IslandApiManager()
        }
    }

    /**
     * Cancels every subscription that has reached mCompositeDisposable so far and leaves the
     * container disposed. Call it once the caller no longer wants callbacks; create a fresh
     * manager for any requests after that.
     */
    fun dispose() {
        mCompositeDisposable.dispose()
    }

    /**
     * Formats the device's current time in the default time zone as 14 digits: a four-digit year,
     * then month, day, hour (00 to 23), minute and second, each two digits. At 09:05:07 the string
     * ends in 090507.
     */
    private fun getTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return dateFormat.format(Date())
    }

    /**
     * Asks the server for its time. All three callbacks default to no-ops, so a caller can pass
     * just the ones it needs, by name.
     */
    fun getServerTimeStamp(complete: () -> Unit = {}, next: (timestamp: ServerTime) -> Unit = {}, error: (e: Throwable) -> Unit = {}) {
        // The device timestamp from getTimestamp is the only argument. The request runs on the IO
        // scheduler, while next, complete and error run on the main thread.
        ServerTimeApiService.create().getServerTime(getTimestamp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ServerTime> {
                // Under the RxJava contract, a stream ends with onComplete or onError, never both,
                // so a caller gets exactly one of complete or error.
                override fun onComplete() {
                    complete()
                }

                override fun onSubscribe(d: Disposable) {
                    // Registering here is what lets dispose() cancel a request still in flight.
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ServerTime) {
                    next(t)
                }

                // The throwable goes straight to the caller, with no errorManager lookup and no
                // token-refresh handling, unlike the user-info and tipser handlers.
                override fun onError(e: Throwable) {
                    error(e)
                }

            })


    }

    /**
     * @param context
     * @param appkey
     * @param email
     * @param password
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun registerAccount(context: Activity,
                        appkey: String,
                        email: String,
                        password: String,
                        complete: () -> Unit = {},
                        next: (userId: String) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // Builds the body {"email":…,"password":…}, and both values are sent unchanged.
        val jsonBody = JSONObject()
        try {
            jsonBody.put("email", email)
            jsonBody.put("password", password)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // JSONObject.toString escapes quotes and control characters inside values, so an address
        // containing a quote still produces valid JSON.
        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // The service receives the content-type literal twice, once before appkey and once after
        // it. RegisterAccountObserver receives the caller's callbacks, this manager and the
        // activity.
        loginApiService.registerAccount("application/json", appkey, "application/json", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RegisterAccountObserver(complete, this, next, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * @param context
     * @param appkey
     * @param emailAddress
     * @param isRegister true 註冊 false 忘記密碼
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun sendVerifyEmail(context: Activity,
                        appkey: String,
                        emailAddress: String,
                        isRegister: Boolean,
                        complete: () -> Unit = {},
                        next: (userId: String) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // Only the address goes into the body. isRegister is not sent to the server; it is handed
        // to SendVerifyEmailObserver instead.
        val jsonBody = JSONObject()
        try {
            jsonBody.put("email", emailAddress)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // Unlike registerAccount, the content-type literal is passed only once, after appkey.
        loginApiService.sendVerifyEmail(appkey, "application/json", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendVerifyEmailObserver(complete, this, next, isRegister, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * @param context : activity
     * @param appkey
     * @param emailAddress : email
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun forgetPW(context: Activity,
                        appkey: String,
                        emailAddress: String,
                        isRegister: Boolean,
                        complete: () -> Unit = {},
                        next: (userId: String) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // Uses the same single-key body as sendVerifyEmail; the two methods differ only in the
        // service method and the observer class.
        val jsonBody = JSONObject()
        try {
            jsonBody.put("email", emailAddress)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // isRegister reaches ForgetPWObserver in the same position SendVerifyEmailObserver
        // receives it.
        loginApiService.forgetPW(appkey, "application/json", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ForgetPWObserver(complete, this, next, isRegister, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * @param context : activity
     * @param fbtoken
     * @param appkey
     * @param saveInfo
     * @param complete
     * @param next : userid
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun facebookRegAccount(context: Activity,
                        fbtoken: String,
                        appkey: String,
                        saveInfo: Boolean,
                        complete: () -> Unit = {},
                        next: (userId: String) -> Unit = {},
                        error: (errrorCode: String) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // Sends the token under smUserToken and saveInfo as a JSON boolean, so the body reads
        // {"smUserToken":"…","saveInfo":true} rather than a quoted string.
        val jsonBody = JSONObject()
        try {
            jsonBody.put("smUserToken", fbtoken)
            jsonBody.put("saveInfo", saveInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // The observer takes its arguments in a different order from registerAccount's: next comes
        // first, and error, which receives a code string, comes last.
        loginApiService.fbReg(appkey, "application/json", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FacebookRegAccountObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))
    }

    /**
     * @param context
     * @param fbtoken
     * @param appkey
     * @param clientid
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun fackbooklogin(context: Context,
                      appkey: String,
                      fbtoken: String,
                      clientid: String,
                          complete: () -> Unit = {},
                          next: (tokens: Token) -> Unit = {},
                          error: (errrorCode: String) -> Unit = {},
                          refreshTokenSuccess: () -> Unit = {},
                          refreshTokenError: () -> Unit = {}) {

        // All three values go into the JSON body, including appkey, which the other login calls
        // pass as a separate argument. The keys here use snake case (fb_token, client_id).
        val jsonBody = JSONObject()
        try {
            jsonBody.put("appkey", appkey)
            jsonBody.put("fb_token", fbtoken)
            jsonBody.put("client_id", clientid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())


        // No header or auth argument is passed with the body. FackbookLoginObserver receives next,
        // this manager, complete, error and the context, which here may be any Context rather than
        // the Activity most methods require.
        loginApiService.fblogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FackbookLoginObserver(next, this, complete, error, context))
    }

    /**
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     */
    fun refreshUserToken(auth: String,
                         appkey: String,
                         refreshToken: String,
                         complete: () -> Unit = {},
                             next: (tokens: Token) -> Unit = {},
                             error: (e: Throwable) -> Unit = {}) {
        // Builds appkey=<appkey>&grant_type=refresh_token&refresh_token=<token> with both values
        // appended exactly as passed. For appkey k1 and token t9, the body is
        // appkey=k1&grant_type=refresh_token&refresh_token=t9.
        val postData = StringBuilder()
        postData.append("appkey=")
        postData.append(appkey)
        postData.append("&grant_type=refresh_token&refresh_token=")
        postData.append(refreshToken)

        // The form media type marks the string as a URL-encoded post, and auth reaches the service
        // as its own argument.
        val body: RequestBody = postData.toString().toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        // RefreshUserTokenObserver gets no context and no refresh callbacks, only next, this
        // manager, complete and error.
        loginApiService.reFreshToken(auth, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshUserTokenObserver(next, this, complete, error))

    }

    /**
     * 更新客戶端初次使用資訊
     * @param context
     * @param auth
     * @param appid
     * @param username
     * @param sex : M or F
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun loginSetUserInfo(context: Activity,
                         username: String,
                         sex: String,
                         auth: String,
                         appid: String,
                         complete: () -> Unit = {},
                         next: (userInfo: String) -> Unit = {},
                         refreshTokenSuccess: () -> Unit = {},
                         refreshTokenError: () -> Unit = {}) {


        // The four values go to the service as separate arguments rather than a JSON body, and
        // nothing is encoded here.
        val observable = userInfoApiService.loginSetUserInfo(auth, appid, username, sex)
        // A fresh BooleanRef, starting false, is created for each call and handed to the observer,
        // so each request has its own flag that no other call shares.
        val isError = Ref.BooleanRef()
        observable
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginSetUserInfoObserver(isError, complete, this, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * 領取兌換碼API
     * @param context
     * @param redeemCode
     * @param auth
     * @param appid
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun sendRedeemCode(context: Activity,
                         redeemCode: String,
                         auth: String,
                         appid: String,
                         complete: () -> Unit = {},
                         next: (userInfo: String) -> Unit = {},
                         refreshTokenSuccess: () -> Unit = {},
                         refreshTokenError: () -> Unit = {}) {


        // The redeem code is the last argument to the service, after auth and appid, although it
        // is the second parameter of this method.
        userInfoApiService.sendRedeemCode( auth, appid,redeemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendRedeemCodeObserver(complete, this, next, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * 修改昵称 && 性别
     * @param context
     * @param auth
     * @param appid
     * @param username
     * @param sex : M or F
     * @param complete
     * @param next
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun updateUserInfo(context: Activity,
                       username: String,
                       sex: String,
                       auth: String,
                       appid: String,
                       complete: () -> Unit = {},
                       next: (userInfo: String) -> Unit = {},
                       refreshTokenSuccess: () -> Unit = {},
                       refreshTokenError: () -> Unit = {}) {


        // Follows the same pattern as loginSetUserInfo, but calls updateUserInfo on the service
        // and uses UpdateUserInfoObserver.
        val observable = userInfoApiService.updateUserInfo(auth, appid, username, sex)
        // Again a per-call flag, so overlapping updates do not share state.
        val isError = Ref.BooleanRef()
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateUserInfoObserver(isError, complete, this, context, refreshTokenSuccess, refreshTokenError))
    }

    /**
     * 修改密碼
     * @param context
     * @param userId
     * @param oldPwd
     * @param newPwd
     * @param complete
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun updateNewsPassword(context: Activity,
                           userId: String,
                           oldPwd: String,
                           newPwd: String,
                           accessToken: String,
                           complete: () -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {


        // The body is {"userId":…,"oldPassword":…,"newPassword":…}, with both passwords sent
        // unchanged.
        val jsonBody = JSONObject()
        try {
            jsonBody.put("userId", userId)
            jsonBody.put("oldPassword", oldPwd)
            jsonBody.put("newPassword", newPwd)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // accessToken is the first service argument. The content-type literal here carries a
        // charset, while the body's own media type is plain application/json.
        loginApiService.updateNewsPassword(accessToken,"application/json; charset=utf-8", body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateNewsPasswordObserver(complete, this, context, refreshTokenSuccess))
    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param username
     * @param pwd
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getUserToken(context: Activity,
                     auth: String,
                     appkey: String,
                     username: String,
                     pwd: String,
                     refreshToken: String,
                     complete: () -> Unit = {},
                         next: (tokens: Token) -> Unit = {},
                         error: (e: Throwable) -> Unit = {},
                         refreshTokenSuccess: () -> Unit = {},
                         refreshTokenError: () -> Unit = {}) {
        // Builds appkey=<appkey>&username=<encoded>&password=<encoded>. URLEncoder turns @ into
        // %40, a space into + and & into %26. So appkey k1, username "a b" and password "p&q" give
        // appkey=k1&username=a+b&password=p%26q.
        val postData = StringBuilder()
        postData.append("appkey=")
        postData.append(appkey)
        postData.append("&username=")
        postData.append(URLEncoder.encode(username, "UTF-8"))
        postData.append("&password=")
        postData.append(URLEncoder.encode(pwd, "UTF-8"))

        val body: RequestBody = postData.toString().toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        // username is also handed to UserTokenObserver, along with both refresh callbacks and
        // error.
        loginApiService.getToken(auth, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserTokenObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, username, error))
    }

    /**
     * 查詢貼士是否付費
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param type
     * @param racedate
     * @param predictno
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getPurchasePredict(context: Activity,
                           auth: String,
                           appkey: String,
                           refreshToken: String,
                           type: String,
                           racedate: String,
                           predictno: String,
                           complete: () -> Unit = {},
                           next: (records: PurchasePredict) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {


        // Arguments reach the service in the order auth, appkey, type, racedate, predictno. The
        // result comes back to next through PurchasePredictObserver.
        userInfoApiService.purchasePredict(auth, appkey, type, racedate, predictno)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PurchasePredictObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 查詢贴士的付費交易紀錄
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param type
     * @param racedate
     * @param predictno
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getPredictTrans(context: Activity,
                           auth: String,
                           appkey: String,
                           refreshToken: String,
                           type: String,
                           racedate: String,
                           predictno: String,
                           complete: () -> Unit = {},
                           next: (records: PurchasePredict) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {


        // Takes the same inputs and returns the same result type as getPurchasePredict; only the
        // service method, getPredictTransaction, and the observer, PredictTransObserver, differ.
        userInfoApiService.getPredictTransaction(auth, appkey, type, racedate, predictno)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PredictTransObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 查詢user oxygen
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getPredictHead(context: Activity,
                           auth: String,
                           appkey: String,
                           refreshToken: String,
                           complete: () -> Unit = {},
                           next: (records: PredictHead) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {


        // Needs only auth and appkey, and PredictHeadObserver passes the PredictHead result to
        // next.
        userInfoApiService.getPredictHead(auth, appkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PredictHeadObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 取得所有付費貼士細節
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getPredictConfing(context: Activity,
                           auth: String,
                           appkey: String,
                           refreshToken: String,
                           complete: () -> Unit = {},
                           next: (records: PredictConf) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {


        // Calls getPredictConf on the service, and PredictConfObserver delivers a PredictConf to
        // next.
        userInfoApiService.getPredictConf(auth, appkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PredictConfObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 取得線上購買商品列表
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getProductList(context: Activity,
                           auth: String,
                           appkey: String,
                           packageName:String,
                           refreshToken: String,
                           complete: () -> Unit = {},
                           next: (records:  ArrayList<ProductList>) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {

        // packageName is the only argument besides auth and appkey. next receives an ArrayList of
        // ProductList entries via ProductListObserver.
        userInfoApiService.getProductList(auth, appkey, packageName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductListObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))



    }

    /**
     * 回傳透過 packageName、productId、purchaseToken 執行Purchase狀態
     * @param context
     * @param auth
     * @param appkey
     * @param refreshToken
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun verifyPaymentResultWithURL(context: Activity,
                           auth: String,
                           appkey: String,
                           packageName: String,
                           productId: String,
                           orderId: String,
                           purchaseToken: String,
                           purchaseTime: String,
                           puchaseDescript: String,
                           appVersionName: String,
                           complete: () -> Unit = {},
                           next: (records: ShopVerifyPaymentResult) -> Unit = {},
                           error: (e: Throwable) -> Unit = {},
                           refreshTokenSuccess: () -> Unit = {},
                           refreshTokenError: () -> Unit = {}) {
        // Sends auth, appkey, packageName, productId, orderId, purchaseToken, purchaseTime and
        // appVersionName, in that order. The observer delivers a ShopVerifyPaymentResult.
        userInfoApiService.verifyPaymentResultWithURL(auth, appkey, packageName, productId, orderId, purchaseToken, purchaseTime, appVersionName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VerifyPaymentResultWithUrlObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))



    }

    /**
     * 取得用戶點數與用戶資訊
     * @param context
     * @param auth
     * @param appid
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    @SuppressLint("CheckResult")
    fun getUserInfo(context: Activity,
                    auth: String,
                    appid: String,
                    complete: () -> Unit = {},
                    next: (segle:  UserInfo) -> Unit = {},
                    error: (e: String) -> Unit = {},
                    refreshTokenSuccess: () -> Unit = {},
                    refreshTokenError: () -> Unit = {}) {


        // Errors are handled inline here rather than by an observer class, which is why the error
        // callback receives a String rather than a Throwable.
        userInfoApiService.getUserInfo(auth, appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserInfo> {
                    override fun onComplete() {
                        complete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Adding the subscription to the shared container lets dispose() cancel
                        // it.
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(data: UserInfo) {
                        next(data)
                    }

                    // Decides which string error receives: an errorManager code for a recognized
                    // failure, otherwise the exception's own message.
                    override fun onError(e: Throwable) {
                        // For an HttpException, the response's error body text is passed to
                        // getError. In OkHttp, string() consumes the body, so it can be read only
                        // once.
                        if (e is HttpException) {
                            if (errorManager.getError(
                                            context,
                                            e.response()?.errorBody()!!.string(),
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )
                            ) {
                                // errorManager.errorCode is read right after getError returns
                                // true. The return stops the fall-through to the message fallback
                                // at the end.
                                error(errorManager.errorCode)
                                return
                            }
                        }
                        // An ApiException from ConverterFactory carries errorMessage, which is
                        // passed to getError the same way.
                        if (e is ApiException) {
                            if (errorManager.getError(
                                            context,
                                            e.errorMessage,
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )
                            ) {
                                // Trace: if getError returns true with code "0200", error("0200")
                                // is called. With "0205", getError runs a second time and error is
                                // never called. Any other code, or getError returning false, falls
                                // through to error(e.message!!).
                                if (errorManager.errorCode == "0200") {
                                    error(errorManager.errorCode)
                                    return
                                } else if (errorManager.errorCode == "0205") {
                                    // This second call repeats the first one's arguments, and the
                                    // return skips error entirely, so the caller gets no failure
                                    // callback for this code.
                                    errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)
                                    return
                                }
                            }
                        }
                        // Fallback for every other case, including exceptions that are neither
                        // HttpException nor ApiException.
                        error(e.message!!)
                    }

                })
    }
    /**
     * @param context
     * @param auth
     * @param appid
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    @SuppressLint("CheckResult")
    fun getUserInfoInSplashedPage(context: Activity,
                    auth: String,
                    appid: String,
                    complete: () -> Unit = {},
                    next: (segle:  UserInfo) -> Unit = {},
                    error: (e: String) -> Unit = {},
                    refreshTokenSuccess: () -> Unit = {},
                    refreshTokenError: () -> Unit = {}) {


        // Sends the same request as getUserInfo; only the onError branching differs.
        userInfoApiService.getUserInfo(auth, appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserInfo> {
                    override fun onComplete() {
                        complete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(data: UserInfo) {
                        next(data)
                    }

                    override fun onError(e: Throwable) {
                        // Unlike getUserInfo, a recognized HTTP error is reported with the
                        // exception's message, not errorManager.errorCode.
                        if (e is HttpException) {
                            if (errorManager.getError(
                                            context,
                                            e.response()?.errorBody()!!.string(),
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )
                            ) {
                                error(e.message!!)
                                return
                            }
                        }
                        if (e is ApiException) {
                            if (errorManager.getError(
                                            context,
                                            e.errorMessage,
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )
                            ) {
                                // Trace: "0200" leads to error("0200"). "0205" and "M0306" each
                                // run getError again and skip error. Any other code falls through
                                // to error(e.message!!).
                                if (errorManager.errorCode == "0200") {
                                    error(errorManager.errorCode)
                                    return
                                } else if (errorManager.errorCode == "0205") {
                                    errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)
                                    return
                                } else if (errorManager.errorCode == "M0306"){
                                    errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)
                                    return
                                }
                            }
                        }
                        error(e.message!!)
                    }

                })
    }

    /**
     * 取得場次投注配置資料
     * @param context
     * @param auth
     * @param appid
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getAllUpConfig(context: Activity,
                       auth: String,
                       appid: String,
                       complete: () -> Unit = {},
                       next: (ticket: AllUpConfig) -> Unit = {},
                       error: (e: Throwable) -> Unit = {},
                       refreshTokenSuccess: () -> Unit = {},
                       refreshTokenError: () -> Unit = {}) {


        // Needs only auth and appid, and AllUpConfigObserver delivers an AllUpConfig to next.
        userInfoApiService.getAllUpConfig(auth, appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AllUpConfigObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 線上投注
     * @param context
     * @param auth
     * @param appid
     * @param raceDate
     * @param raceNum
     * @param type
     * @param races
     * @param tickers
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getPurchaseAllUp(context: Activity,
                            auth: String,
                            appid: String,
                            raceDate: String,
                            raceNum: String,
                            type: String,
                            races: String,
                            tickers: String,
                            complete: () -> Unit = {},
                            next: (ticket: ArrayList<PurchaseAllUp>) -> Unit = {},
                            error: (e: Throwable) -> Unit = {},
                            refreshTokenSuccess: () -> Unit = {},
                            refreshTokenError: () -> Unit = {}) {


        // All seven values go to purchaseAllUp in the same order as this method's parameters.
        // races and tickers are forwarded as the caller's strings, with no parsing here.
        userInfoApiService.purchaseAllUp(auth, appid, raceDate, raceNum, type, races, tickers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PurchaseAllUpObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 取得交易紀錄
     * @param context
     * @param auth
     * @param appid
     * @param raceDate
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getAllUpHistory(context: Activity,
                        auth: String,
                        appid: String,
                        raceDate: String,
                        complete: () -> Unit = {},
                        next: (ticket: ArrayList<PurchaseAllUp>) -> Unit = {},
                        error: (e: Throwable) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // raceDate is the only argument besides auth and appid. next receives an ArrayList of
        // PurchaseAllUp, the same element type getPurchaseAllUp returns.
        userInfoApiService.getAllUpHistory(auth, appid, raceDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AllUpHistoryObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }


    /**
     *  //全球台  取得所有玩法 ( baseticketgroup )、最低投注金額以及賽事場次
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getCashFlowConf(context: Activity,
                        auth: String,
                        appkey: String,
                        complete: () -> Unit = {},
                        next: (cashFlowConf: CashFlowConf) -> Unit = {},
                        error: (e: Throwable) -> Unit = {},
                        errorPopDialog: (e: String) -> Unit = {},
                        refreshTokenSuccess: () -> Unit = {},
                        refreshTokenError: () -> Unit = {}) {


        // This method and getOSCashFlowConf are the two that take errorPopDialog, a String
        // callback passed to the observer as its last argument.
        userInfoApiService.getCashFlowConf(auth, appkey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CashFlowConfObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error, errorPopDialog))

    }


    /**
     *  //取得單一開獎日所有玩法 ( baseticketgroup )、最低投注金額以及賽事場次
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getCashFlowConfV2(context: Activity,
                          auth: String,
                          appkey: String,
                          racedate: String,
                          complete: () -> Unit = {},
                          next: (cashFlowConf: CashFlowConf) -> Unit = {},
                          error: (e: Throwable) -> Unit = {},
                          refreshTokenSuccess: () -> Unit = {},
                          refreshTokenError: () -> Unit = {}) {


        // Adds racedate compared with getCashFlowConf, has no errorPopDialog, and next still
        // receives a CashFlowConf.
        userInfoApiService.getCashFlowConfV2(auth, appkey, racedate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CashFlowConfV2Observer(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * //取得所有玩法 ( baseticketgroup )、最低投注金額以及賽事場次
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getOSCashFlowConf(context: Activity,
                          auth: String,
                          appkey: String,
                          racedate: String,
                          groupno: String,
                          complete: () -> Unit = {},
                          next: (cashFlowConf: CashFlowConfRevamp) -> Unit = {},
                          error: (e: Throwable) -> Unit = {},
                          errorPopDialog: (e: String) -> Unit = {},
                          refreshTokenSuccess: () -> Unit = {},
                          refreshTokenError: () -> Unit = {}) {


        // Takes racedate and groupno, and next receives a CashFlowConfRevamp rather than a
        // CashFlowConf.
        userInfoApiService.getOSCashFlowConf(auth, appkey, racedate, groupno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OsCashFlowConfObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error, errorPopDialog))
    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getCashFlow(context: Activity,
                    auth: String,
                    appkey: String,
                    complete: () -> Unit = {},
                    next: (cashFlow: ArrayList<CashFlow>) -> Unit = {},
                    error: (e: Throwable) -> Unit = {},
                    refreshTokenSuccess: () -> Unit = {},
                    refreshTokenError: () -> Unit = {},
                    raceDate: String,
                    raceNum: String) {


        // raceDate and raceNum come after the defaulted callbacks and have no defaults of their
        // own. Kotlin callers must therefore name them, e.g. getCashFlow(ctx, auth, key, raceDate
        // = d, raceNum = n), or pass every earlier argument positionally.
        userInfoApiService.getCashFlow(auth, appkey, raceDate, raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CashFlowObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 海外
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getOSCashFlow(context: Activity,
                      auth: String,
                      appkey: String,
                      groupno: String,
                      complete: () -> Unit = {},
                      next: (cashFlow: OverseaCashFlow) -> Unit = {},
                      error: (e: Throwable) -> Unit = {},
                      refreshTokenSuccess: () -> Unit = {},
                      refreshTokenError: () -> Unit = {},
                      raceDate: String,
                      raceNum: String) {


        // groupno comes before the callbacks in this signature but is passed last to the service,
        // after raceDate and raceNum.
        userInfoApiService.getOSCashFlow(auth, appkey, raceDate, raceNum, groupno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OsCashFlowObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getBuyCashFlow(context: Activity,
                       auth: String,
                       appkey: String,
                       complete: () -> Unit = {},
                       next: (cashFlow: ArrayList<CashFlow>) -> Unit = {},
                       error: (e: Throwable) -> Unit = {},
                       refreshTokenSuccess: () -> Unit = {},
                       refreshTokenError: () -> Unit = {},
                       raceDate: String,
                       raceNum: String) {


        // Takes the same arguments as getCashFlow, routed to getBuyCashFlow and
        // BuyCashFlowObserver. The trailing raceDate and raceNum again need named arguments when
        // callbacks are left at their defaults.
        userInfoApiService.getBuyCashFlow(auth, appkey, raceDate, raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuyCashFlowObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getBuyOSCashFlow(context: Activity,
                         auth: String,
                         appkey: String,
                         complete: () -> Unit = {},
                         next: (cashFlow: OverseaCashFlow) -> Unit = {},
                         error: (e: Throwable) -> Unit = {},
                         refreshTokenSuccess: () -> Unit = {},
                         refreshTokenError: () -> Unit = {},
                         raceDate: String,
                         raceNum: String,
                         groupno: String){


        // Here groupno is the last parameter, after raceDate and raceNum, so all three must be
        // named when the callbacks are left at their defaults.
        userInfoApiService.getBuyOSCashFlow(auth, appkey, raceDate, raceNum, groupno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuyOSCashFlowObserver(next, this, complete, context, refreshTokenSuccess, refreshTokenError, error))

    }

    /**
     * 推單推數獎池信息
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getTipser(context: Activity,
                  auth: String,
                  appkey: String,
                  type: String,
                  raceDate: String,
                  raceNum: String,
                  predictNo: String,
                  complete: () -> Unit = {},
                  next: (allTipser: AllTipser) -> Unit = {},
                  error: (t: Throwable) -> Unit = {},
                  refreshTokenSuccess: () -> Unit = {},
                  refreshTokenError: () -> Unit = {}) {

        // Arguments reach the service in the order type, raceDate, predictNo, raceNum, which
        // differs from the order of this method's parameters.
        islandTipserApiService.getTipser(auth, appkey, type, raceDate, predictNo, raceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<AllTipser>{
                    override fun onComplete() {
                        complete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(list: AllTipser) {
                        next(list)
                    }

                    // Every path ends in exactly one error(e) call with the original throwable.
                    // The type checks only decide whether errorManager.getError also runs first.
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            if (errorManager.getError(
                                            context,
                                            e.response()?.errorBody()!!.string(),
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )) {
                                error(e)
                                return
                            }
                        }
                        if (e is ApiException) {
                            // getError's result does not change what error receives; it only
                            // decides whether the early return is taken.
                            if (errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)) {
                                error(e )
                                return
                            }
                        }
                        error(e )
                    }

                })

    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getAllTipserResultHead(context: Activity,
                               auth: String,
                               appkey: String,
                               complete: () -> Unit = {},
                               next: (resultHead: ResultHead) -> Unit = {},
                               error: (t: Throwable) -> Unit = {},
                               refreshTokenSuccess: () -> Unit = {},
                               refreshTokenError: () -> Unit = {}) {

        // Uses the same inline pattern as getTipser, needing nothing beyond auth and appkey, with
        // a ResultHead result.
        islandTipserApiService.getAllTipserResultHead(auth, appkey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResultHead>{
                    override fun onComplete() {
                        complete()
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(resultHead: ResultHead) {
                        next(resultHead)
                    }

                    // As in getTipser, error(e) is called exactly once on every path, after
                    // getError has run for an HttpException or ApiException.
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            if (errorManager.getError(
                                            context,
                                            e.response()?.errorBody()!!.string(),
                                            refreshTokenSuccess,
                                            refreshTokenError
                                    )) {
                                error(e)
                                return
                            }
                        }
                        if (e is ApiException) {
                            if (errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)) {
                                error(e )
                                return
                            }
                        }
                        error(e )
                    }

                })

    }

    /**
     * @param context
     * @param auth
     * @param appkey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun getDouble3TipserResultHead(context: Activity,
                                   auth: String,
                                   appkey: String,
                                   complete: () -> Unit = {},
                                   next: (resultHead: ResultHead) -> Unit = {},
                                   error: (t: Throwable) -> Unit = {},
                                   refreshTokenSuccess: () -> Unit = {},
                                   refreshTokenError: () -> Unit = {}) {

        // Differs from getAllTipserResultHead only in the service method it calls.
        islandTipserApiService.getDouble3TipserResultHead(auth, appkey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultHead>{
                override fun onComplete() {
                    complete()
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(resultHead: ResultHead) {
                    next(resultHead)
                }

                // Same error routing as the two methods above: getError may run first, and the
                // caller always receives the original throwable.
                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        if (errorManager.getError(
                                context,
                                e.response()?.errorBody()!!.string(),
                                refreshTokenSuccess,
                                refreshTokenError
                            )) {
                            error(e)
                            return
                        }
                    }
                    if (e is ApiException) {
                        if (errorManager.getError(context, e.errorMessage, refreshTokenSuccess, refreshTokenError)) {
                            error(e )
                            return
                        }
                    }
                    error(e )
                }

            })

    }

    /**
     * 声明删除账户请求
     * @param context
     * @param userId
     * @param auth
     * @param appKey
     * @param complete
     * @param next
     * @param error
     * @param refreshTokenSuccess
     * @param refreshTokenError
     */
    fun requestDeleteAccount(context: Activity,
                                userId :String,
                                auth: String,
                         appKey: String,
                         complete: () -> Unit = {},
                         next: (userId: String) -> Unit = {},
                         error: (e: Throwable) -> Unit = {},
                         refreshTokenSuccess: () -> Unit = {},
                         refreshTokenError: () -> Unit = {}) {


        // userId is passed as a plain argument after the content-type literal, not wrapped in a
        // JSON body. RequestDeleteAccountObserver receives complete first, then this manager,
        // next, the context, both refresh callbacks and error.
        loginApiService.requestDeleteAccount(auth,appKey,"application/json",userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RequestDeleteAccountObserver(complete, this, next, context, refreshTokenSuccess, refreshTokenError, error))

    }



}
