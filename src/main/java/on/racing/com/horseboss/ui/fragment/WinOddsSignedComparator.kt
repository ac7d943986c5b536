/*
 * Orders rows by win_odds parsed as a Double and multiplied by isUpOrDown; the injected Double
 * comparator compares the products and settles where nulls fall.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class WinOddsSignedComparator(
    private val comparator: Comparator<Double?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Fractional odds are kept: "3.2" and "1.5" with factor -1 become -3.2 and -1.5, putting
        // 3.2 first in ascending order.
        val left: Double? = if (o.win_odds != null && o.win_odds?.toDoubleOrNull() != null) {
            o.win_odds!!.toDouble() * isUpOrDown
        } else null
        val right: Double? = if (o1.win_odds != null && o1.win_odds?.toDoubleOrNull() != null) {
            o1.win_odds!!.toDouble() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
