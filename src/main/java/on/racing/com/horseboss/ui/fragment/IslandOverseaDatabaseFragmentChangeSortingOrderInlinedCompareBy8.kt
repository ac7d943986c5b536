package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by second time marks multiplied by [isUpOrDown], which sets the direction; the results
 * are compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy8<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Unparsable second time marks yield null, left unmultiplied, so their position comes from
     * comparator regardless of isUpOrDown.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.time2_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).time2_marks?.toIntOrNull()?.times(isUpOrDown))
}
