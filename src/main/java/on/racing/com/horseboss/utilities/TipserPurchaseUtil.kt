/*
 * Builds the two flows behind buying a predict: one checks the entry time against the server clock
 * and produces the payment-dialog data, and the other performs the purchase. Each flow makes its
 * API calls in sequence and sends an analytics event only after they succeed. Any exception
 * becomes a result value, with token-refresh failures kept separate. The dialog result also
 * carries the fetched PredictHead, which is the kind of value the purchase flow takes as input.
 */
package on.racing.com.horseboss.utilities

import android.app.Activity
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.RefreshTokenErrorException
import on.racing.com.horseboss.apiservice.SuspendTipserApiManager
import on.racing.com.horseboss.apiservice.SuspendTipserApiManagerImpl
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.gson.tipser.PaymentCheckingResult
import on.racing.com.horseboss.gson.tipser.PaymentDialogMeta
import on.racing.com.horseboss.gson.tipser.PurchasePredictResult
import on.racing.com.horseboss.log.CLog

class TipserPurchaseUtil {

    companion object {

        private const val TAG = "TipserPaymentUtil"

        fun getPurchaseDetailsFlow(
            activity: Activity,
            predictDetails: DetailsItem,
            api: SuspendTipserApiManager = SuspendTipserApiManagerImpl.create()
        ): Flow<PaymentCheckingResult> = flow {
            // The server timestamp is fetched first, so entry validity is judged by server time
            // and not the device clock.
            val serverTimestamp = api.getServerTimestamp()
            val tipser = api.getPredictHead(activity)

            // When entry is invalid, the user info is never requested and no analytics event is
            // sent. A null racedate is interpolated as the text "null".
            if (!TipserEntryUtil.checkIsValidToEntry(
                    serverTimestamp,
                    predictDetails,
                    "${tipser.racedate}"
                )
            ) {
                emit(PaymentCheckingResult.InvalidTime)
            } else {
                val userInfo = api.getUserInfo(activity)
                val paymentDetails =
                    createPaymentDialogMeta(userInfo, predictDetails, tipser)
                sendGaLog(GAUrchinKeyString.UserAction.showPrice, activity, predictDetails)
                emit(PaymentCheckingResult.ShowPaymentDialog(paymentDetails, tipser))
            }
        }.catch { e ->
            CLog.d(TAG, "getPurchaseDetailsFlow catch -> $e")
            // This catch sits after the flow body, so it covers the API calls, the dialog
            // formatting and sendGaLog. Each failure ends the flow with one result instead of
            // rethrowing.
            when (e) {
                is RefreshTokenErrorException -> {
                    emit(PaymentCheckingResult.RefreshTokenError)
                }
                else -> {
                    emit(PaymentCheckingResult.Error(e))
                }
            }
        }

        fun purchasePredictFlow(
            activity: Activity,
            predictDetails: DetailsItem,
            predictHead: PredictHead,
            api: SuspendTipserApiManager = SuspendTipserApiManagerImpl.create()
        ): Flow<PurchasePredictResult> = flow<PurchasePredictResult> {

            // The purchase call comes before the analytics log, so the purchase event is only
            // recorded once the purchase has returned.
            val predict = api.purchasePredict(activity, predictDetails, predictHead)
            sendGaLog(GAUrchinKeyString.UserAction.purchase, activity, predictDetails)
            emit(PurchasePredictResult.Success(predict))

        }.catch { e ->
            CLog.d(TAG, "purchasePredictFlow catch -> $e")
            when (e) {
                is RefreshTokenErrorException -> {
                    emit(PurchasePredictResult.RefreshTokenError)
                }
                else -> {
                    emit(PurchasePredictResult.Error(e))
                }
            }
        }

        @Suppress("SpellCheckingInspection")
        private fun createPaymentDialogMeta(
            userInfo: UserInfo, predictDetails: DetailsItem,
            predictHead: PredictHead
        ): PaymentDialogMeta {
            // With the pattern "#,###", a value of "1234567" becomes "1,234,567" and "12.5" rounds
            // to "12". An empty string shows "0", while non-numeric text throws and surfaces as an
            // Error result.
            val df = DecimalFormat("#,###")
            val ioncount =
                if (userInfo.coins.isNotEmpty()) df.format(userInfo.coins.toDouble()) else "0"
            val coinCount =
                if (predictDetails.coins.isNotEmpty()) df.format(predictDetails.coins.toDouble()) else "0"
            // A null content list yields an empty race string. Races 3 and 5 yield "3,5".
            val raceNo = predictHead.content?.map { it.raceno }.orEmpty().joinToString(",")
            val message =
                String.format(App.instance.getString(R.string.dialog_pay_msg_predict), raceNo)
            return PaymentDialogMeta(ioncount, coinCount, message)
        }

        suspend fun sendGaLog(
            userAction: String,
            activity: Activity,
            predictConfig: DetailsItem
        ) {
            // Analytics calls run on the main thread, and the suspending caller resumes on its own
            // context afterwards.
            withContext(Dispatchers.Main) {
                val templateKey: String =
                    GAUrchinKeyString.ScreenName.screenName_CheckOutPredict + userAction
                // If no template matches the screen name plus action key, nothing is logged and no
                // error is raised.
                val template = GAUrchinKeyString.checkOutPredictMap[templateKey]
                if (template != null) {
                    val gaData: GAData = GAData(template.first)
                    val urchinData: UrchinData = UrchinData(template.second)
                    // The GA label uses the placeholder "<predictno>", while the Urchin tag and
                    // title use "[predict_number]".
                    gaData.label =
                        gaData.label.replace("<predictno>", predictConfig.predictno)
                    urchinData.tag =
                        urchinData.tag.replace("[predict_number]", predictConfig.predictno)
                    urchinData.title =
                        urchinData.title.replace("[predict_number]", predictConfig.predictno)
                    GAHandler.gaLogAndUrchin(activity, gaData, urchinData)
                }
            }
        }
    }
}
