/*
 * Declares two Retrofit calls on the server-time host: one reads the server time, which Gson
 * parses into ServerTime, and one fetches the raw body at any URL. create() reads the host from
 * the remote config each time it runs, so that config must already be loaded.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import okhttp3.ResponseBody
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.ServerTime
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ServerTimeApiService {

    @GET("/js/serverTimeJson.js")
    fun getServerTime(@Query("t") timstamp: String) : Observable<ServerTime>

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    companion object Factory {
        fun create(): ServerTimeApiService {
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.serverTimeHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
            return retrofit.create(ServerTimeApiService::class.java)
        }

    }
}
