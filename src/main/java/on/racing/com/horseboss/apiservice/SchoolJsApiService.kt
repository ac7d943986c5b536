/*
 * Declares the Retrofit endpoint for the school head list and builds a client whose base URL is
 * read from the remote CDN config when create runs, so that config must be loaded first.
 */
package on.racing.com.horseboss.apiservice

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import java.util.ArrayList

import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.school.SchoolHead

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface SchoolJsApiService {
    /**
     * The leading slash resolves the path against the host root and drops any path in the base
     * URL; t carries the caller's timestamp.
     */
    @GET("/cnt/js/school/school_section_head_01.js")
    fun getSchoolHead(
        @Query("t") timestamp: String
    ): Observable<ArrayList<SchoolHead>>

    companion object Factory {
        fun create(): SchoolJsApiService {
            // Lenient mode lets Gson accept loosely formed JSON that strict parsing rejects.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // ToStringConverterFactory 可以回傳字串使用
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.schoolJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
                .create(SchoolJsApiService::class.java)
        }
    }
}
