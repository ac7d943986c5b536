/*
 * Orders rows by pla_marks, converted to integers and scaled by isUpOrDown; the supplied
 * comparator compares the scaled values and decides how nulls sort.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class PlaMarksSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // The parse check runs before the !! conversion, so unparsable text yields null instead of
        // a NumberFormatException.
        val left: Int? = if (o.pla_marks != null && o.pla_marks?.toIntOrNull() != null) {
            o.pla_marks!!.toInt() * isUpOrDown
        } else null
        val right: Int? = if (o1.pla_marks != null && o1.pla_marks?.toIntOrNull() != null) {
            o1.pla_marks!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
