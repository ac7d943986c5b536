/*
 * Declares the Retrofit endpoint that posts a report as multipart form data, with four named text
 * fields plus any number of file parts. create builds the client from the report host in
 * BasicConfigIns, read at the moment it is called, so the config must already hold that host.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import on.racing.com.horseboss.data.config.BasicConfigIns
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AwsReportApiService {
    companion object Factory {
        fun create(): AwsReportApiService {
            // Retrofit tries converter factories in the order they are added, so
            // ToStringConverterFactory is consulted before Gson. Each call builds a new
            // OkHttpClient from ApiService.builder.
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.awsReportHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
            return retrofit.create(AwsReportApiService::class.java)
        }
    }

    @Multipart
    @POST("/cgi-bin/mobile/reportActionPush.cgi")
    fun postReport(@Part("content") rb_content: RequestBody,@Part("email") rb_email: RequestBody,
                   @Part("name") rb_name: RequestBody,@Part("phone") rb_phone: RequestBody,@Part media: List<@JvmSuppressWildcards MultipartBody.Part>): Observable<String>
}
