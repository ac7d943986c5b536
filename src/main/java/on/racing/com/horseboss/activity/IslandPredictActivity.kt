/*
 * Shows a prediction screen. Each resume shows a loading layer, logs analytics, starts background
 * music and runs a call chain: prediction config, then prediction head, then server timestamp,
 * then purchase transactions. When a purchase result exists, the chain logs a transaction event
 * and fills a horizontal snapping list with page dots. Each token-based call reruns itself after a
 * token refresh succeeds and forces logout if the refresh fails. Any error dismisses the loading
 * layer and ends the chain. Tapping the prediction card reruns the chain from the timestamp step,
 * and audio stops in onPause and finish.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandPredictBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchaseDetailsItem
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.adapter.PredictListAdapter
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.utilities.RacingAudioManager

class IslandPredictActivity : IslandCommonActivity(), View.OnClickListener {
    private lateinit var binding: ActivityIslandPredictBinding

    private val TAG = "IslandPredictActivity"

    private var firstload = true
    var predictListCenterAdapter: PredictListAdapter? = null
    /**
     * Set by the next callback of getPredictHead_2; getPredictTrans reads its racedate with `!!`.
     */
    lateinit var predictHead: PredictHead
    /**
     * Set from the first entry of the config details, so that list must be non-null and non-empty
     * when the config response arrives.
     */
    lateinit var predictConfig: DetailsItem
    /**
     * Stays null until a transaction response arrives. While it is null, the complete callback of
     * getPredictTrans skips building the list.
     */
    var purchaseResult: PurchaseDetailsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandPredictBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initToolbar(getString(R.string.section_name_predict))
        initInfoBtn { RemarkDialog(this@IslandPredictActivity, RemarkDialog.fileName.HTML_PREDICT, false).show() }

        getUserInfo()

        binding.btnPredictCard.setOnClickListener(this)
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun onResume() {
        super.onResume()
        // The loading layer is hidden again either by setupView or by any error callback in the
        // chain.
        binding.loadingLayer.display()
        val gaDataPair = GAUrchinKeyString.predicMap[ScreenName.screenName_Predict + UserAction.start]

        GAHandler.gaLogWithActionStart(this, gaDataPair!!.first, gaDataPair.second)

        RacingAudioManager.instance.playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_PROPHECY)

        getPredictConfig_2()
    }

    override fun onPause() {
        super.onPause()
        RacingAudioManager.instance.stopPlayer()
    }

    override fun finish() {
        super.finish()
        RacingAudioManager.instance.stopPlayer()
    }

    /**
     * Hides the loading layer and the card button, then attaches a new adapter in a horizontal
     * layout. The dots start at page 0 and are redrawn with each snapped position.
     */
    private fun setupView() {
        binding.loadingLayer.dismiss()
        binding.btnPredictCard.visibility = View.GONE

        with(binding.rvSnap) {

            layoutManager = LinearLayoutManager(this@IslandPredictActivity, LinearLayoutManager.HORIZONTAL, false)
            predictListCenterAdapter = PredictListAdapter(this@IslandPredictActivity)
            adapter = predictListCenterAdapter
            drawPageSelectionIndicators(0)
            setOnSnapListener {
                drawPageSelectionIndicators(it)
            }
        }
    }

    /**
     * Takes the first config detail as predictConfig, then moves on to the head.
     * refreshTokenSuccess reruns this same call, so it reads the token fields again.
     */
    private fun getPredictConfig_2() {
        apiManager.getPredictConfing(this,
            "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken,
            complete = { getPredictHead_2() },
            next = {
                predictConfig = it.details!![0]
            },
            error = {
                binding.loadingLayer.dismiss()
            },
            refreshTokenSuccess = {
                getPredictConfig_2()
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * On completion it goes on to the server timestamp; otherwise it only clears firstload.
     */
    private fun getPredictHead_2() {
        apiManager.getPredictHead(this,
            "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken,
            complete = {
                if (predictHead != null && predictConfig != null) {
                    getServerTimeStamp()
                } else
                    firstload = false
            },
            next = {
                predictHead = it
            },
            error = {
                binding.loadingLayer.dismiss()
            },
            refreshTokenSuccess = {
                getPredictHead_2()
            },
            refreshTokenError = {
                forceLogout()
            }
        )
    }

    /**
     * Only next continues the chain, and the timestamp value itself is not read here; complete
     * does nothing. This is also the entry point used by the card click.
     */
    fun getServerTimeStamp() {
        CLog.d("groot", "getServerTimeStamp()")
        apiManager.getServerTimeStamp(
            complete = { },
            next = { getPredictTrans() },
            error = { binding.loadingLayer.dismiss() }
        )
    }

    /**
     * Requests the "tips_boss" transactions for the head's race date and the config's predict
     * number, so both must already be set.
     */
    fun getPredictTrans() {
        apiManager.getPredictTrans(this,
            "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken,
            type = "tips_boss",
            racedate = predictHead.racedate!!,
            predictno = predictConfig.predictno,
            complete = {
                if (purchaseResult != null) {
                    sendGaLog(UserAction.transaction)
                    // setupView creates predictListCenterAdapter, so it must run before
                    // updateList. Otherwise the safe call would skip the update.
                    setupView()
                    predictListCenterAdapter?.updateList(purchaseResult!!)
                }
            },
            next = {
                CLog.d(TAG, "" + it)
                purchaseResult = it.details!!
            },
            error = { binding.loadingLayer.dismiss() },
            refreshTokenSuccess = { getPredictTrans() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Draws one dot for each item in purchaseResult.content, clearing the old dots first; only the
     * dot at mPosition gets the "on" drawable. Example: three items and position 1 give off, on,
     * off. setMargins takes pixels, so each dot gets 4 px of space on the left and right.
     */
    private fun drawPageSelectionIndicators(mPosition: Int) {
        if (binding.viewPagerCountDots != null) {
            binding.viewPagerCountDots.removeAllViews()
        }
        val dots: Array<ImageView?> = arrayOfNulls<ImageView>(purchaseResult?.content!!.size)
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            if (i == mPosition) {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.btn_slide_dot_on_blue))
            } else {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.btn_slide_dot_off_blue))
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(4, 0, 4, 0)
            binding.viewPagerCountDots.addView(dots[i], params)
        }
    }

    /**
     * Clears firstload, reruns the chain from the timestamp step, and plays the touch sound.
     */
    private fun preDictCardClickAction() {
        firstload = false
        getServerTimeStamp()
        RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_PROPHECY_TOUCH)
    }

    override fun onClick(v: View?) {

        // Only the prediction card's id is handled; clicks from other views do nothing.
        when (v!!.id) {
            R.id.btn_predict_card -> {
                preDictCardClickAction()
            }
        }
    }

    /**
     * Looks up the analytics pair by screen name plus action, wraps it in GAData and UrchinData,
     * and replaces the placeholders with the config's predict number before logging. The
     * replacement is case-sensitive: "<predictno>" in the label, "[predict_number]" in the tag and
     * title. Example: label "buy_<predictno>" with predictno "12" becomes "buy_12".
     */
    private fun sendGaLog(userAction: String) = GAUrchinKeyString.predicMap[ScreenName.screenName_Predict + userAction]!!.let {

        val gaData = GAData(it.first)
        val urchinData = UrchinData(it.second)

        gaData.label = gaData.label.replace("<predictno>", predictConfig.predictno, false)

        urchinData.tag = urchinData.tag.replace("[predict_number]", predictConfig.predictno, false)
        urchinData.title = urchinData.title.replace("[predict_number]", predictConfig.predictno, false)

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }
}
