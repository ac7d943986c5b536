/*
 * Orders rows by hrno parsed as an integer and scaled by isUpOrDown, passing both results to the
 * injected comparator, which also settles null placement.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class HrnoSignedComparator(
    private val comparator: Comparator<Int?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // A horse number like "1A" fails toIntOrNull and becomes null, not an exception.
        val h: Int? = if (o.hrno != null && o.hrno?.toIntOrNull() != null) {
            o.hrno!!.toInt() * isUpOrDown
        } else null
        val h1: Int? = if (o1.hrno != null && o1.hrno?.toIntOrNull() != null) {
            o1.hrno!!.toInt() * isUpOrDown
        } else null
        return comparator.compare(h, h1)
    }
}
