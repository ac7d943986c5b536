package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by win odds multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy5<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Parsed as Double: odds "2.5" and "10" become -2.5 and -10 under isUpOrDown -1, reversing
     * their order.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.win_odds?.toDoubleOrNull()?.times(isUpOrDown), ((b as CashFlow)).win_odds?.toDoubleOrNull()?.times(isUpOrDown))
}
