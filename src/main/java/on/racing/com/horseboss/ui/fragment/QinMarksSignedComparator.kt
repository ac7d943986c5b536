/*
 * Orders rows by qin_marks as integers times isUpOrDown; the injected comparator compares the
 * products, so it alone fixes where null or non-numeric values go.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class QinMarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Both sides go through the same factor, so their relative order flips when it is negative
        // and holds when it is positive.
        val left: Int? = if (o.qin_marks != null && o.qin_marks?.toIntOrNull() != null) {
            o.qin_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.qin_marks != null && o1.qin_marks?.toIntOrNull() != null) {
            o1.qin_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
