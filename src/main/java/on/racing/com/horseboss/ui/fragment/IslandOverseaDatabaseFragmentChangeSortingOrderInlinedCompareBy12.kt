package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by place marks multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy12<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Place marks "3" and "10" compare as 3 and 10, numerically rather than as text; -1 reverses.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow))?.pla_marks?.toIntOrNull()?.times(isUpOrDown), ((b as CashFlow)).pla_marks?.toIntOrNull()?.times(isUpOrDown))
}
