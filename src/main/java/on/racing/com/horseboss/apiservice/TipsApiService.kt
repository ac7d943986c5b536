/*
 * Declares the tips endpoints as Retrofit POSTs whose replies come back as raw Strings. Most calls
 * send Authorization and appid headers and pass the race date, race number or month as URL query
 * parameters, even though the method is POST. create() builds a client on the user-info host taken
 * from the remote config. It registers ToStringConverterFactory ahead of the custom Gson factory,
 * so String results reach it before that factory and are read as UTF-8 text.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import okhttp3.RequestBody
import on.racing.com.horseboss.apiservice.ConverterFactory.CustomGsonConverterFactory
import on.racing.com.horseboss.data.config.BasicConfigIns
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TipsApiService {

    @POST("/horseBoss/app/postTipsBeforeChk.html")
    fun getTipsBeforeCheck(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("raceno") raceNo: String
    ): Observable<String>

    /**
     * Unlike the other calls here, it sends no Authorization or appid header and no parameters.
     */
    @POST("/horseBoss/file/tipsConf.html")
    fun getTipsConfig(

    ): Observable<String>

    @POST("/horseBoss/app/tipsRanking.html")
    fun getTipsRanking(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("racedate") raceDate: String,
        @Query("yearmon") yearMon: String
    ): Observable<String>

    @POST("/horseBoss/app/userTipsResult.html")
    fun getTipsResult(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String
    ): Observable<String>

    @POST("/horseBoss/app/postTipsHistory.html")
    fun getTipsResultMonthlyDetail(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Query("yearmon") yearMon: String
    ): Observable<String>

    /**
     * The body is already a RequestBody, so no registered converter rewrites it, and the
     * Content-Type header argument sets the media type the request goes out with.
     */
    @POST("/horseBoss/app/postTips.html")
    fun sendTipsData(
        @Header("Authorization") Authorization: String,
        @Header("appid") appId: String,
        @Header("Content-Type") contentType: String,
        @Body json: RequestBody
    ): Observable<String>

    companion object Factory {
        fun create(): TipsApiService {
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.userinfoJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .client(ApiService.builder.build())
                .build()
            return retrofit.create(TipsApiService::class.java)
        }

    }
}
