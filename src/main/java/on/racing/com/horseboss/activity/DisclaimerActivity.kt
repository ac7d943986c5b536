/*
 * Displays a remote disclaimer page in a WebView and lets the user continue only after checking an
 * agree button. On continuing, it stores the disclaimer version and returns RESULT_OK to the
 * caller. onCreate sets up the web view client and the enter button before it loads the disclaimer
 * URL from BasicConfigIns. If the config or the link is null, nothing is loaded and the page stays
 * empty. The client records main-frame failure and completion in two flags, and it hands every
 * http or https link to WebViewActivity.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import java.nio.charset.Charset
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.Disclaimer
import on.racing.com.horseboss.databinding.ActivityDisclaimerBinding

class DisclaimerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDisclaimerBinding
    /**
     * Set when the main frame fails to load. It stops onPageFinished from marking success,
     * including for the about:blank page that replaces the failed one.
     */
    private var mLoadError = false
    private var mLoadSuccess = false

    /**
     * Wraps the default shared preferences. It is assigned in onCreate and must not be read before
     * that.
     */
    lateinit var DisclaimerHolder: Disclaimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDisclaimerBinding.inflate(layoutInflater)
        setContentView(
            binding.root)
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        DisclaimerHolder = Disclaimer(preferences)

        configWebView()
        configButtom()

        // Any exception from reading the config or loading the URL is swallowed. The screen then
        // shows no disclaimer, but the agree and enter buttons still work.
        try {
            val config = BasicConfigIns.config
            val url = config?.remoteSetting?.webViewLinkMapping?.disclaimerLink
            url?.let { binding.htmlDisclaimer.loadUrl(it) }

        } catch (ex: Exception) {
        }
    }

    /**
     * Only a click that leaves agreeCheckBtn checked swaps enterBtn to the btn_entrance image.
     * Unchecking it later does not restore the previous image.
     */
    fun onRadioButtonClicked(view: View) {
        val checked = (view as RadioButton).isChecked
        when (view.getId()) {
            R.id.agreeCheckBtn ->
                if (checked) {
                    binding.enterBtn.setImageResource(R.drawable.btn_entrance)
                }
        }
    }

    private fun configButtom() {
        binding.enterBtn.setOnClickListener { view ->
            val checked = binding.agreeCheckBtn.isChecked
            // While the agree button is unchecked, a click does nothing, so this button cannot
            // close the screen without agreement.
            if (checked) {
                // Stores the remote disclaimer version on agreement. Nothing is stored if config
                // or the version is absent.
                BasicConfigIns.config?.remoteSetting?.disclaimerChecking?.versionNumber?.let {
                    DisclaimerHolder.saveDisclaimer(it)
                }
                // RESULT_OK is returned even when no version number was available to save.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun configWebView() {
        binding.htmlDisclaimer.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors on sub-resources, such as a missing image, are ignored. Only a main-frame
                // failure sets mLoadError and blanks the view.
                if (request?.isForMainFrame != true) return
                mLoadError = true
                binding.htmlDisclaimer.loadUrl("about:blank")
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (!mLoadError) {
                    mLoadSuccess = true
                }
                super.onPageFinished(view, url)
            }

            // Web links open in a separate WebViewActivity instead of inside the disclaimer
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: ""
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    val intent = Intent(this@DisclaimerActivity, WebViewActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("link", url)
                    startActivity(intent);
                }
                // Returning true for every URL blocks all navigation inside the view. Links that
                // are not http or https, such as mailto:, are simply dropped.
                return true
            }
        }
        // Colour 0 is fully transparent, so the activity layout shows through behind the page.
        binding.htmlDisclaimer.setBackgroundColor(0)
        App.instance.enableHardwareAccl(binding.htmlDisclaimer)

        val webViewSettings = binding.htmlDisclaimer.settings
        webViewSettings.defaultTextEncodingName = "utf-8"
    }

    /**
     * Loads the HTML as Base64 of its UTF-8 bytes with the "base64" encoding flag. Characters such
     * as # or % therefore reach loadData unchanged instead of being read as URL syntax.
     */
    fun displayWithHtml(_html: String) {
        val bytes = _html.toByteArray(Charset.forName("UTF-8"))
        val webText = Base64.encodeToString(bytes, Base64.DEFAULT)

        binding.htmlDisclaimer.loadData(webText, "text/html; charset=utf-8", "base64")
    }
}
