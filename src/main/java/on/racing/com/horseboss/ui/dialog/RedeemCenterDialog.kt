/*
 * Shows a redeem-code dialog over an Activity that the user cannot dismiss by tapping outside or
 * pressing back. The confirm button logs an analytics event, then posts the code with the stored
 * bearer token through IslandApiManager. The parsed GiftData reply starts RedeemPopUpDialog as a
 * separate activity for success or failure, and on success the caller's RedeemListener refreshes
 * user info. A second button opens the configured Facebook page host, either in an external
 * browser or in WebViewActivity, depending on a prefix list from BasicConfigIns. The binding and
 * tokenHolder are set in onCreate, so the click handlers and sendRedeemCode depend on onCreate
 * having run first.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.preference.PreferenceManager

import com.google.gson.Gson

import java.io.Serializable

import on.racing.com.horseboss.activity.WebViewActivity
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.RedeemCenterLayoutBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.island.GiftData

/**
 * context may be null; the click handlers and sendRedeemCode return early or use safe calls when
 * activityContext is null, and _screenName becomes the analytics screen name for a successful
 * redemption.
 */
class RedeemCenterDialog(context: Activity?, _screenName: String, listener: RedeemListener) :
    AlertDialog(context) {
    private var _binding: RedeemCenterLayoutBinding? = null
    /**
     * Valid only between onCreate and onDetachedFromWindow; reading it outside that span throws
     * through the !!.
     */
    private val binding get() = _binding!!
    private var screenName = ""
    private val apiManager = IslandApiManager.create()
    private val _listener = listener
    val activityContext: Activity? = context
    /**
     * Set in onCreate; sendRedeemCode reads accessToken and appId from it, so a request must not
     * be sent before onCreate.
     */
    private lateinit var tokenHolder: TokenHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RedeemCenterLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(sharedPreferences)
        // Touching outside and the back key cannot close the dialog, which leaves the close button
        // as the way out that also disposes apiManager.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A transparent window background lets the layout's own artwork show instead of the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Let the dialog take focus and show the soft keyboard for the code field
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Sizes are applied before the first layout pass, then the click handlers are attached;
        // both need the binding inflated above.
        initView()
        configBtn()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the binding and the views it holds; any later read of binding throws.
        _binding = null
    }

    private fun initView() {
        // Every size here comes from App.instance.calcPx with 1080.0 as the first argument; only
        // the code field keeps a WRAP_CONTENT height.
        binding.editCode.layoutParams.width = App.instance.calcPx(1080.0, 498.0)
        binding.editCode.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.horseFbBtn.layoutParams.width = App.instance.calcPx(1080.0, 530.0)
        binding.horseFbBtn.layoutParams.height = App.instance.calcPx(1080.0, 104.0)
        binding.btnRedeemConfirm.layoutParams.width = App.instance.calcPx(1080.0, 209.0)
        binding.btnRedeemConfirm.layoutParams.height = App.instance.calcPx(1080.0, 80.0)
        binding.fbText.layoutParams.width = App.instance.calcPx(1080.0, 468.0)
        binding.fbText.layoutParams.height = App.instance.calcPx(1080.0, 39.0)
        (binding.btnClose.layoutParams as RelativeLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
    }

    private fun configBtn() {
        var that = this

        binding.horseFbBtn.setOnClickListener {
            val domainLocalbrowserArr = BasicConfigIns.config?.remoteSetting?.domainLocalbrowserArr
            // If the page host starts with any configured prefix, it opens in an external browser;
            // otherwise it opens in WebViewActivity, as it does when the prefix list is absent.
            // The !! calls throw when the config or the host is null.
            if (that.findString(
                    domainLocalbrowserArr ?: emptyList(),
                    BasicConfigIns.config!!.remoteSetting.cdnHost.facebookPageHost!!
                )
            ) {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.setData(Uri.parse(BasicConfigIns.config!!.remoteSetting.cdnHost.facebookPageHost))
                that.activityContext?.startActivity(browserIntent)
            } else {
                val gameWebView = Intent(
                    that.activityContext,
                    WebViewActivity::class.java
                )
                gameWebView.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                gameWebView.putExtra("link", BasicConfigIns.config!!.remoteSetting.cdnHost.facebookPageHost)
                that.activityContext?.startActivity(gameWebView)
            }
        }
        binding.btnRedeemConfirm.setOnClickListener {
            if (that.activityContext == null) {
                return@setOnClickListener
            }
            val str = binding.editCode.text
            // An empty field does nothing: no event is logged and no request is sent.
            if (str.length > 0) {
                // The redeemSend entry must exist in redeemMap, or the !! throws before the
                // request goes out.
                val ga = GAUrchinKeyString.redeemMap[GAUrchinKeyString.UserAction.redeemSend]
                GAHandler.gaLogAndUrchinOnlyEvent(
                    that.activityContext, ga!!.first, ga!!.second
                )
                that.sendRedeemCode(binding.editCode.text.toString())
            }
        }

        binding.btnClose.setOnClickListener {
            // Releases the API manager first, then closes the dialog.
            that.apiManager.dispose()
            that.dismiss()
        }
    }

    // True when str starts with any non-empty prefix in arr
    private fun findString(arr: List<String>, str: String): Boolean {
        var len = arr.size
        for (i in 0..<len) {
            // Empty prefixes are skipped, since every string starts with an empty one. Example:
            // arr ["", "ab"] with str "abc" returns true on the second entry, and with "xabc"
            // returns false.
            if (arr[i].length > 0) {
                if (str.startsWith(arr[i])) {
                    return true
                }
            }
        }
        return false
    }

    private fun sendRedeemCode(code: String) {
        val context = activityContext
        if (context == null) {
            return
        }
        val that = this
        // Builds a bearer-scheme value: an accessToken of "t1" gives "Bearer t1".
        val accessToken = "Bearer ${tokenHolder.accessToken}"
        // The second callback parses the reply. The third calls this method again with the same
        // code, and the other two are empty.
        apiManager.sendRedeemCode(
            context,
            code,
            accessToken,
            tokenHolder.appId,
            {},
            { result1: String ->
                val responseData =
                    Gson().fromJson(
                        result1,
                        GiftData::class.java,
                    )
                // Gson yields null for an empty body, which leaves the dialog open with no
                // feedback. Any message other than exactly "Success" opens the failure popup.
                if (responseData != null) {
                    if (responseData.message == "Success") {
                        val ga =
                            GAUrchinKeyString.redeemMap[GAUrchinKeyString.UserAction.redeemSuccess]
                        // The redeemSuccess entry must be present in redeemMap. Its GA event
                        // carries this dialog's screen name, with the gift name as the label.
                        val gaTemp = GAData(ga!!.first)
                        val urchinTemp = UrchinData(ga.second)
                        gaTemp.screenName = that.screenName
                        gaTemp.label = responseData.giftName
                        // Example: a title "You got [gift_Name]" with giftName "Gold" becomes "You
                        // got Gold".
                        urchinTemp.title =
                            urchinTemp.title.replace("[gift_Name]", responseData.giftName)
                        GAHandler.gaLogAndUrchinOnlyEvent(
                            that.activityContext, gaTemp, urchinTemp
                        )
                        // The caller refreshes user info before the popup activity starts.
                        _listener.updateUserInfo()
                        val intent = Intent(that.activityContext, RedeemPopUpDialog::class.java)
                        intent.putExtra("message", responseData.giftName)
                        // Only the success path sets isSuccess; the failure path relies on the
                        // popup's false default.
                        intent.putExtra("isSuccess", true)
                        // activityContext is a val checked for null at the top of sendRedeemCode,
                        // so the !! holds here.
                        that.activityContext!!.startActivity(intent)
                    } else {
                        val intent = Intent(that.activityContext, RedeemPopUpDialog::class.java)
                        intent.putExtra("message", responseData.message)
                        that.activityContext!!.startActivity(intent)
                    }
                }
            },
            { sendRedeemCode(code) },
            {},
        )
    }

    /**
     * Runs after the property initializers above, replacing the empty default with the
     * constructor's screen name.
     */
    init {
        screenName = _screenName
    }

    /**
     * Callers can pass a lambda; updateUserInfo runs once for each reply whose message is
     * "Success".
     */
    fun interface RedeemListener : Serializable {
        fun updateUserInfo()
    }
}
