/*
 * Declares the live status GET endpoint and a factory that builds its Retrofit client from the
 * live status host in the shared config.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.config.Livestatus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveStatusApiService {
    @GET("/cnt/js/horsecalcLiveStatus.js")
    fun getLiveStatus(@Query("t") timestamp: String): Observable<List<Livestatus>>


    companion object Factory {
        fun create():LiveStatusApiService{
            // The !! throws if BasicConfigIns.config is null when create() runs. Body types are
            // offered to ApiService.nullOnEmptyConverterFactory first, then to Gson.
            return Retrofit.Builder()
                    .baseUrl(BasicConfigIns.config!!.remoteSetting.cdnHost.liveStatusHost)
                    .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(ApiService.builder.build())
                    .build().create(LiveStatusApiService::class.java)
        }
    }



}
