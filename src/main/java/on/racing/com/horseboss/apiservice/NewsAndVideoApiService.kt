/*
 * Declares the daily news list GET endpoint and a factory that builds its Retrofit client from the
 * news host in the shared config.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import java.util.ArrayList
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.newsAndVideo.News
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsAndVideoApiService {

    /**
     * Date and page fill the path and the timestamp is added as t. For example, date D, page 1 and
     * timestamp T give /bknrac/bkn/js/D/news_dailyList_1.js?t=T.
     */
    @GET("/bknrac/bkn/js/{Date}/news_dailyList_{page}.js")
    fun getNews(
        @Path("Date") date: String,
        @Path("page") page: Int,
        @Query("t") timestamp: String
    ): Observable<ArrayList<News>>

    companion object Factory {
        fun create(): NewsAndVideoApiService {
            // The !! throws if the config has not been loaded when create() runs.
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config!!.remoteSetting.cdnHost.newsJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build().create(NewsAndVideoApiService::class.java)
        }
    }



}
