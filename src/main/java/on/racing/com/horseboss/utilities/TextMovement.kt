package on.racing.com.horseboss.utilities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import on.racing.com.horseboss.activity.WebViewActivity
import on.racing.com.horseboss.data.config.BasicConfigIns

class TextMovement(private var movementContext: Context) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts the touch point to text-layout coordinates. For example, x=120 with
            // paddingLeft 20 and scrollX 0 becomes 100.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            // Gives the character offset nearest x on that line. getSpans(off, off) then returns
            // the spans covering it, and only the first is used.
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                var url = link[0].url
                // 去掉網址結尾的 "/"
                while (true) {
                    if (url.length < 2 || !url.endsWith("/")) {
                        break
                    } else {
                        url = url.substring(0, url.length - 1)
                    }
                }

                if (url.startsWith("tel://")) {
                    val mainUri = Uri.parse("tel:${url.replace("tel://", "")}")
                    val intent = Intent(Intent.ACTION_VIEW, mainUri)
                    movementContext.startActivity(intent)
                } else {
                    if (url.contains("https://") || url.contains("http://") || url.contains("www.")) {
                        // Desktop Facebook links become mobile ones, and the "-inhouse" scheme
                        // variants become plain http or https before any prefix matching.
                        var newUrl = url.replace("www.facebook.com", "m.facebook.com")
                                .replace("http-inhouse", "http")
                                .replace("https-inhouse", "https")

                        if (!newUrl.contains(("://"))) {
                            newUrl = "http://$newUrl"
                        }

                        // Any null along this chain becomes an empty list below, and then every
                        // web link opens in WebViewActivity.
                        val localBroweser = BasicConfigIns.config?.remoteSetting?.domainLocalbrowserArr

                        // 符合設定的網域時改用系統瀏覽器開啟
                        if (!findString(localBroweser ?: emptyList(), newUrl)) {
                            // 使用自家 WebView 開啟
                            val intent = Intent(movementContext, WebViewActivity::class.java)
                            // SINGLE_TOP reuses WebViewActivity if it is already on top, and
                            // NEW_TASK lets a non-Activity context start it. The URL travels in
                            // the "link" extra.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("link", newUrl)

                            movementContext.startActivity(intent)
                        } else {
                            // 使用系統 瀏覽器 開啟 ,
                            try {
                                // A failure to open the link is only logged, and the touch is
                                // still consumed.
                                val mainUri = Uri.parse(newUrl)
                                val intent = Intent(Intent.ACTION_VIEW, mainUri)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                movementContext.startActivity(intent)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                    } else if (url.contains("mailto:")) {
                        // The stripped link is passed unchanged as the SENDTO Uri. If no app
                        // handles it, the exception is logged.
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                        try {
                            movementContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Returning true stops the base class from also handling this link tap.
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun findString(inputArr: List<String>, inputStr: String): Boolean {
        inputArr.forEach {
            if (it.isNotEmpty()) {
                if (inputStr.startsWith(it)) {
                    return true
                }
            }
        }
        return false
    }
}
