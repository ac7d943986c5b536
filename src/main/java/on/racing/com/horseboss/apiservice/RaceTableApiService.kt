/*
 * Declares Retrofit endpoints that fetch race-day data files as JSON. Each call builds a relative
 * ".js" path from the race date and, for some calls, the race number, a folder or a group, and
 * adds a "t" query parameter. Factory.create binds the interface to a base URL made of the
 * configured racing data host followed by "calcdata/apps_data/", so every path below resolves
 * under that folder. Each method returns a cold Observable, so no request is sent until it is
 * subscribed, and each subscription sends its own request.
 */
package on.racing.com.horseboss.apiservice

import io.reactivex.Observable
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.Compwin
import on.racing.com.horseboss.gson.Dividend
import on.racing.com.horseboss.gson.History
import on.racing.com.horseboss.gson.IndexRatio
import on.racing.com.horseboss.gson.JockRace
import on.racing.com.horseboss.gson.JockResult
import on.racing.com.horseboss.gson.Morning
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.gson.OddsTime
import on.racing.com.horseboss.gson.OddsTop20
import on.racing.com.horseboss.gson.OddsWinPlace
import on.racing.com.horseboss.gson.OverseaDividend
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.OverseaStarter
import on.racing.com.horseboss.gson.ResultDetail
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.StabRace
import on.racing.com.horseboss.gson.StabResult
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.gson.Study
import on.racing.com.horseboss.gson.Tipser
import on.racing.com.horseboss.gson.realTimeOdds.OddsDouble
import on.racing.com.horseboss.gson.realTimeOdds.OddsF4f
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecast
import on.racing.com.horseboss.gson.realTimeOdds.OddsQtt
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinella
import on.racing.com.horseboss.gson.realTimeOdds.OddsTce
import on.racing.com.horseboss.gson.realTimeOdds.OddsTri
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("DEPRECATION")
interface RaceTableApiService {

    /**
     * Retrofit fills every occurrence of a placeholder, so raceDate sets both the folder and the
     * file name: raceDate "D" with t "T" requests "D/jock_race_D.js?t=T". The t value is only a
     * query parameter, so the file chosen depends on raceDate alone.
     */
    @GET("{racedate}/jock_race_{racedate}.js")
    fun getJockRace(
        @Path("racedate") raceDate: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<JockRace>>


    @GET("{racedate}/jock_result_{racedate}.js")
    fun getJockResult(
        @Path("racedate") raceDate: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<JockResult>>

    @GET("{racedate}/stab_race_{racedate}.js")
    fun getStabRace(
        @Path("racedate") raceDate: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<StabRace>>

    @GET("{racedate}/stab_result_{racedate}.js")
    fun getStabResult(
        @Path("racedate") raceDate: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<StabResult>>


    /**
     * Per-race files add raceNum after the date, so raceDate "D" and raceNum "3" give
     * "D/OddsFct_D_3.js". raceNum is inserted as given, so any formatting such as padding is up to
     * the caller.
     */
    @GET("{racedate}/OddsFct_{racedate}_{racenum}.js")
    fun getForecastOddsForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsForecast>

    @GET("{racedate}/OddsTce_{racedate}_{racenum}.js")
    fun getTceForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsTce>

    /**
     * Unlike the single-object odds calls around it, getDividend parses into a list, so its body
     * must be a JSON array for Gson to map it.
     */
    @GET("{racedate}/dividend_{racedate}_{racenum}.js")
    fun getDividend(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Dividend>>

    /**
     * getQPlOddsForRealTimeOdds and getQinOddsForRealTimeOdds both parse into OddsQuinella and
     * differ only in the file prefix, OddsQPl versus OddsQin.
     */
    @GET("{racedate}/OddsQPl_{racedate}_{racenum}.js")
    fun getQPlOddsForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsQuinella>


    @GET("{racedate}/OddsTri_{racedate}_{racenum}.js")
    fun getTriForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsTri>


    @GET("{racedate}/OddsQtt_{racedate}_{racenum}.js")
    fun getQttForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsQtt>


    @GET("{racedate}/OddsF4f_{racedate}_{racenum}.js")
    fun getF4fForRealTimeOdds(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OddsF4f>

    @GET("{racedate}/OddsDbl_{racedate}_{racenum}.js")
    fun getDblOddsForRealTimeOdds(
            @Path("racedate") raceDate: String,
            @Path("racenum") raceNum: String,
            @Query("t") timeStamp: String
    ): Observable<OddsDouble>

    @GET("{racedate}/OddsQin_{racedate}_{racenum}.js")
    fun getQinOddsForRealTimeOdds(
            @Path("racedate") raceDate: String,
            @Path("racenum") raceNum: String,
            @Query("t") timeStamp: String
    ): Observable<OddsQuinella>

    /**
     * index_ratio.js takes no path values, so it resolves directly under "calcdata/apps_data/",
     * and only t changes between calls.
     */
    @GET("index_ratio.js")
    fun getIndexRatio(
        @Query("t") timeStamp: String
    ): Observable<IndexRatio>

    @GET("{racedate}/compwin_{racedate}_{racenum}.js")
    fun getCompwin(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Compwin>>

    @GET("{racedate}/morncnt_{racedate}_{racenum}.js")
    fun getMorning(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Morning>>


    @GET("{racedate}/tips_{racedate}_{racenum}.js")
    fun getTipser(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Tipser>>

    @GET("{racedate}/history_{racedate}_{racenum}.js")
    fun getHistory(
        @Path("racedate") raceDate: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<History>>


    @GET("{racedate}/starter_{racedate}_{racenum}.js")
    fun getStarter(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Starter>>


    /**
     * result_head.js and dividend_head.js both sit at the top of the base folder and both parse
     * into ArrayList<ResultHead>, so the two files must share that element shape.
     */
    @GET("result_head.js")
    fun getResultHead(
        @Query("t") timeStamp: String
    ): Observable<ArrayList<ResultHead>>

    @GET("dividend_head.js")
    fun getDividendHead(
        @Query("t") timeStamp: String
    ): Observable<ArrayList<ResultHead>>

    @GET("{racedate}/study_{racedate}_{racenum}.js")
    fun getStudy(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<Study>>

    @GET("{racedate}/result_detail_{racedate}_{racenum}.js")
    fun getResultDetail(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<ResultDetail>>

    /**
     * The odds files sit one level deeper, under "odds/{folder}", and their file names carry only
     * raceNum. For example, raceDate "D", folder "F" and raceNum "3" give "D/odds/F/winodds_3.js".
     * Retrofit URL-encodes path values, so a "/" inside folder becomes "%2F" and does not add a
     * level.
     */
    @GET("{racedate}/odds/{folder}/winodds_{racenum}.js")
    fun getWinOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsWinPlace>>


    @GET("{racedate}/odds/{folder}/placeodds_{racenum}.js")
    fun getPlaceOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsWinPlace>>

    /**
     * getQuinellaOdds, getQuinellaPlaceOdds and getDoubleOdds all parse into OddsQuinellaDouble
     * and differ only in the qinodds, qplodds and dblodds prefixes.
     */
    @GET("{racedate}/odds/{folder}/qinodds_{racenum}.js")
    fun getQuinellaOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsQuinellaDouble>>

    @GET("{racedate}/odds/{folder}/qplodds_{racenum}.js")
    fun getQuinellaPlaceOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsQuinellaDouble>>

    @GET("{racedate}/odds/{folder}/dblodds_{racenum}.js")
    fun getDoubleOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsQuinellaDouble>>

    /**
     * This call and the next three (ffodds, tceodds, triodds) all parse into ArrayList<OddsTop20>
     * from the same "odds/{folder}" location.
     */
    @GET("{racedate}/odds/{folder}/qttodds_{racenum}.js")
    fun getCompareQttOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsTop20>>

    @GET("{racedate}/odds/{folder}/ffodds_{racenum}.js")
    fun getFirstFourOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsTop20>>

    @GET("{racedate}/odds/{folder}/tceodds_{racenum}.js")
    fun getTierceOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsTop20>>

    @GET("{racedate}/odds/{folder}/triodds_{racenum}.js")
    fun getTrioOdds(
        @Path("racedate") raceDate: String,
        @Path("folder") folder: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsTop20>>

    /**
     * The odds_time file name has no date in it, so raceDate "D" and racenum "3" give
     * "D/odds_time_3.js".
     */
    @GET("{racedate}/odds_time_{racenum}.js")
    fun getOddsTime(
        @Path("racedate") raceDate: String,
        @Path("racenum") racenum: String,
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OddsTime>>


    /**
     * Oversea files put group between the date and the race: raceDate "D", group "G" and raceNum
     * "3" give "D/os_dividend_D_G_3.js". The body parses into a single OverseaDividend, not a
     * list.
     */
    @GET("{racedate}/os_dividend_{racedate}_{group}_{racenum}.js")
    fun getOverseaDividend(
        @Path("racedate") raceDate: String,
        @Path("group") group: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OverseaDividend>

    @GET("os_head.js")
    fun getOverseaHead(
        @Query("t") timeStamp: String
    ): Observable<ArrayList<OverseaHead>>

    /**
     * Same path shape as getOverseaDividend but with the os_starter prefix, parsed into a single
     * OverseaStarter.
     */
    @GET("{racedate}/os_starter_{racedate}_{group}_{racenum}.js")
    fun getOverseaStarter(
        @Path("racedate") raceDate: String,
        @Path("group") group: String,
        @Path("racenum") raceNum: String,
        @Query("t") timeStamp: String
    ): Observable<OverseaStarter>

    companion object Factory {
        // create reads BasicConfigIns each time it is called, so the config must be loaded first.
        // A null anywhere in that chain becomes the text "null" in front of "calcdata/apps_data/"
        // through Kotlin string concatenation, and Retrofit rejects that base URL with an
        // exception. The base ends in "/", and the paths above have no leading "/", so they are
        // appended after it.
        fun create(): RaceTableApiService {
            // Retrofit tries converter factories in the order they were added and uses the first
            // one that returns a converter, so ApiService.nullOnEmptyConverterFactory sees each
            // response body before Gson does.
            val retrofit = Retrofit.Builder()
                .baseUrl(BasicConfigIns.config?.remoteSetting?.cdnHost?.racingDataJsHost + "calcdata/apps_data/")
                .addConverterFactory(ApiService.nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ApiService.builder.build())
                .build()
            // The result implements every method above. With the RxJava2 adapter from create(),
            // each call runs synchronously on the subscribing thread, so callers choose the thread
            // with subscribeOn, and a non-2xx status arrives through onError.
            return retrofit.create(RaceTableApiService::class.java)
        }
    }
}
