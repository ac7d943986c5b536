package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by quinella place marks multiplied by [isUpOrDown], which sets the direction; the results
 * are compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy14<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * A missing or non-numeric quinella place mark becomes null and is ordered by comparator, not
     * by isUpOrDown.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow)).qpl_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).qpl_marks?.toIntOrNull()?.times(isUpOrDown))
}
