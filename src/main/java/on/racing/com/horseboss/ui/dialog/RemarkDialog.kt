/*
 * Shows an annotation HTML page in a full-screen, transparent dialog whose WebView loads the page
 * from the configured CDN host. The secondary constructor takes a file name, usually one of the
 * fileName constants, and adds the language suffix to it. onCreate then builds the URL with a
 * timestamp query and installs a WebViewClient. That client hands tel, mailto and newwebview links
 * to other apps and keeps every other link from loading inside the dialog. isShow is set by show
 * and cleared only by the cancel button.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.databinding.DialogRemarkBinding
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.utilities.AppLanguageUtil.Companion.appendSuffixByAppLanguage

class RemarkDialog(context: Context) : AlertDialog(context) {
    companion object {
        val TAG = "RemarkDialog"
    }

    /**
     * Annotation page names, each passed as the file argument before the language suffix is
     * appended.
     */
    object fileName {
        val HTML_RANK_DIVIDEND_SIMPLE = "AnnotationRacingTable-Simple.html"
        val HTML_RANK_DIVIDEND_PRO = "AnnotationRacingTable-Pro.html"
        val HTML_HISTORY_SIMPLE = "AnnotationTable5-Simple.html"
        val HTML_HISTORY_PRO = "AnnotationTable5-Pro.html"
        val HTML_MORNING_SIMPLE = "AnnotationMorn-Simple.html"
        val HTML_MORNING_PRO = "AnnotationMorn-Pro.html"
        val HTML_STUDY_SIMPLE = "AnnotationTable999-Simple.html"
        val HTML_STUDY_PRO = "AnnotationTable999-Pro.html"

        val HTML_TIPSER = "AnnotationTipsAll.html"
        val HTML_ODDS_COMPARE = "AnnotationCompAll.html"
        val HTML_COMPWIN = "AnnotationGroupAll.html"
        val HTML_CALCULATOR = "AnnotationCalcAll.html"
        val HTML_MATCH_JOCK = "AnnotationRacerRacer.html"
        val HTML_MATCH_STAB = "AnnotationRacerStable.html"
        val HTML_RESULT_JOCK = "AnnotationTrainerRacer.html"
        val HTML_RESULT_STAB = "AnnotationTrainerStable.html"
        val HTML_OVERSEA = "AnnotationLiveAll.html"
        val HTML_ISLAND = "AnnotationMemberIsland.html"
        val HTML_DATABASE = "AnnotationMemberSmartMoney.html"
        val HTML_PREDICT_MENU = "AnnotationMemberProphecy-0.html"
        val HTML_PREDICT = "AnnotationMemberProphecy-1.html"
        val HTML_PREDICT_TIPSER = "AnnotationMemberProphecy-2.html"
        val HTML_PREDICT_3T_TIPSER = "AnnotationMemberProphecy-3.html"
        val HTML_PRO = "AnnotationMemberProView.html"
        val HTML_ALL_UP = "AnnotationMemberAllup.html"
        val HTML_SUPPORT = "AnnotationMemberContact.html"

        val HTML_REAL_TIME_ODDS = "AnnotationMemberRealTimeOdds-Simple.html"
        val HTML_REAL_TIME_ODDS_PRO = "AnnotationMemberRealTimeOdds-Pro.html"

        val HTML_TIPS_ARENA = "AnnotationTipsChallenge.html"
    }

    /**
     * Set in onCreate and cleared on detach; reading binding outside that span throws.
     */
    private var _binding: DialogRemarkBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays empty when the one-argument constructor is used, and then onCreate loads no page.
     */
    var file: String = ""
    var isLongBg: Boolean = false
    var isShow: Boolean = false

    /**
     * The suffix is added only here, so assigning the file property directly skips it.
     */
    constructor(context: Context, file: String, isLongBg: Boolean) : this(context) {
        this.file = file.appendSuffixByAppLanguage()
        this.isLongBg = isLongBg
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogRemarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)
        // With the dialog not cancelable, the back key does not close it; btnCancel dismisses it.
        setCancelable(false)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (file != "") {
            val timeStamp = App.instance.getTimeStamp()
            val config = BasicConfigIns.config
            val pageUrl = config?.remoteSetting?.cdnHost?.annotationHtmlHost + "info/annotation/" + file + "?t=$timeStamp"

            binding.webViewRemark.clearCache(true)
            binding.webViewRemark.loadUrl(pageUrl)
            binding.webViewRemark.webViewClient = object : WebViewClient() {

                // Returns true on every path, so the WebView never follows a clicked link itself.
                // Any scheme other than the three handled ones throws, and the catch logs it. An
                // exception from startActivity, such as no app handling the intent, is caught and
                // logged the same way.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    if (request != null) {
                        try {
                            val url = request.url
                            if (url != null) {
                                when (url.scheme) {
                                    "newwebview" -> {
                                        // Swap the custom scheme for https and open it outside the dialog
                                        val link = url.toString()
                                        val newLink = "https" + link.substring(url.scheme!!.length, link.length)
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newLink))
                                        context.startActivity(intent)
                                        return true
                                    }
                                    "tel" -> {
                                        val intent = Intent(Intent.ACTION_VIEW, url)
                                        context.startActivity(intent)
                                        return true
                                    }
                                    "mailto" -> {
                                        val intent = Intent(Intent.ACTION_SENDTO, url)
                                        context.startActivity(intent)
                                        return true
                                    }
                                }
                                throw IllegalArgumentException("Invalid url: $pageUrl")
                            }
                        } catch (e: Exception) {
                            CLog.e(TAG, e.toString())
                        }
                    }
                    return true
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Swaps in a blank page after a main-frame load error.
                    if (request.isForMainFrame) {
                        view.loadUrl("about:blank")
                    }
                }
            }
        }

        val orientation = context.resources.configuration.orientation
        // The long background applies only in portrait; in landscape, or when isLongBg is false,
        // the layout's own image stays. The check runs once, in onCreate.
        if(isLongBg){
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.imgDialogBg.setImageResource(R.drawable.bg_info_pop_up_long)
            }
        }


        binding.btnCancel.setOnClickListener {
            // isShow is cleared only here, so a dismiss made any other way leaves it true.
            isShow = false
            dismiss()
        }
    }

    override fun show() {
        // isShow is set after super.show(), which runs onCreate on the first show.
        super.show()
        isShow = true
    }
}
