package on.racing.com.horseboss.apiservice

import android.app.Activity
import java.util.ArrayList
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictConf
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchasePredict
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.gson.tipser.FreeTipserResult

/**
 * The free tipser result and the public predict config are null when they can't be fetched. The
 * server timestamp comes back as a String, not a number.
 */
interface SuspendTipserApiManager {

    fun release()

    suspend fun getFreeTipserResult(raceDate: String): FreeTipserResult?

    suspend fun getResultHead(): ArrayList<ResultHead>

    suspend fun getUserInfo(activity: Activity): UserInfo

    suspend fun getPredictHead(activity: Activity): PredictHead

    suspend fun getPublicPredictConf(): PredictConf?

    suspend fun purchasePredict(
        activity: Activity,
        predictDetails: DetailsItem,
        predictHead: PredictHead
    ): PurchasePredict

    val tokenHolder: TokenHolder

    val raceTableApiManager: RaceTableApiManager

    val islandApiManager: IslandApiManager

    suspend fun getServerTimestamp(): String

}
