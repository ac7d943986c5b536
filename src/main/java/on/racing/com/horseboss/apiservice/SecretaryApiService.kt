/*
 * Declares the Retrofit endpoints for the secretary head and tail JS files and builds a
 * Gson-backed client on the angel JS host taken from the remote config.
 */
package on.racing.com.horseboss.apiservice

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import java.util.ArrayList

import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.secretary.AngelHead
import on.racing.com.horseboss.gson.secretary.AngelTail

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface SecretaryApiService {
    /**
     * Both paths start with a slash, so they resolve from the host root whatever path the base URL
     * holds.
     */
    @GET("/cnt/js/angel/angel_head_02.js")
    fun getHead(
        @Query("t") timestamp: String
    ): Observable<ArrayList<AngelHead>>

    @GET("/cnt/js/angel/angel_tail_01.js")
    fun getTail(
        @Query("t") timestamp: String
    ): Observable<ArrayList<AngelTail>>

    companion object Factory {
        fun create(): SecretaryApiService {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // ToStringConverterFactory 可以回傳字串使用
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.angelJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
                .create(SecretaryApiService::class.java)
        }
    }
}
