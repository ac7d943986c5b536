package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

/** Orders [CashFlow] entries by horse number, comparing the parsed numbers with [comparator]. */
class IslandOverseaDatabaseFragmentChangeSortingOrderInlinedCompareBy2<T>(private val comparator: Comparator<Any?>) : Comparator<T> {
    /**
     * Parsed before comparing, so "9" compares below "10"; non-numeric horse numbers pass null to
     * comparator.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(((a as CashFlow)).hrno.toIntOrNull(), ((b as CashFlow)).hrno.toIntOrNull())
}
