package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by third time marks multiplied by [isUpOrDown], which sets the direction; the results
 * are compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy9<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Third time marks are parsed to Int first, so "9" compares below "10", unlike text order.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.time3_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).time3_marks?.toIntOrNull()?.times(isUpOrDown))
}
