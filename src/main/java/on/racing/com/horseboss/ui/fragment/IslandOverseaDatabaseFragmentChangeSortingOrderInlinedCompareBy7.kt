package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by first time marks multiplied by [isUpOrDown], which sets the direction; the results
 * are compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy7<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * First time marks "4" and "11" compare numerically as 4 and 11; isUpOrDown -1 yields -4 and
     * -11.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.time1_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).time1_marks?.toIntOrNull()?.times(isUpOrDown))
}
