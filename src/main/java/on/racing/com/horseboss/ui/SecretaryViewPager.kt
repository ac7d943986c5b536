package on.racing.com.horseboss.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Horizontal pager of secretaries whose pages hold a VerticalViewPager. That inner pager reports
 * horizontal scrollability like any ViewPager, so it is skipped here and horizontal swipes always
 * turn the secretary page.
 */
class SecretaryViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is VerticalViewPager) return false
        return super.canScroll(v, checkV, dx, x, y)
    }
}
