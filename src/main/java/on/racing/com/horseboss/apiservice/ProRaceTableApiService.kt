/*
 * Declares two POST calls on the same path, both returning the raw response body as a String. A
 * factory builds their client against the host from the shared config. getDividend sends the same
 * queries as getPro plus dividenddate.
 */
package on.racing.com.horseboss.apiservice

import com.google.gson.GsonBuilder
import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ProRaceTableApiService {
    companion object Factory {

        fun create(): ProRaceTableApiService {
            // Lenient parsing lets Gson accept malformed JSON, such as unquoted names or
            // single-quoted strings.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // ToStringConverterFactory is added before the lenient Gson converter, so it is asked
            // first for every body type.
            return Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.userinfoJsHost)
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build().create(ProRaceTableApiService::class.java)

        }
    }
   @POST("/horseBoss/app/pro.html")
    fun getPro(@Header("Authorization")auth:String
              , @Header("appid")appid :String
              , @Query("type") type :String
              , @Query("racedate") raceDate :String
              , @Query("raceno") raceNum :String ) : Observable<String>

   /**
    * Queries follow parameter order, so dividenddate comes last in the URL.
    */
   @POST("/horseBoss/app/pro.html")
    fun getDividend(@Header("Authorization")auth:String
              , @Header("appid")appid :String
              , @Query("type") type :String
              , @Query("racedate") raceDate :String
              , @Query("raceno") raceNum :String
              , @Query("dividenddate") dividendDate :String) : Observable<String>
}
