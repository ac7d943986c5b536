package on.racing.com.horseboss.ui.fragment

import kotlin.comparisons.compareValues

import on.racing.com.horseboss.gson.island.CashFlow

/** Orders [CashFlow] entries by horse number; entries without a numeric number compare as null. */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy1<T> : Comparator<T> {
    /**
     * compareValues puts null first, so non-numeric numbers lead; "3" sorts before "12".
     */
    override fun compare(a: T, b: T): Int = compareValues((a as CashFlow).hrno.toIntOrNull(), (b as CashFlow).hrno.toIntOrNull())
}
