package on.racing.com.horseboss.utilities

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewHelper {

    /**
     * Every link the page opens goes through handleUrlRedirect. Returning true there keeps the
     * WebView from loading the URL itself.
     */
    open class CusWebViewClient : WebViewClient() {

        open fun handleUrlRedirect(view: WebView, url: String): Boolean {
            return false
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrlRedirect(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUrlRedirect(view, request.url.toString())
        }
    }

    open class CusWebChromeClient : WebChromeClient()
}
