/*
 * Extends the Pro table adapter so that body rows grow to fit their text. getHeight reads the text
 * in column 3 of a row and estimates how many wrapped lines it needs within cellWidth. It raises
 * that count to two for rows whose column 2 carries a video value, then multiplies the base body
 * height by the count. The header row (-1) and section rows keep their fixed heights.
 */
package on.racing.com.horseboss.ui.adapter

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue

class ProRaceTableMorningDetailAdapter(
    context: FragmentActivity?, HEADER_HEIGHT: Int,
    COLUMN_HEIGHT: Int, val cellWidth: Int
) : ProRaceTableBasicAdapter(context, HEADER_HEIGHT, COLUMN_HEIGHT) {
    override fun getHeight(row: Int): Int {
        // Stays at 1 for the header row -1 and for out-of-range rows, which therefore get the
        // fixed heights.
        var lineCount = 1.0
        if (row >= 0 && this.getBody().size > row) {
            val textLength = ((this.getBody()[row] as List<*>)[3] as BodyCellValue).value.toString()
            lineCount = getNumOfLine(textLength)
            // Rows with a video need at least two lines
            if (((this.getBody()[row] as List<*>)[2] as BodyCellValue).value("video") != "")
                if (!(lineCount >= 2))
                    lineCount = 2.0
        }
        // A count of one or less, including the zero or negative results getNumOfLine can return,
        // falls back to the plain body height. Larger counts scale it and truncate, e.g. 2 lines ×
        // 105 px = 210 px.
        if (lineCount > 1) {
            if (row == -1) {
                return headerHeight
            } else {
                return if (isSection(getBody(), row)) {
                    sectionHeight
                } else (lineCount * bodyHeight).toInt()
            }
        } else {
            if (row == -1) {
                return headerHeight
            } else {
                return if (isSection(getBody(), row)) {
                    sectionHeight
                } else bodyHeight
            }
        }
    }

    private fun getNumOfLine(text: String): Double {
        val linesText: Array<String>?
        linesText = text.split("\r\n", "\r", "\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        val paint = Paint()
        val bounds = Rect()
        paint.typeface = Typeface.DEFAULT
        paint.textSize = getSp(14f)
        var numOfLineTotal = 0.0
        for (line in linesText) {
            paint.getTextBounds(line, 0, line.length, bounds)
            if (((bounds.width().toDouble() / (this.cellWidth - 6)) > numOfLineTotal)) {
                numOfLineTotal = bounds.width().toDouble() / (this.cellWidth - 6)
            }
        }
        return Math.ceil(numOfLineTotal + 0.75 * linesText.size - 1)
    }

    /**
     * Divides out the font scale: with density 3 and scaledDensity 3.3, an input of 14 becomes
     * about 12.7, which Paint then uses as a pixel size.
     */
    fun getSp(dp: Float): Float {
        return (dp * context!!.resources.displayMetrics.density) / context!!.resources.displayMetrics.scaledDensity
    }
}
