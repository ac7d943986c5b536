/*
 * Gives a morning-work table a single active sort column over listData. Each call moves the chosen
 * column to its next order, sets every other column to off, and reorders listData by a numeric
 * key. The owner fragment is reached through a weak reference and has its table rebuilt at the
 * end.
 */
package on.racing.com.horseboss.ui.fragment

import java.lang.ref.WeakReference
import on.racing.com.horseboss.gson.ProMorning

interface ProRaceMorningSortable {

    var listData: ArrayList<ProMorning>

    val INDEX_REMARK: Int
    val INDEX_HRNO: Int

    var sortingList: ArrayList<Int>

    var currentIndex: Int

    var currentOrder: Int

    var sortableOwner: WeakReference<ProRaceTableFragment>

    fun changeSortingOrder(index: Int, order: Int) {

        // If the owner fragment has been released, the method returns without touching any state.
        val fragment = sortableOwner.get() ?: return

        // Orders cycle: off goes to down, down goes to up, and any other value goes back to down.
        val newOrder = when (order) {
            fragment.SORTING_ORDER_OFF -> fragment.SORTING_ORDER_DOWN
            fragment.SORTING_ORDER_DOWN -> fragment.SORTING_ORDER_UP
            else -> fragment.SORTING_ORDER_DOWN
        }

        // Reset every column so only one is sorted
        for (i in 0 until sortingList.size) {
            sortingList[i] = fragment.SORTING_ORDER_OFF
        }

        // Set the new sorting state of the selected column
        sortingList[index] = newOrder

        // Sorts only when there is data and newOrder is above SORTING_ORDER_OFF.
        if (listData.size > 0 && newOrder > fragment.SORTING_ORDER_OFF) {

            //Sort result first by horse number
            listData.sortBy { it.hrno.toIntOrNull() }

            // A down order keeps keys as they are, giving ascending order; an up order negates
            // them, giving descending order. For example, remarks "3", "1", "x" sort as 1, 3, x
            // when down and as 3, 1, x when up.
            val isUpOrDown = if (newOrder == fragment.SORTING_ORDER_DOWN) {
                1
            } else {
                -1
            }

            when (index) {

                INDEX_REMARK -> {
                    // Values that are not numbers get a null key and go last; because the sort is
                    // stable, ties stay in the horse-number order set just before.
                    listData.sortWith(compareBy(nullsLast<Int>()) {
                        it.userRemark.toIntOrNull()?.let { value -> value * isUpOrDown }
                    })
                }
                INDEX_HRNO -> {
                    listData.sortWith(compareBy(nullsLast<Int>()) {
                        it.hrno.toIntOrNull()?.let { value -> value * isUpOrDown }
                    })
                }

            }


        }
        currentIndex = index
        // This stores the order that was passed in, not newOrder, so calling again with
        // currentIndex and currentOrder, as onCreate does, produces the same newOrder.
        currentOrder = order

        fragment.dataSetChanged()
    }
}
