/*
 * Shows one web page, whose link comes from the launching intent, under a toolbar with a loading
 * layer, and sends analytics events for it. onCreate reads the intent extras, then initWebView
 * sets up the WebView, its chrome and view clients, and loads the link. While the loading layer
 * shows, dispatchTouchEvent swallows touches outside the toolbar's area; the layer is dismissed
 * when progress reaches 100 or an error arrives. The lifecycle callbacks pause, resume and destroy
 * the WebView. A section event is sent at creation when weblogKey maps to an entry, and a
 * race-specific video event is sent once after a full load when sendGaUrchin is "proMornVideo".
 */
package on.racing.com.horseboss.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityRacingBrowserBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.ui.ToolbarManager

class WebViewActivity : AppCompatActivity(), ToolbarManager {
    /**
     * Resolved on first access, so it must not be read before setContentView in onCreate; the !!
     * throws if the layout has no view with this id.
     */
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }

    internal lateinit var binding: ActivityRacingBrowserBinding
    protected var context: Context? = null
    private var link = ""
    private var isRoot = false
    /**
     * An empty string means no race; both the progress check and sendProMornVideoGaUrchin treat ""
     * as absent.
     */
    internal var raceNo: String? = ""
    internal var sendGaUrchin = "" // send ga urchin key string
    /**
     * Becomes true only in sendProMornVideoGaUrchin, so progress reaching 100 on later navigations
     * does not send the video event again.
     */
    internal var sentGaUrchin: Boolean? = false // log already
    /**
     * When false the layer is dismissed right after setup; when true it stays until a load
     * completes or fails.
     */
    private var initLoadingLayer = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRacingBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initBackBtn { onBackPressed() }
        context = this

        // Missing extras fall back to "" or false, so an activity started without a link shows an
        // empty page.
        link = intent.getStringExtra("link") ?: ""
        isRoot = intent.getBooleanExtra("is_root", false)
        raceNo = intent.getStringExtra("raceNo") ?: ""
        sendGaUrchin = intent.getStringExtra("sendGaUrchin") ?: ""
        initLoadingLayer = intent.getBooleanExtra(INTENT_KEY_INIT_LOADING_LAYER, false)

        // Shown before initWebView so the layer already blocks touches while the first page loads.
        if (initLoadingLayer) binding.loadingLayer.display()

        initWebView()
        val weblogKey = this.intent?.getStringExtra("weblogKey") ?: ""
        logWebViewSectionIfNeeded(weblogKey)

    }

    override fun onResume() {
        super.onResume()
        toggleWebViewState(pause = false)
    }

    override fun onPause() {
        super.onPause()
        toggleWebViewState(pause = true)
    }

    override fun onStop() {
        super.onStop()
        // pause web view
        toggleWebViewState(pause = true)
    }

    override fun onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy, so nothing may
        // call the WebView after this point.
        binding.webView.run {
            this.removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back always closes the activity and never steps back through the WebView's history.
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the event, so nothing under the loading layer receives it.
        return if (isLoadingBlockedArea(ev)) true else super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true) //允许缩放功能
                builtInZoomControls = true // 开启页面内置缩放功能
                displayZoomControls = false
                databaseEnabled = true
                domStorageEnabled = true
                setGeolocationEnabled(true)
            }
            performClick()
            performClick()

            webChromeClient = object : WebChromeClient() {

                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    // When the activity is finishing, location is denied at once instead of
                    // showing a dialog on a closing window.
                    if (callback == null) return
                    if (isFinishing) {
                        callback.invoke(origin, false, false)
                        return
                    }
                    AlertDialog.Builder(this@WebViewActivity)
                        .setMessage("${origin ?: ""} would like to use your location.")
                        .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                        .setOnCancelListener { callback.invoke(origin, false, false) }
                        .show()
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Runs on every progress update and lets the page's first viewport tag zoom up
                    // to 3x; a page with no such tag makes the script fail inside the page only.
                    this@run.loadUrl("javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'initial-scale=1.0 ,maximum-scale=3.0');")
                    // Progress 100 can come again for each navigation, which is why the video
                    // event is guarded by sentGaUrchin.
                    if (newProgress == 100) {
                        binding.loadingLayer.dismiss()
                        if (!sentGaUrchin!! && sendGaUrchin == "proMornVideo" && raceNo != "") sendProMornVideoGaUrchin()
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Any failed request, subresources included, dismisses the layer so touches
                    // are unblocked.
                    binding.loadingLayer.dismiss()
                }

                // Always returns true, so the WebView never follows a link on its own; each branch
                // below decides what happens.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString() ?: ""
                    when {
                        // Mail links go to a mail app and close this screen; if no app can handle
                        // them, the error is only logged and the page stays.
                        url.startsWith("mailto") -> {
                            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                            try {
                                startActivity(intent)
                                finish()
                            } catch (e: ActivityNotFoundException) {
                                CLog.d(TAG, "shouldOverrideUrlLoading(...) $e")
                            }
                        }
                        // A root instance opens every other link in a new WebViewActivity without
                        // is_root, so links tapped there load in place; the two hosts listed here
                        // load in the root instead.
                        isRoot && !url.contains("www.google.com") && !url.contains("www.baidu.com") -> {
                            val intent = Intent(this@run.context, WebViewActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("link", url)
                            }
                            startActivity(intent)
                            finish()
                        }
                        else -> {
                            // The layer is shown again and is dismissed when this load reaches 100
                            // or fails.
                            view!!.loadUrl(url)
                            binding.loadingLayer.display()
                        }
                    }
                    return true
                }
            }

            settings.defaultTextEncodingName = "utf-8"
            // A blank or whitespace-only link loads nothing.
            if (link.trim().isNotEmpty()) loadUrl(link)
        }

        if (!initLoadingLayer) binding.loadingLayer.dismiss()
    }

    /**
     * The !! throws if the map has no entry for this key. Placeholders are filled with the race
     * number, e.g. raceNo "3" turns "<race number>" into "3"; with an empty raceNo nothing is sent
     * and the flag stays false.
     */
    internal fun sendProMornVideoGaUrchin() {
        if (!raceNo.isNullOrEmpty()) {
            val pair = GAUrchinKeyString.proMorningPageMap[GAUrchinKeyString.ScreenName.screenName_ProMorningDetailPage + GAUrchinKeyString.UserAction.mornDetailProPageVideo]!!
            val gaData = GAData(pair.first).apply {
                this.label = this.label.replace("<race number>", raceNo!!)
            }
            val urData = UrchinData(pair.second).apply {
                this.tag = this.tag.replace("[race_number]", raceNo!!)
                this.title = this.title.replace("[race_number]", raceNo!!)
            }
            GAHandler.gaLogAndUrchin(this, gaData, urData)
            sentGaUrchin = true
        }
    }

    /**
     * While loading, only touches inside the rectangle from the origin to the toolbar's layout
     * width and height pass; e.g. with a 1080x168 toolbar, (500,100) passes and (500,400) is
     * blocked.
     */
    private fun isLoadingBlockedArea(ev: MotionEvent): Boolean {
        return if (binding.loadingLayer.mIsLoading) {
            val x = ev.x
            val y = ev.y
            !(x <= toolbar.layoutParams.width && y <= toolbar.layoutParams.height)
        } else false
    }

    /**
     * The onPause or onResume method is looked up by name and invoked; any failure is only logged,
     * leaving the WebView in its previous state.
     */
    private fun toggleWebViewState(pause: Boolean) {
        try {
            val mClass = Class.forName("android.webkit.WebView")
            val method = mClass.getMethod(if (pause) "onPause" else "onResume")
            method.invoke(binding.webView)
        } catch (e: Exception) {
            CLog.d(TAG, "toggleWebViewState(...) $e")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the toolbar, portrait shows it, and any other orientation value leaves
        // it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.visibility = View.VISIBLE
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            toolbar.visibility = View.GONE
        }
    }

    private fun logWebViewSectionIfNeeded(key: String) {
        // An empty key, or a key missing from the map, sends nothing; exceptions are recorded
        // rather than thrown out of onCreate.
        if (key.isEmpty()) return

        try {
            GAUrchinKeyString.webViewSectionMap[key]?.let {
                val gAData = GAData(it.first)
                val urchinData = UrchinData(it.second)
                GAHandler.gaLogAndUrchin(this, gAData, urchinData)
            }
        } catch (ex: Exception) {
            CrashlyticsLog.recordException(ex)
        }
    }
    companion object {
        private const val TAG = "WebViewActivity"
        /**
         * Boolean extra that callers set to keep the loading layer shown until the first load
         * ends.
         */
        const val INTENT_KEY_INIT_LOADING_LAYER = "INTENT_KEY_INIT_LOADING_LAYER"
    }
}
