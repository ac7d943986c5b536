/*
 * Loads logging URLs one at a time in a single hidden WebView and queues any that arrive while a
 * page is loading. takeLog enqueues a URL and starts a load only when the view is idle. Each
 * onPageFinished then loads the next URL or marks the view idle.
 */
package on.racing.com.horseboss.google_analytics

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.LinkedList
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.log.CLog

class WebLog {
    companion object {
        private var _ins: WebLog? = null
        /**
         * The WebView is created with the first instance, using the application object as its
         * context.
         */
        fun getInstance(): WebLog {
            if (_ins == null) _ins = WebLog()
            return _ins as WebLog
        }
    }

    private val _urlList = LinkedList<String>()
    private val _logview = WebView(App.instance)
    /**
     * Set by takeLog and cleared only when tryNextUrl finds the queue empty.
     */
    private var _logviewIsLoading = false

    init {
        with(_logview.settings) {
            allowFileAccess = true
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes every URL go to the network rather than the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        _logview.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                CLog.d("weblog", "loaded >> " + url)

                tryNextUrl()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // onPageFinished still runs for a failed page and moves the queue on.
                CLog.d("weblog", "error >> " + request.url)
            }

            // Either loads the next URL and keeps the flag set, or clears the flag so the next
            // takeLog starts a load itself.
            @Synchronized
            fun tryNextUrl() {
                if (!_urlList.isEmpty()) {
                    try {
                        _logview.loadUrl(_urlList.remove())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else
                    _logviewIsLoading = false
            }
        }
    }

    fun takeLog(url: String) {
        CLog.d("weblog", "take >> " + url)
        _urlList.addLast(url)

        // With three quick calls, the first starts loading and the other two wait for tryNextUrl.
        if (!_logviewIsLoading && !_urlList.isEmpty()) {
            _logviewIsLoading = true
            _logview.loadUrl(_urlList.remove())
        }
    }
}
