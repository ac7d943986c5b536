/*
 * Plays a pro morning video by loading the URL from the "videoUrl" extra into a WebView with
 * JavaScript on and autoplay allowed. The "raceNo" extra is kept to fill race number placeholders
 * in the video's analytics event.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityProMorningVideoBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString

class ProMornVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityProMorningVideoBinding
    private var videoPath: String?=null
    private var raceNo = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProMorningVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoPath = intent.extras?.getString("videoUrl", null)
        // The activity must be started with extras, because the !! throws when there are none. A
        // missing "raceNo" key on its own gives an empty string.
        raceNo = intent.extras?.getString("raceNo", "")!!
        initPlayer()
    }

    fun initPlayer() {
        binding.webView.setWebViewClient(WebViewClient())
        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON)
        // With this set to false, media in the page can start playing without a user tap.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false)
        binding.webView.setWebChromeClient(WebChromeClient())
        // A missing "videoUrl" leaves videoPath null, and then no page is loaded.
        videoPath?.let { binding.webView.loadUrl(it) }
    }

    private fun sendGaLogByOnClick() {
        var (gaData, urchinData) = GAUrchinKeyString.proMorningPageMap[GAUrchinKeyString.ScreenName.screenName_ProMorningDetailPage + GAUrchinKeyString.UserAction.mornDetailProPageVideo] as Pair<GAData, UrchinData>
        gaData = GAData(gaData)
        urchinData = UrchinData(urchinData)
        // New GAData and UrchinData are built from the map's pair before the race number goes in.
        // For example, raceNo "3" turns a label "race <race number>" into "race 3" and a tag
        // "[race_number]" into "3".
        gaData.label = gaData.label.replace("<race number>", raceNo)
        urchinData.tag = urchinData.tag.replace("[race_number]", raceNo)
        urchinData.title = urchinData.title.replace("[race_number]", raceNo)
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }
}
