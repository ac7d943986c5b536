/*
 * Fetches a channel's list as raw text from the video host. create() takes the base URL from the
 * remote config and registers ToStringConverterFactory, so the String result is read as text.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApiService {

    /**
     * With no leading slash, this path resolves against the base URL's own path, and Retrofit
     * percent-encodes the channel value, including any slash.
     */
    @GET("xml/v2/{channel}")
    fun getOntvList(
        @Path("channel") channel: String,
        @Query("t") timestamp: String
    ): Observable<String>

    companion object Factory {
        fun create(): VideoApiService {
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.videoXmlHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
            return retrofit.create(VideoApiService::class.java)
        }

    }
}
