package on.racing.com.horseboss.ui.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

/**
 * WebView for ad content: scrolling can be switched off, the page can be scaled to a fixed content
 * width, and the layer type follows the hardware-acceleration setting.
 */
class CusWebView : WebView {
    private var scrollEnable = true
    private var initialWebContentWidth = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setScrollEnable(enable: Boolean) {
        scrollEnable = enable
        if (!enable) {
            super.scrollTo(0, 0)
        }
    }

    /**
     * The page is scaled so that content of this width fills the view, e.g. 320 on a 1080 px wide
     * view gives an initial scale of 337. Before layout, the screen width stands in for the view.
     */
    fun setInitialWebContentWidth(width: Int) {
        initialWebContentWidth = width
        updateInitialScale()
        post { updateInitialScale() }
    }

    fun setHardwareAcceleration(enable: Boolean) {
        setLayerType(if (enable) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollEnable) {
            super.scrollTo(x, y)
        }
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        if (!scrollEnable) return false
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        if (w != ow) {
            updateInitialScale()
        }
    }

    private fun updateInitialScale() {
        if (initialWebContentWidth <= 0) return
        val viewWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        setInitialScale((viewWidth.toDouble() / initialWebContentWidth * 100).toInt())
    }
}
