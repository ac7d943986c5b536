package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by bracket, falling back to the horse number when the bracket is not numeric; the value
 * is multiplied by [isUpOrDown], which sets the direction, and compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy4<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val flow = a as CashFlow
        val flow1 = b as CashFlow
        // toInt is reached only once toIntOrNull returned a value, so it cannot throw. Bracket
        // wins over horse number; with both unparsable, unmultiplied null goes straight to
        // comparator.
        return comparator.compare(
            if (flow.bracket.toIntOrNull() == null) { if (flow.hrno.toIntOrNull() == null) null else flow.hrno.toInt() * isUpOrDown } else flow.bracket.toInt() * isUpOrDown,
            if (flow1.bracket.toIntOrNull() == null) { if (flow1.hrno.toIntOrNull() == null) null else flow1.hrno.toInt() * isUpOrDown } else flow1.bracket.toInt() * isUpOrDown)
    }
}
