/*
 * Extends TableFixHeaders so that a drag is locked to one axis and coordinated with an outer
 * LockableScrollView. onTouchEvent remembers where the gesture started and ignores moves within 10
 * px of it. It then picks vertical or horizontal from the first larger movement and rewrites each
 * forwarded event so the other axis stays at its start value. A horizontal drag also disables the
 * outer scroll view and calls onFlingLeft or onFlingRight. ACTION_UP or ACTION_CANCEL restores
 * scrolling and resets the state for the next gesture.
 */
package on.racing.com.horseboss.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.inqbarna.tablefixheaders.TableFixHeaders

import on.racing.com.horseboss.ui.CustomView.LockableScrollView

class MyTableFixHeaders(context: Context, attrs: AttributeSet):TableFixHeaders(context,attrs){

    /**
     * Outer scroll view whose scrolling is switched off during horizontal drags; while it is null,
     * only the table handling applies.
     */
    var sectionDoubleScrollView: LockableScrollView? = null

    /**
     * -1 in both fields marks that no ACTION_DOWN has been recorded for the current gesture.
     */
    var downX: Float = -1f
    var downY: Float = -1f
    /**
     * True until the direction of the current gesture has been decided.
     */
    var canChangeDirection: Boolean = true
    var vertical: Boolean = true

    /**
     * Default no-op callbacks, so assigning them is optional.
     */
    var onFlingLeft: (()-> Unit) = {}
    var onFlingRight: (()-> Unit) = {}


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                if (downX == -1f && downY == -1f) {
                    // A move without a recorded down is turned into a synthetic ACTION_DOWN at the
                    // current point. The recursive call stores downX and downY and forwards that
                    // down to the table.
                    var downEvent = MotionEvent.obtain(
                        event.downTime, event.eventTime, MotionEvent.ACTION_DOWN,
                        event.rawX, event.rawY, event.metaState
                    )
                    return onTouchEvent(downEvent)
                }
                // Absolute distances from the start point, in raw screen pixels, so they do not
                // depend on this view's own position.
                var moveX = if (event.rawX > downX) event.rawX - downX else downX - event.rawX
                var moveY = if (event.rawY > downY) event.rawY - downY else downY - event.rawY

                // Down at (100, 200) and a move to (115, 205) give moveX 15 and moveY 5; 15 is
                // over 10, so the check passes and the horizontal branch is chosen below.
                if (moveX > 10 || moveY > 10) {

                    // The first axis to move further locks the direction until ACTION_UP or
                    // ACTION_CANCEL. Equal distances keep waiting.
                    if (canChangeDirection && moveX > moveY) {
                        vertical = false
                        canChangeDirection = false
                    } else if (canChangeDirection && moveX < moveY) {
                        vertical = true
                        canChangeDirection = false
                    } else if (canChangeDirection) {
                        return true// wait more moving for decide direction
                    }

                    if (vertical) {
                        // Pins X to downX so the table scrolls only up and down.
                        val newE = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            event.action,
                            downX,
                            event.rawY,
                            event.metaState
                        )
                        return super.onTouchEvent(newE)
                    } else {
                        // A horizontal drag stops the outer scroll view from scrolling until
                        // ACTION_UP or ACTION_CANCEL and pins Y at downY.
                        sectionDoubleScrollView?.scrollingEnabled = false

                        // These callbacks fire on every qualifying move event, not once per
                        // gesture. When event.rawX exceeds downX by more than 10, onFlingLeft is
                        // called.
                        if (event.rawX > downX) {
                            if (event.rawX - downX > 10) {
                                onFlingLeft()
                            }
                        } else if (event.rawX < downX) {
                            if (downX - event.rawX > 10) {
                                onFlingRight()
                            }
                        }

                        // Continuing the example, the table receives (115, 200), so it moves only
                        // sideways.
                        val newE = MotionEvent.obtain(
                            event.downTime,
                            event.eventTime,
                            event.action,
                            event.rawX,
                            downY,
                            event.metaState
                        )
                        return super.onTouchEvent(newE)
                    }

                } else {
                    // Movement within 10 px is consumed without reaching the table, so small
                    // jitters do not scroll it.
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting here lets the next gesture pick its own direction and re-enables the
                // outer scroll view.
                sectionDoubleScrollView?.scrollingEnabled = true
                canChangeDirection = true
                downX = -1f
                downY = -1f
            }
        }

        // Down, up, cancel and any other action are forwarded as a copy built from raw
        // coordinates, the same frame used for the rewritten move events.
        val newE = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            event.rawX,
            event.rawY,
            event.metaState
        )
        return super.onTouchEvent(newE)
    }



}
