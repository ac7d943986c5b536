/*
 * Shorthand view accessors, plus animations that slide a view up out of place and back.
 */
package on.racing.com.horseboss.extensions

import android.content.Context
import android.view.View
import android.widget.TextView

val View.ctx: Context get() = context

/** Better code style for get/setTextColor */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) { setTextColor(v) }


fun View.slideExit() {
    // Starts only from rest at 0, so repeated calls don't restart the exit.
    if (translationY == 0f) animate().translationY(-height.toFloat())
}

fun View.slideEnter() {
    if (translationY < 0f) animate().translationY(0f)
}
