/*
 * Declares GET endpoints for five remote config files, each returned as a raw String Observable,
 * and builds a Retrofit client for a given base URL. The paths have no leading slash, so they
 * resolve relative to any path already in the base URL.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApiService {
    companion object Factory {
        /**
         * The default base URL is read from the string resource on every call, and
         * ConfigApiManager passes a different host only for getZhToCn. Retrofit requires the base
         * URL to end in a slash. Each call builds a new OkHttpClient from ApiService.builder, and
         * ToStringConverterFactory is tried before Gson.
         */
        fun create(
            baseUrl: String = App.get().getString(R.string.BASE_URL_CONFIG)
        ): ConfigApiService {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
            return retrofit.create(ConfigApiService::class.java)
        }
    }

    @GET("cnt/js/android_remote_configV4.js")
    fun getRemoteConfig(
        @Query("version") version: String,
        @Query("param") param: String
    ): Observable<String>

    @GET("cnt/js/horsecalcNewsFilter.js")
    fun getHorseNewsFilterConfig(
        @Query("t") timeStamp: String
    ): Observable<String>

    @GET("cnt/js/horsecalcImageMapping.js")
    fun getHorseImageMappingConfig(
        @Query("t") timeStamp: String
    ): Observable<String>

    @GET("cnt/js/AnMembershipMsgCodeV2.js")
    fun getMembershipMsgCodeConfig(
        @Query("t") timeStamp: String
    ): Observable<String>

    /**
     * Unlike the .js files above, this is a properties file fetched from its own host, and it is
     * also returned as a plain String.
     */
    @GET("codetable/zhToCN_zh_CN.properties")
    fun getZhToCn(
        @Query("t") t: String
    ): Observable<String>
}
