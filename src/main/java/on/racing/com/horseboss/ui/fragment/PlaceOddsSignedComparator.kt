/*
 * Orders CashFlow rows by place_odds parsed as a Double and multiplied by isUpOrDown, leaving the
 * comparison and any null handling to the supplied Double comparator.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class PlaceOddsSignedComparator(
    private val comparator: Comparator<Double?>,
    private val isUpOrDown: Int
) : Comparator<CashFlow> {

    override fun compare(o: CashFlow, o1: CashFlow): Int {
        // Decimal text parses here, unlike the integer variants: "2.5" with factor -1 becomes
        // -2.5, while "N/A" becomes null.
        val left: Double? = if (o.place_odds != null && o.place_odds?.toDoubleOrNull() != null) {
            o.place_odds!!.toDouble() * isUpOrDown
        } else null
        val right: Double? = if (o1.place_odds != null && o1.place_odds?.toDoubleOrNull() != null) {
            o1.place_odds!!.toDouble() * isUpOrDown
        } else null
        return comparator.compare(left, right)
    }
}
