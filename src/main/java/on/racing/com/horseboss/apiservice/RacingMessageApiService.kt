/*
 * Declares the message endpoints and binds them to the configured push message host. The paths
 * start with "/", so Retrofit resolves them from the host root and drops any path in pushMsgHost.
 * Converters are tried in order: nullOnEmptyConverterFactory first, then ToStringConverterFactory,
 * then Gson.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.island.RacingMessage
import on.racing.com.horseboss.gson.island.RacingMessageContent
import on.racing.com.horseboss.gson.message.ShortMsg
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RacingMessageApiService {
    @GET("/message/hk/js/hrscalc_List.js")
    fun getRacingMessage(
            @Query("t") timeStamp: String
    ):Observable<RacingMessage>


    /**
     * The id fills both placeholders, so id "X" requests "/message/hk/js/X/X.js".
     */
    @GET("/message/hk/js/{horseCalcId}/{horseCalcId}.js")
    fun getMessageContent(
            @Path("horseCalcId") id: String,
            @Query("t") timeStamp: String
    ):Observable<RacingMessageContent>

    @GET("/message/hk/js/{pid}.js")
    fun getMessageShortJS(
            @Path("pid") id: String,
            @Query("t") timeStamp: String
    ):Observable<List<ShortMsg>>



    companion object Factory{
        // Reads pushMsgHost each time it is called, so the config must be loaded first.
        fun create(): RacingMessageApiService{
            val retrofit = Retrofit.Builder()
                    .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.pushMsgHost)
                    .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                    .addConverterFactory(ToStringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(ApiService.builder.build())
                    .build()

            return retrofit.create(RacingMessageApiService::class.java)
        }
    }
}
