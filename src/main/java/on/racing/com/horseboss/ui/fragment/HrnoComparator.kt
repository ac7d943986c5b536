/*
 * Sorts CashFlow rows by hrno as an integer; compareValues puts a null or non-numeric hrno before
 * every number.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.gson.island.CashFlow

class HrnoComparator : Comparator<CashFlow> {
    override fun compare(o: CashFlow, o1: CashFlow): Int {
        return compareValues(o.hrno?.toIntOrNull(), o1.hrno?.toIntOrNull())
    }
}
