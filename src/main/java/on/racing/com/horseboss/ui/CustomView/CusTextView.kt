/*
 * A TextView that tracks in mIsTouching whether a press is under way, setting it on ACTION_DOWN
 * and clearing it on ACTION_UP before normal TextView touch handling.
 */
package on.racing.com.horseboss.ui.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

class CusTextView : TextView {
    var mIsTouching = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        return try {
            if (null != ev && ev?.action == MotionEvent.ACTION_DOWN) {
                mIsTouching = true
            } else if (null != ev && ev?.action == MotionEvent.ACTION_UP) {
                mIsTouching = false
            }
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the parent's touch handling throws, the stack trace is printed and the event is
            // reported as not consumed.
            false
        }
    }
}
