/*
 * Turns the callback-based island and race-table API managers into suspend functions, and adds two
 * direct Retrofit calls whose base URLs come from the remote config. Each callback method wraps
 * one manager call in suspendCancellableCoroutine and completes it through CoroutineUtil's
 * "IfActive" resume helpers. Authenticated calls read the access token, app id and refresh token
 * from TokenHolder on every attempt. When a manager reports a successful token refresh, a local
 * execute function calls itself again, so the same continuation is completed by whichever attempt
 * succeeds or fails for good.
 */
package on.racing.com.horseboss.apiservice

import android.app.Activity
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictConf
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchasePredict
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.gson.tipser.FreeTipserResult
import on.racing.com.horseboss.utilities.CoroutineUtil
import retrofit2.HttpException

/**
 * 以 suspend fun 包裝 callback 形式的 API managers
 */
class SuspendTipserApiManagerImpl(
    override val islandApiManager: IslandApiManager,
    override val raceTableApiManager: RaceTableApiManager,
    override val tokenHolder: TokenHolder
) : SuspendTipserApiManager {

    /**
     * Every default is built when create is called without arguments; the TokenHolder reads the
     * default SharedPreferences of App.instance.
     */
    companion object {
        /**
         * 以預設的 API managers 與 TokenHolder 建立實例
         */
        fun create(
            islandApiManager: IslandApiManager = IslandApiManager.create(),
            raceTableApiManager: RaceTableApiManager = RaceTableApiManager.create(),
            tokenHolder: TokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        ) = SuspendTipserApiManagerImpl(
            islandApiManager,
            raceTableApiManager,
            tokenHolder
        )
    }

    /**
     * Disposes both callback managers; the per-call Retrofit services in the two CDN methods are
     * not held here, so there is nothing else to release.
     */
    override fun release() {
        islandApiManager.dispose()
        raceTableApiManager.dispose()
    }

    /**
     * Builds a fresh service on each call, with its base URL taken from the free-tipser CDN host;
     * a missing config passes a null baseUrl. Any failure yields null instead of an exception,
     * except for cancellation.
     */
    override suspend fun getFreeTipserResult(raceDate: String): FreeTipserResult? {
        return try {
            val config = BasicConfigIns.config
            val islandTipsService = IslandTipserApiService.create(
                baseUrl = config?.remoteSetting?.cdnHost?.freeTipserHost
            )
            val response = islandTipsService.getFreeTipserResult(raceDate)
            // A response with a null body is turned into an HttpException, which the generic catch
            // below turns into a null return value.
            response.body() ?: throw HttpException(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Follows the same pattern as getFreeTipserResult, using the public-predict-conf CDN host: a
     * null body or any error returns null, and cancellation is rethrown.
     */
    override suspend fun getPublicPredictConf(): PredictConf? {
        try {
            val config = BasicConfigIns.config
            val islandTipsService = IslandTipserApiService.create(
                baseUrl = config?.remoteSetting?.cdnHost?.publicPredictConfhost
            )
            val response = islandTipsService.getPublicPredictConf()
            return response.body() ?: throw HttpException(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Resumes with only the serverTime field of the result; the complete callback is ignored, and
     * an error is rethrown to the caller as an exception.
     */
    override suspend fun getServerTimestamp(): String {
        return suspendCancellableCoroutine<String> { continuation ->
            islandApiManager.getServerTimeStamp(
                complete = {},
                next = { result ->
                    CoroutineUtil.resumeSuccessIfActive(continuation, result.serverTime)
                },
                error = { e ->
                    CoroutineUtil.resumeFailureIfActive(continuation, e)
                }
            )

        }
    }


    /**
     * The Bearer header and refresh token are read inside executePredictHead, so a retry after
     * refreshTokenSuccess sends the newly stored token instead of the one from the first attempt.
     */
    override suspend fun getPredictHead(activity: Activity): PredictHead {
        return suspendCancellableCoroutine<PredictHead> { continuation ->
            fun executePredictHead(activity: Activity) {
                islandApiManager.getPredictHead(
                    context = activity,
                    auth = "Bearer ${tokenHolder.accessToken}",
                    appkey = tokenHolder.appId,
                    refreshToken = tokenHolder.refreshToken,
                    complete = {
                    },
                    next = { v ->
                        CoroutineUtil.resumeSuccessIfActive(continuation, v)
                    },
                    error = { e ->
                        val msg = e.message
                        when {
                            // An M0306 message, or no message at all, leaves the continuation
                            // unresumed; it then stays suspended until refreshTokenSuccess
                            // retries, refreshTokenError fails it with RefreshTokenErrorException,
                            // or the caller is cancelled.
                            msg == null || msg.contains("M0306") -> {
                                // 這邊不用在執行
                            }
                            else -> CoroutineUtil.resumeFailureIfActive(continuation, e)
                        }
                    },
                    refreshTokenSuccess = {
                        executePredictHead(activity)
                    },
                    refreshTokenError = {
                        CoroutineUtil.resumeFailureIfActive(continuation, RefreshTokenErrorException())
                    }
                )
            }

            // Starts the first attempt; each successful refresh starts one more attempt through
            // the same local function.
            executePredictHead(activity)
        }
    }

    /**
     * Same retry flow as getPredictHead, but the app id is passed positionally as the payload
     * argument.
     */
    override suspend fun getUserInfo(activity: Activity): UserInfo {
        return suspendCancellableCoroutine<UserInfo> { continuation ->


            fun executeUserInfo(activity: Activity) {
                val payload = tokenHolder.appId
                islandApiManager.getUserInfo(
                    activity,
                    "Bearer ${tokenHolder.accessToken}",
                    payload,
                    complete = {
                    },
                    next = { v ->
                        CoroutineUtil.resumeSuccessIfActive(continuation, v)
                    },
                    error = { e ->
                        when {
                            // Here the error callback gives a String, not a Throwable, so a
                            // non-M0306 error is wrapped in a RuntimeException before failing the
                            // continuation.
                            e.contains("M0306") -> {
                                // 這邊不用在執行
                            }
                            else -> CoroutineUtil.resumeFailureIfActive(continuation, RuntimeException(e))
                        }
                    },
                    refreshTokenSuccess = {
                        executeUserInfo(activity)
                    },
                    refreshTokenError = {
                        CoroutineUtil.resumeFailureIfActive(continuation, RefreshTokenErrorException())
                    }
                )
            }

            executeUserInfo(activity)
        }
    }

    /**
     * Sends the fixed product code "tips_boss", the head's race date as a string and the item's
     * predict number; the retry after a token refresh reuses the same head and item.
     */
    override suspend fun purchasePredict(
        activity: Activity,
        predictDetails: DetailsItem,
        predictHead: PredictHead
    ): PurchasePredict {

        val result = suspendCancellableCoroutine<PurchasePredict> { continuation ->

            fun executePurchasePredict(
                head: PredictHead,
                item: DetailsItem,
                activity: Activity,
            ) {
                val payload = tokenHolder.appId
                islandApiManager.getPurchasePredict(
                    activity,
                    "Bearer ${tokenHolder.accessToken}",
                    payload,
                    tokenHolder.refreshToken,
                    "tips_boss",
                    "${head.racedate}",
                    item.predictno,
                    complete = {

                    },
                    next = { v ->
                        CoroutineUtil.resumeSuccessIfActive(continuation, v)
                    },
                    error = { e ->
                        val msg = e.message
                        when {
                            // M0306 or a null message is left for the refresh callbacks to settle;
                            // any other error fails the purchase with the original Throwable.
                            msg == null || msg.contains("M0306") -> {
                                // 這邊不用在執行
                            }
                            else -> CoroutineUtil.resumeFailureIfActive(continuation, e)
                        }
                    },
                    refreshTokenSuccess = {
                        executePurchasePredict(head, item, activity)
                    },
                    refreshTokenError = {

                        CoroutineUtil.resumeFailureIfActive(continuation, RefreshTokenErrorException())
                    }
                )
            }

            // The first attempt runs with the caller's arguments; the result is only assigned once
            // some attempt resumes the continuation.
            executePurchasePredict(predictHead, predictDetails, activity)
        }

        return result
    }

    /**
     * Needs no token and has no refresh path: the list from next is returned as is, and an error
     * becomes a thrown exception.
     */
    override suspend fun getResultHead(): ArrayList<ResultHead> {
        return suspendCancellableCoroutine<ArrayList<ResultHead>> { continuation ->
            raceTableApiManager.getResultHead(
                complete = {

                },
                next = { result: ArrayList<ResultHead> ->
                    CoroutineUtil.resumeSuccessIfActive(continuation, result)
                },
                error = { e ->
                    CoroutineUtil.resumeFailureIfActive(continuation, e)
                }
            )
        }
    }

}
