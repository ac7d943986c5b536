/*
 * Gates entry to the prediction menu behind a purchase check. On creation it loads the prediction
 * config, then the prediction head, then server time, and only if TipserEntryUtil accepts that
 * time does it query the transaction for this race date and prediction number. Each step starts
 * the next from its first callback, so later steps rely on predictConfig and predictHead being
 * set. The automatic first pass runs with firstload true, which keeps dialogs and navigation
 * silent. A card tap reruns the check from server time with firstload false, so a found
 * transaction opens the menu and a 0510 error offers payment.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandPredictTipserWelcomeBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictConf
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchaseDetailsItem
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.MessageDialog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.utilities.TipserEntryUtil

class IslandPredictTipserWelcomeActivity : IslandCommonActivity(), View.OnClickListener {
    private val TAG = "IslandPredictTipserWelcomeActivity"
    override fun getTAG() = TAG

    private lateinit var binding: ActivityIslandPredictTipserWelcomeBinding
    /**
     * Set by the transaction query or by a purchase. When it is non-null after the query, a
     * user-triggered pass navigates to the menu.
     */
    var purchaseResult: PurchaseDetailsItem? = null

    lateinit var predictConfig: DetailsItem
    lateinit var predictHead: PredictHead
    /**
     * Becomes true only after both the config and head requests have finished, and until then card
     * taps do nothing.
     */
    private var isConfigLoaded = false
    /**
     * Starts true so the automatic load after onCreate shows no dialog and opens nothing. It is
     * cleared by a card tap once loading is done, or by the head step's null branch.
     */
    private var firstload: Boolean = true

    private var paymentDialog: PaymentDialog? = null
    private var messageDialog: MessageDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandPredictTipserWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val title = getString(R.string.section_name_predict_set)
        initToolbar(title)
        initInfoBtn { RemarkDialog(this, RemarkDialog.fileName.HTML_PREDICT_MENU, false).show() }
        getPredictConfig_2()

        binding.btnPredictTipsCard.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        val gaType =
            GAUrchinKeyString.checkOutPredictMap[ScreenName.screenName_CheckOutPredict + UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogWithActionStart(this, gaType.first, gaType.second)
        getUserInfo()
    }

    override fun onClick(v: View) {
        if (isConfigLoaded) {
            // Clearing firstload before rerunning the check makes the same chain show dialogs and
            // navigate this time.
            firstload = false
            getServerTimeStamp()
        }
    }

    private fun getPredictConfig_2() {
        binding.loadingLayer.display()
        // The callbacks are positional: the first chains the next request, the second stores the
        // payload, the third handles errors, the fourth reissues this same request and the fifth
        // logs out.
        apiManager.getPredictConfing(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, tokenHolder.refreshToken,
            {
                binding.loadingLayer.dismiss()
                getPredictHead_2()
            },
            { data: PredictConf ->
                predictConfig = data.details!![0]
            },
            {
                // On error the chain stops here, so the head request never runs and isConfigLoaded
                // stays false.
                binding.loadingLayer.dismiss()
            },
            {
                getPredictConfig_2()
            },
            {
                forceLogout()
            }

        )
    }

    private fun getPredictHead_2() {
        apiManager.getPredictHead(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, tokenHolder.refreshToken,
            {
                if (predictHead == null || predictConfig == null) {
                    sendGaLog(UserAction.na)
                    firstload = false
                } else {
                    isConfigLoaded = true
                    getServerTimeStamp()
                }
            },
            { data ->
                predictHead = data
            },
            {
            },
            {
                getPredictHead_2()
            },
            { forceLogout() }

        )
    }

    fun getServerTimeStamp() {
        CLog.d("groot","getServerTimeStamp()")
        apiManager.getServerTimeStamp(
            {},
            { data ->
                val entry = TipserEntryUtil.checkIsValidToEntry(data.serverTime,predictConfig,predictHead.racedate + "")
                if (entry) {
                    getPredictTrans()
                } else {
                    sendGaLog(UserAction.na)
                    // Past race day (the window's close in TipserEntryUtil) the sale has ended.
                    if (data.serverTime > "${predictHead.racedate}235959") {
                        if (!firstload) showMessageDialog(predictConfig.afterMessage)
                        // The info text is always updated, but the dialog appears only on a
                        // user-triggered pass.
                        binding.txtPredictInfo.setText(predictConfig.afterMessage)
                    } else {
                        if (!firstload) showMessageDialog(predictConfig.message)
                        binding.txtPredictInfo.setText(predictConfig.message)
                    }
                }
            },
            {}
        )
    }

    private fun getPredictTrans() {
        apiManager.getPredictTrans(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, tokenHolder.refreshToken,
            "tips_boss", predictHead.racedate!!, predictConfig.predictno,
            {
                // Navigation needs both a stored transaction result and a user tap, so the
                // automatic first pass only records the result.
                if (purchaseResult != null) {
                    if (!firstload) startActivity(Intent(this, IslandPredictTipserActivity::class.java))
                }
            },
            { data ->
                CLog.d(TAG, "" + data)
                purchaseResult = data.details!!
            },
            { e ->
                binding.txtPredictInfo.setText(getString(R.string.island_predict_price, predictConfig.coins))
                if ("${e.message}".contains("0510") && !firstload) showPaymentDialog()
            }, {
                getPredictTrans()
            }, {
                forceLogout()
            }
        )
    }

    private fun purchasePredict() {
        apiManager.getPurchasePredict(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, tokenHolder.refreshToken,
            "tips_boss", predictHead.racedate!!, predictConfig.predictno,
            {
                sendGaLog(UserAction.purchase)
                binding.loadingLayer.dismiss()
                // After a successful purchase the menu opens whatever firstload holds, since a
                // purchase starts only from the payment dialog or its own retry.
                startActivity(Intent(this, IslandPredictTipserActivity::class.java))
            },
            { data ->
                purchaseResult = data.details!!
            },
            { e ->
                binding.loadingLayer.dismiss()
            }, {
                purchasePredict()
            }, {
                forceLogout()
            }
        )
    }

    private fun showMessageDialog(msg_content: String) {
        if (messageDialog != null) {
            // A dialog that is already visible is kept, so repeated checks never stack message
            // dialogs.
            if (messageDialog!!.isShowing) return
        }
        messageDialog = MessageDialog(this, msg_content)
        messageDialog!!.show()
    }

    private fun showPaymentDialog(){
        apiManager.getUserInfo(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId,
            {},
            { data ->
                CLog.d(TAG, "displayPurchaseDialog next: " + data)
                // The grouping pattern turns 12345 into 12,345, while null or empty coin strings
                // keep the default 0.
                var format = DecimalFormat("#,###")
                var userCoin: String = "0"
                var requiredCoin: String = "0"
                if (data.coins != null && data.coins!!.length > 0) {
                    userCoin = format.format(data.coins!!.toDouble())
                }
                if (predictConfig.coins != null && predictConfig.coins!!.length > 0) {
                    requiredCoin = format.format(predictConfig.coins!!.toDouble())
                }
                try {
                    if (paymentDialog != null) {
                        if (paymentDialog!!.isShowing) {
                            // A dialog still visible from an earlier tap is closed before a new
                            // one is built with fresh balances.
                            paymentDialog!!.dismiss()
                        }
                    }
                    val raceNoList = ArrayList<Any?>()
                    for (item in predictHead.content!!) {
                        raceNoList.add(item.raceno)
                    }
                    // Race numbers from every content item are joined with commas, so items with
                    // raceno 1, 3 and 5 give 1,3,5, which fills the placeholder in the payment
                    // message.
                    val raceNo = raceNoList.joinToString(",")
                    val msgFormat = String.format(getString(R.string.dialog_pay_msg_predict), raceNo)
                    sendGaLog(UserAction.showPrice)
                    paymentDialog = PaymentDialog(this, userCoin, requiredCoin, msgFormat,
                        {
                            // The loading layer is shown before purchasing, and purchasePredict
                            // dismisses it on both completion and error.
                            binding.loadingLayer.display()
                            purchasePredict()
                            paymentDialog!!.dismiss()
                        })
                    paymentDialog!!.show()
                } catch (e: Exception) {
                    // Any failure while building the dialog, such as an absent content list, is
                    // only logged and no dialog appears.
                    CLog.d(TAG, "displayPurchaseDialog: " + e)
                }
            },
            {},
            {},
            { forceLogout() }
        )
    }

    private fun sendGaLog(userAction: String) {
        // The key is the screen name plus the given action and must match an entry, or the cast
        // throws. The label, tag and title placeholders are then filled with the configured
        // prediction number before logging.
        val gaType = GAUrchinKeyString.checkOutPredictMap[ScreenName.screenName_CheckOutPredict + userAction] as Pair<GAData, UrchinData>
        var ga = GAData(gaType.first)
        var urchin = UrchinData(gaType.second)
        ga.label = ga.label.replace("<predictno>", predictConfig.predictno)
        urchin.tag = urchin.tag.replace("[predict_number]", predictConfig.predictno)
        urchin.title = urchin.title.replace("[predict_number]", predictConfig.predictno)
        GAHandler.gaLogAndUrchin(this, ga, urchin)
    }
}
