/*
 * Orders CashFlow rows by win_marks parsed as integers and scaled by isUpOrDown, delegating the
 * comparison and null placement to the given comparator.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class WinMarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Missing or non-numeric win_marks become null on either side rather than throwing during
        // the sort.
        val left: Int? = if (o.win_marks != null && o.win_marks?.toIntOrNull() != null) {
            o.win_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.win_marks != null && o1.win_marks?.toIntOrNull() != null) {
            o1.win_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
