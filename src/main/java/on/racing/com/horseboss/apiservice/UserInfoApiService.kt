/*
 * Declares the account, prediction, cash-flow, all-up, gift-code and in-app purchase endpoints as
 * Retrofit POSTs on the user-info host. Every call sends the Authorization and appid headers.
 * Other inputs travel as URL query parameters, except @Field values in form-encoded methods, which
 * go in the body. Replies are either typed models or raw Strings. In create(),
 * ToStringConverterFactory comes before the custom Gson factory, so String results are taken as
 * text and other types reach the Gson factory. With the default RxJava2 adapter, each subscription
 * runs its own request on the subscribing thread.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import java.util.ArrayList
import on.racing.com.horseboss.apiservice.ConverterFactory.CustomGsonConverterFactory
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.AllUpConfig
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
import on.racing.com.horseboss.gson.island.UserInfo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserInfoApiService {

    @POST("/horseBoss/app/getUserInfo.html")
    fun getUserInfo(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<UserInfo>

    @POST("/horseBoss/app/buyPredict.html")
    fun purchasePredict(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("type") whoBuy: String,
        @Query("racedate") raceDate: String,
        @Query("predictno") predictNo: String
    ): Observable<PurchasePredict>

    @POST("/horseBoss/app/predictTipsBossHead.html")
    fun getPredictHead(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<PredictHead>

    @POST("/horseBoss/app/predictConf.html")
    fun getPredictConf(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<PredictConf>

    /**
     * Takes the same type, racedate and predictno inputs and returns the same PurchasePredict type
     * as purchasePredict, but posts to predict.html instead of buyPredict.html.
     */
    @POST("/horseBoss/app/predict.html")
    fun getPredictTransaction(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("type") whoBuy: String,
        @Query("racedate") raceDate: String,
        @Query("predictno") predictNo: String
    ): Observable<PurchasePredict>

    /**
     * Unlike the predict configs, this reply is left as a raw String for the caller to parse.
     */
    @POST("/horseBoss/app/proConf.html")
    fun getProConf(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<String>

    /**
     * Its four race inputs go in the URL query, and the reply is also raw text that callers must
     * parse themselves.
     */
    @POST("/horseBoss/app/proTrx.html")
    fun getProTrx(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("type") whoBuy: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String,
        @Query("dividenddate") dividendDate: String
    ): Observable<String>


    /**
     * Three methods share cashFlowConf.html. This one sends only the headers. getCashFlowConfV2
     * sends racedate as an HTTP header. getOSCashFlowConf sends racedate and grpno as query
     * parameters and parses the reply into CashFlowConfRevamp instead of CashFlowConf.
     */
    @POST("/horseBoss/app/cashFlowConf.html")
    fun getCashFlowConf(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<CashFlowConf>

    @POST("/horseBoss/app/cashFlowConf.html")
    fun getCashFlowConfV2(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Header("racedate") racedate: String
    ): Observable<CashFlowConf>

    @POST("/horseBoss/app/allUpConf.html")
    fun getAllUpConfig(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<AllUpConfig>

    @POST("/horseBoss/app/allUp.html")
    fun getAllUpHistory(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
    ): Observable<ArrayList<PurchaseAllUp>>

    @FormUrlEncoded
    @POST("/horseBoss/app/redeemGift.html")
    fun sendRedeemCode(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,@Field("giftCode") code: String
    ): Observable<String>

    /**
     * cashFlow.html is read here as a list of CashFlow, while getOSCashFlow adds grpno and reads a
     * single OverseaCashFlow; buyCashFlow.html is split the same way by the two methods below.
     */
    @POST("/horseBoss/app/cashFlow.html")
    fun getCashFlow(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String
    ): Observable<ArrayList<CashFlow>>

    @POST("/horseBoss/app/cashFlow.html")
    fun getOSCashFlow(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String,
        @Query("grpno") groupno :String
    ): Observable<OverseaCashFlow>

    @POST("/horseBoss/app/buyCashFlow.html")
    fun getBuyCashFlow(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String
    ): Observable<ArrayList<CashFlow>>

    @POST("/horseBoss/app/buyCashFlow.html")
    fun getBuyOSCashFlow(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String,
        @Query("grpno") groupno :String
    ): Observable<OverseaCashFlow>

    @POST("/horseBoss/app/cashFlowConf.html")
    fun getOSCashFlowConf(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("grpno") groupno :String
    ): Observable<CashFlowConfRevamp>

    /**
     * All five non-header inputs are Strings sent unchanged in the query, and the reply is a list
     * of PurchaseAllUp, the same type getAllUpHistory returns.
     */
    @POST("/horseBoss/app/buyAllUp.html")
    fun purchaseAllUp(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String,
        @Query("type") boughtType: String,
        @Query("races") boughtRaces: String,
        @Query("tickets") boughtTickets: String
    ): Observable<ArrayList<PurchaseAllUp>>

    @FormUrlEncoded
    @POST("/horseBoss/app/registerUser.html")
    fun loginSetUserInfo(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Field("nickname") nickname: String,
        @Query("gender") gender: String,
        ): Observable<String>

    @FormUrlEncoded
    @POST("/horseBoss/app/updateUserInfo.html")
    fun updateUserInfo(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Field("nickname") nickname: String,
        @Query("gender") gender: String,
    ): Observable<String>


    /**
     * packageName is the only query input, and the reply parses into a list of ProductList.
     */
    @POST("/horseBoss/app/getProductAndroid.html")
    fun getProductList(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("packageName") packageName: String,
    ): Observable<ArrayList<ProductList>>


    /**
     * Both verify calls send the purchase details as query parameters and parse the reply into
     * ShopVerifyPaymentResult. This one adds a description, while verifyPaymentResultWithURL, on
     * its own endpoint, sends appVer instead.
     */
    @POST("/horseBoss/app/verifyPaymentAndroid.html")
    fun verifyPaymentResult(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("packageName") packageName: String,
        @Query("productId") productId: String,
        @Query("orderId") orderId: String,
        @Query("purchaseToken") purchaseToken: String,
        @Query("purchaseTime") purchaseTime: String,
        @Query("puchaseDescript") puchaseDescript: String,
    ): Observable<ShopVerifyPaymentResult>


    @POST("/horseBoss/app/verifyPaymentAndroidByURL.html")
    fun verifyPaymentResultWithURL(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("packageName") packageName: String,
        @Query("productId") productId: String,
        @Query("orderId") orderId: String,
        @Query("purchaseToken") purchaseToken: String,
        @Query("purchaseTime") purchaseTime: String,
        @Query("appVer") appVer: String
    ): Observable<ShopVerifyPaymentResult>


    companion object Factory {
        fun create(): UserInfoApiService {

            // The base URL is read from the remote config each time create() runs, and Retrofit
            // rejects a null or malformed base URL, so the config must be loaded first. Converter
            // factories are asked in the order they are added, and the first to return a converter
            // handles the type.
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.userinfoJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .client(ApiService.builder.build())
                .build()

            return retrofit.create(UserInfoApiService::class.java)
        }

    }
}
