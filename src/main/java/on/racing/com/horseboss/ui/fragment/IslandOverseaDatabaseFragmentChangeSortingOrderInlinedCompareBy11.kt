package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by win marks multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy11<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Non-numeric win marks give null, which isUpOrDown cannot move; its place depends only on
     * comparator.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow)).win_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).win_marks?.toIntOrNull()?.times(isUpOrDown))
}
