package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by marks multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy10<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * With isUpOrDown -1, marks 5 and 8 become -5 and -8, reversing order; null stays
     * unmultiplied.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).marks?.toIntOrNull()?.times(isUpOrDown))
}
