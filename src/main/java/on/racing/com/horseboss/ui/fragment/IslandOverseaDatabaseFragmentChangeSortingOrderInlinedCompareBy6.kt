package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/**
 * Orders [CashFlow] entries by place odds multiplied by [isUpOrDown], which sets the direction; the results are
 * compared with [comparator].
 */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy6<T>(private val comparator: Comparator<Any?>, private val isUpOrDown: Int
) : Comparator<T> {
    /**
     * Non-numeric place odds give null, which multiplication skips, so comparator alone decides
     * where those entries land.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow)).place_odds?.toDoubleOrNull()?.times(isUpOrDown), ((b as CashFlow)).place_odds?.toDoubleOrNull()?.times(isUpOrDown))
}
