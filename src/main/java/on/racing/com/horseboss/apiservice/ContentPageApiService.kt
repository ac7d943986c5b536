package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentPageApiService {

    /**
     * link is the article's own link; a relative one resolves against newsContentHost. The reply
     * stays raw text, a JSON array whose first element the caller reads as ContentData.
     */
    @GET
    fun getContentData(
        @Url link: String,
        @Query("mt") modTime: String
    ): Observable<String>

    companion object Factory {
        fun create(): ContentPageApiService {
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.newsContentHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build().create(ContentPageApiService::class.java)
        }
    }
}
