/*
 * Draws a drawable in place of text, with padding on both sides, and centers it vertically on the
 * line. getSize reserves the width and moves the font metrics so they center on the drawable's
 * height. draw then moves the canvas to place the drawable. Both methods read drawable.bounds, so
 * the bounds must be set first.
 */
package on.racing.com.horseboss.ui.tablecell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

// ImageSpan 的垂直對齊修正版：把 drawable 的高度置中到文字列中線
class CenteredImageSpan(
    private val drawable: Drawable,
    paddingDp: Int,
    context: Context
) : ReplacementSpan() {

    private val paddingPx: Int =
        (paddingDp * context.resources.displayMetrics.density).toInt()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds: Rect = drawable.bounds

        fm?.let {
            val fmHeight = it.descent - it.ascent
            val drawableHeight = bounds.bottom - bounds.top
            // Example: ascent -40 and descent 10 give a center of -15, so a 30px drawable sets
            // ascent to -30 and descent to 0.
            val center = it.ascent + fmHeight / 2
            it.ascent = center - drawableHeight / 2
            it.descent = center + drawableHeight / 2
            it.top = it.ascent
            it.bottom = it.descent
        }

        return bounds.right - bounds.left + paddingPx * 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Uses bounds.bottom as the height, so it assumes bounds.top is 0. Line top 0, bottom 60
        // and a bottom bound of 30 give a transY of 15.
        val transY =
            ((bottom - top) - drawable.bounds.bottom) / 2 + top
        val save = canvas.save()
        canvas.translate(x + paddingPx, transY.toFloat())
        try {
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
