/*
 * Orders rows by time1_marks read as integers and multiplied by isUpOrDown; the wrapped comparator
 * compares the results and owns the ordering of nulls.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class Time1MarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Example: values "10" and "2" with factor 1 stay 10 and 2, so an ascending comparator
        // puts 2 ahead of 10.
        val left: Int? = if (o.time1_marks != null && o.time1_marks?.toIntOrNull() != null) {
            o.time1_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.time1_marks != null && o1.time1_marks?.toIntOrNull() != null) {
            o1.time1_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
