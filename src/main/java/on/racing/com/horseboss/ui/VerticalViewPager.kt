/*
 * The pager pages vertically. Its transformer cancels the default horizontal slide and moves pages
 * along Y, and touch events have x and y swapped so the base class's horizontal swipe handling
 * responds to vertical drags.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class VerticalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode =
            View.OVER_SCROLL_NEVER
    }

    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            if (position < -1) {
                view.alpha = 0f
            } else if (position <= 1) { // [-1,1]
                view.alpha = 1f
                // This cancels the default horizontal shift. At position 0.5, for example, the
                // page moves back by half its width and down by half its height.
                view.translationX = pageWidth * -position

                view.translationY = pageHeight * position
            } else {
                view.alpha = 0f
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The swap changes the event object in place before the base class reads it.
        event.setLocation(event.y, event.x)
        return super.onTouchEvent(event)
    }
}
