/*
 * Orders CashFlow rows by dbl_marks read as an integer and multiplied by isUpOrDown, so one class
 * serves both directions; the injected comparator decides where null values land.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class DblMarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Text that is missing or not a whole number, such as "4.5" or "", becomes null rather
        // than throwing, because toInt runs only after toIntOrNull succeeds.
        val left: Int? = if (o.dbl_marks != null && o.dbl_marks?.toIntOrNull() != null) {
            o.dbl_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.dbl_marks != null && o1.dbl_marks?.toIntOrNull() != null) {
            o1.dbl_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
