/*
 * Retrofit endpoints for the ad server. Each returns an Observable of the response body as a
 * String, and the arguments are sent as query parameters.
 */
package on.racing.com.horseboss.adController;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface API_OpenX {
    @GET("mobile/www/delivery/ax.php")
    Observable<String> getAOpenXAd(@Query("zoneid") String zoneId, @Query("source") String src, @Query("adVer") String adVer, @Query("api") String api, @Query("t") String t);
    @GET("ax.xml")
    Observable<String> getTestingXml();

}
