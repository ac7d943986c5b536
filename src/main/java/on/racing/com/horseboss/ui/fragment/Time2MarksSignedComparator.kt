/*
 * Orders CashFlow rows by time2_marks converted to integers and scaled by isUpOrDown, then hands
 * both values, possibly null, to the supplied comparator.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class Time2MarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // The conversion reaches !! only after toIntOrNull confirms the text is a whole number, so
        // unparsable input becomes null.
        val left: Int? = if (o.time2_marks != null && o.time2_marks?.toIntOrNull() != null) {
            o.time2_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.time2_marks != null && o1.time2_marks?.toIntOrNull() != null) {
            o1.time2_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
