/*
 * Orders CashFlow rows by qpl_marks, parsed to integers and scaled by isUpOrDown, with the final
 * comparison and null policy delegated to the given comparator.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class QplMarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // A blank or non-integer qpl_marks, such as "1.0", turns into null here instead of
        // failing.
        val left: Int? = if (o.qpl_marks != null && o.qpl_marks?.toIntOrNull() != null) {
            o.qpl_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.qpl_marks != null && o1.qpl_marks?.toIntOrNull() != null) {
            o1.qpl_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
