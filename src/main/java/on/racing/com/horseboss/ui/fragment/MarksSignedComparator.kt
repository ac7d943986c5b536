/*
 * Orders CashFlow rows by marks as integers multiplied by isUpOrDown, then delegates the
 * comparison, including any nulls, to the injected comparator.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class MarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // With isUpOrDown at -1, marks "3" and "7" become -3 and -7, so an ascending comparator
        // puts 7 first.
        val left: Int? = if (o.marks != null && o.marks?.toIntOrNull() != null) {
            o.marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.marks != null && o1.marks?.toIntOrNull() != null) {
            o1.marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
