package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by bracket, falling back to the horse number when the bracket is not numeric; the value
 * is multiplied by [isUpOrDown], which sets the direction, and compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy3<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val flow = a as CashFlow
        val flow1 = b as CashFlow
        // Bracket "2" gives 2 times isUpOrDown; an unparsable bracket with horse number "7" gives
        // 7 times isUpOrDown; neither numeric gives null. toInt runs only after toIntOrNull
        // succeeds.
        return comparator.compare(
            if (flow.bracket.toIntOrNull() == null) { if (flow.hrno.toIntOrNull() == null) null else flow.hrno.toInt() * isUpOrDown } else flow.bracket.toInt() * isUpOrDown,
            if (flow1.bracket.toIntOrNull() == null) { if (flow1.hrno.toIntOrNull() == null) null else flow1.hrno.toInt() * isUpOrDown } else flow1.bracket.toInt() * isUpOrDown)
    }
}
