package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by quinella marks multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy13<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Multiplying by isUpOrDown 1 keeps ascending order; -1 turns quinella marks 2 and 6 into -2
     * and -6.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.qin_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow))?.qin_marks?.toIntOrNull()?.times(isUpOrDown))
}
