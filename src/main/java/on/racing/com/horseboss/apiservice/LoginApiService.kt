/*
 * Declares the account and OAuth endpoints: registration, verification and reset emails, Facebook
 * sign-up and login, token issue and refresh, password change and delete requests. create() builds
 * a new Retrofit client against the login host from the shared config and reuses ApiService's HTTP
 * client. Most calls send a RequestBody the caller has prepared and return the response as a
 * String. Facebook login and both token calls decode their response into Token.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import okhttp3.RequestBody
import on.racing.com.horseboss.apiservice.ConverterFactory.CustomGsonConverterFactory
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.island.Token
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LoginApiService {

    companion object Factory {
        fun create(): LoginApiService{
            // The host is read through safe calls on each create() call. Converters are consulted
            // in the order they are added, so the two before the Gson factory see each type first.
            return Retrofit.Builder()
                    .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.loginJsHost)
                    .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                    .addConverterFactory(ToStringConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .client(ApiService.builder.build())
                    .build().create(LoginApiService::class.java)

        }
    }

    @PUT("/api/mem/v1/users")
    fun registerAccount(@Header("Accept") accept: String,
                        @Header("appkey") appkey :String,
                        @Header("Content-Type") contentType: String,
                        @Body requestBody: RequestBody): Observable<String>
    @POST("/api/mem/v1/users/verify/email/send")
    fun sendVerifyEmail(@Header("appkey") appkey :String,
                        @Header("Content-Type") contentType: String,
                        @Body requestBody: RequestBody): Observable<String>


    /**
     * HTTP header names are case-insensitive, so Content-type here is the same header as
     * Content-Type in the other calls.
     */
    @PUT("/api/mem/v1/users/facebook/register")
    fun fbReg(@Header("appkey") appkey :String,
              @Header("Content-type") contentType: String,
              @Body requestBody: RequestBody): Observable<String>


    /**
     * Unlike the other calls, this one attaches no headers; all request data travels in the body.
     */
    @POST("/api/auth/v1/oauth/facebook")
    fun fblogin(@Body requestBody: RequestBody): Observable<Token>

    @POST("/api/mem/v1/users/pwd/reset/email/send")
    fun forgetPW(@Header("appkey") appkey :String,
                 @Header("Content-Type") contentType: String,
                 @Body requestBody: RequestBody): Observable<String>


    @POST("/api/auth/v1/oauth/token")
    fun getToken(@Header("Authorization") auth: String,
                 @Body requestBody: RequestBody): Observable<Token>

    /**
     * Same endpoint and signature as getToken; the two differ only in the body the caller builds.
     */
    @POST("/api/auth/v1/oauth/token")
    fun reFreshToken(@Header("Authorization") auth: String,
                 @Body requestBody: RequestBody): Observable<Token>

    @POST("/api/mem/v1/users/pwd/change")
    fun updateNewsPassword(@Header("Authorization") auth: String,
                           @Header("Content-Type") contentType: String,
                           @Body requestBody: RequestBody): Observable<String>

    /**
     * The user id fills the path, and the request has no body.
     */
    @POST("/api/mem/v1/users/sendDeleteEmail/{user_id}")
    fun requestDeleteAccount(@Header("Authorization") auth: String,
                             @Header("appkey") appkey :String,
                             @Header("Content-Type") contentType: String,
                                    @Path("user_id") userId: String): Observable<String>

}
