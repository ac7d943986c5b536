/*
 * Orders rows by time3_marks as integers multiplied by isUpOrDown; the injected comparator makes
 * the final call, including how a null side compares.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class Time3MarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // A factor of -1 makes "5" compare as -5, so larger marks sort earlier under an ascending
        // comparator.
        val left: Int? = if (o.time3_marks != null && o.time3_marks?.toIntOrNull() != null) {
            o.time3_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.time3_marks != null && o1.time3_marks?.toIntOrNull() != null) {
            o1.time3_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
