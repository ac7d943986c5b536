/*
 * Shows a page from a URL in a transparent-backed dialog that is closed with its cancel button.
 * The title and URL are set through the secondary constructor or the public properties, and
 * onCreate reads the URL once to start loading. The WebView's client replaces a failed main-frame
 * load with a blank page and sends http and https navigations to an external app. The view binding
 * exists only from onCreate until the dialog leaves its window.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.DialogWebviewBinding

class WebViewDialog(context: Context) : AlertDialog(context){

    var title = ""
    var url = ""
    private var _binding: DialogWebviewBinding? = null
    /**
     * Throws if read before onCreate or after onDetachedFromWindow, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    /**
     * Values must be in place before the dialog is shown, because onCreate reads url only once.
     */
    constructor(context: Context,title: String,url : String) : this(context) {
        this.title = title
        this.url = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        configWebView()
        // Loading starts only after configWebView, so the custom client already handles this first
        // request.
        binding.webViewRemark.loadUrl(url)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    private fun configWebView() {
        val settings = binding.webViewRemark.settings
        settings.textSize = WebSettings.TextSize.NORMAL
        binding.webViewRemark.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This variant is called for every failed request, including subresources, so only
                // a failed main-frame load blanks the page.
                if (request?.isForMainFrame == true) {
                    // Uses _binding? rather than binding, because a late error callback can arrive
                    // after detach has cleared the binding.
                    _binding?.webViewRemark?.loadUrl("about:blank")
                }
            }

            // Web links open in an external browser instead of inside the dialog
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request or URL becomes an empty string, which fails both prefix checks
                // and is left to the WebView.
                val url = request?.url?.toString() ?: ""
                if ((url.startsWith("http://") || url.startsWith("https://"))) {
                    view?.context?.let { context ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    // Returning true stops the WebView from loading the link itself, e.g. a tapped
                    // https link opens only in the external app.
                    return true
                }
                // Other schemes, such as about: or javascript:, return false and load inside the
                // WebView as usual.
                return false
            }
        }
        App.instance.enableHardwareAccl(binding.webViewRemark)
    }
}
