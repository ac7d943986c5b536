/*
 * Builds a Retrofit client for tip and prediction data and declares its endpoints. Each create()
 * call returns a new client that reuses ApiService's converter and HTTP client setup. The host is
 * read from the shared config each time create() is called. The three POST calls carry
 * Authorization and appid headers and return RxJava Observables. The two GET calls are suspend
 * functions returning a Retrofit Response, so non-2xx replies come back as values instead of
 * exceptions.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.apiservice.ConverterFactory.CustomGsonConverterFactory
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.AllTipser
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.tipser.FreeTipserResult
import on.racing.com.horseboss.gson.island.PredictConf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IslandTipserApiService {

    companion object Factory {
        /**
         * Retrofit asks converter factories in the order they are added, so the two added before
         * the Gson factory get first chance at each body type.
         */
        fun create(baseUrl: String? = BasicConfigIns.config?.remoteSetting?.cdnHost?.userinfoJsHost): IslandTipserApiService {
            return Retrofit.Builder()
                    .baseUrl(baseUrl.toString())
                    .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                    .addConverterFactory(ToStringConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .client(ApiService.builder.build())
                    .build().create(IslandTipserApiService::class.java)
        }
    }

    /**
     * A path with a leading slash resolves against the host root and drops any path part of the
     * base URL.
     */
    @POST("/horseBoss/app/predictTipsAllHead.html")
    fun getAllTipserResultHead(@Header("Authorization")auth:String,@Header("appid")appid :String): Observable<ResultHead>

    @POST("/horseBoss/app/predictTipsD3THead.html")
    fun getDouble3TipserResultHead(@Header("Authorization")auth:String,@Header("appid")appid :String): Observable<ResultHead>

    @POST("/horseBoss/app/predict.html")
    fun getTipser(@Header("Authorization")auth:String
                  , @Header("appid")appid :String
                  , @Query("type") type :String
                  , @Query("racedate") racedate :String
                  , @Query("predictno") predictno :String
                  , @Query("raceno") raceno :String) : Observable<AllTipser>

    /**
     * Both {date} placeholders get the same value, so date D requests
     * /calcdata/apps_data/D/tips_free_D.js.
     */
    @GET("/calcdata/apps_data/{date}/tips_free_{date}.js")
    suspend fun getFreeTipserResult(@Path("date")date : String) : Response<FreeTipserResult>

    @GET("/horseBoss/file/predictConf.html")
    suspend fun getPublicPredictConf() : Response<PredictConf>
}
