/*
 * Declares the Retrofit endpoint for a section's video XML and builds a client that parses it with
 * SimpleXML, taking the base URL from the remote CDN config when create runs.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable

import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.school.SchoolVideo

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SchoolXmlApiService {
    /**
     * There is no leading slash, so the path is appended to the base URL's own path, which
     * therefore needs a trailing slash; an id of 5 requests xml/v2/channel_5_1.xml.
     */
    @GET("xml/v2/channel_{section_id}_1.xml")
    fun getVideo(
        @Path("section_id") id: String,
        @Query("t") timestamp: String
    ): Observable<SchoolVideo>

    companion object Factory {
        fun create(): SchoolXmlApiService {
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.schoolListXmlHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
                .create(SchoolXmlApiService::class.java)
        }
    }
}
