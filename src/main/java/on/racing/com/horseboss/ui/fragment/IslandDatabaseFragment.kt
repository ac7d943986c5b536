/*
 * Shows a list of CashFlow rows as a sortable table with a leading column group (number, name,
 * jockey, stable) and a main group of odds and marks columns. newInstance fills the fields.
 * onCreate then runs the callback, creates the twelve sort slots in sortingList and replays the
 * saved sort through changeSortingOrder. Each sortable header's click also goes to
 * changeSortingOrder, which reorders listData and calls dataSetChanged; that rebuilds all header
 * and body lists for the current orientation and hands them to the table adapter. isSmartOn picks
 * which main columns appear in portrait, while landscape shows every column in one group.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.IslandDatabaseActivity
import on.racing.com.horseboss.gson.island.CashFlow
import on.racing.com.horseboss.ui.adapter.RaceTableBasicAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class IslandDatabaseFragment(): RaceTableFragment(), CellType{
    companion object {
        /**
         * Builds the fragment by plain field assignment, with no Bundle written. listData holds
         * the caller's list object until a sort replaces it with a new ArrayList, so sorting never
         * reorders the caller's list. onCreate replays currentIndex and currentOrder through
         * changeSortingOrder, so currentIndex must be in 0..11.
         */
        fun newInstance(
                list: ArrayList<CashFlow>,
                callback: () -> Unit,
                isSmartOn: Boolean,
                bodyOnClick: (View, Int, String) -> Unit,
                currentIndex: Int,
                currentOrder: Int,
                onFlingLeft: () -> Unit,
                onFlingRight: () -> Unit
        ): IslandDatabaseFragment {
            val fragment = IslandDatabaseFragment()
            fragment.listData = list
            fragment.callback = callback
            fragment.isSmartOn = isSmartOn
            fragment.bodyOnClick = bodyOnClick
            fragment.onFlingLeft = onFlingLeft
            fragment.onFlingRight = onFlingRight
            fragment.currentIndex = currentIndex
            fragment.currentOrder = currentOrder
            return fragment
        }
    }

    // Variable
    var listData = ArrayList<CashFlow>()
    /**
     * Click handler given to every portrait main-section body cell. It is lateinit, so it must be
     * set before getBody runs, as newInstance does, or reading it throws.
     */
    lateinit var bodyOnClick: (View, Int, String) -> Unit
    /**
     * Chooses the portrait main column set in getHeader and getBody; the landscape builders never
     * read it.
     */
    var isSmartOn = false

    //Sorting
    val SORTING_ORDER_OFF = 0
    /**
     * In changeSortingOrder, DOWN sorts by ascending numeric key (direction 1) and UP by
     * descending key (direction -1). OFF means the column is not the active sort. These numbers
     * are also the text header cells receive under "sorting".
     */
    val SORTING_ORDER_DOWN = 1
    val SORTING_ORDER_UP = 2

    /**
     * Positions in sortingList, one per sortable column, numbered 0 to 11 to match the twelve
     * slots onCreate adds. Indices 0 to 2 follow the odds-style cycle in changeSortingOrder; all
     * others follow the marks-style cycle.
     */
    val INDEX_HRNO = 0
    val INDEX_WIN = 1
    val INDEX_PLACE = 2
    val INDEX_TIME_1_MARKS = 3
    val INDEX_TIME_2_MARKS = 4
    val INDEX_TIME_3_MARKS = 5
    val INDEX_MARKS = 6
    val INDEX_WIN_MARKS = 7
    val INDEX_PLA_MARKS = 8
    val INDEX_QIN_MARKS = 9
    val INDEX_QPL_MARKS = 10
    val INDEX_DBL_MARKS = 11

    /**
     * Assigned to the table view in onResume. Like bodyOnClick, they are lateinit and must be set
     * before that point.
     */
    lateinit var onFlingLeft: () -> Unit
    lateinit var onFlingRight: () -> Unit

    /**
     * Sort state per column index. After any changeSortingOrder call exactly one entry is not OFF.
     * The header builders index into it, so it must already hold its twelve slots from onCreate.
     */
    var sortingList = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback()

        // Twelve OFF slots, one per INDEX_ constant. This must come before the replay below, which
        // writes sortingList[currentIndex].
        for (i in 1..12) {
            sortingList.add(SORTING_ORDER_OFF)
        }

        // Replays the saved column and order, which also rebuilds the table through
        // dataSetChanged.
        changeSortingOrder(currentIndex, currentOrder)
    }

    /**
     * Hands the fling callbacks to the table view each time the fragment resumes. If tableView is
     * null nothing is assigned.
     */
    override fun onResume() {
        super.onResume()
        tableView?.onFlingLeft = onFlingLeft
        tableView?.onFlingRight = onFlingRight
    }

    /**
     * Leading header group in portrait: number, name, jockey and stable, taking 0.1 + 0.18 + 0.06
     * + 0.06 = 0.40 of the row width. Either getHeader set adds 0.60, making 1.0. Only the number
     * column sorts.
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        val headers = ArrayList<HeaderCellValue>()

        val rowWidth = getRowWidth().toDouble()

        headers.add(HeaderCellValue (getDp(rowWidth * 0.1), HEADER_SORTING,
                mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList[INDEX_HRNO].toString()),
                headerCellDefaultTextSize,
                {
                    // The lambda reads sortingList when clicked, not when the header is built, so
                    // changeSortingOrder receives the column's current state even if another
                    // column was sorted since.
                    val key = INDEX_HRNO
                    val sorting = sortingList[key]
                    changeSortingOrder(key, sorting)
                }))
        // The name, jockey and stable headers carry no click action, so these columns cannot start
        // a sort.
        headers.add(HeaderCellValue(getDp(rowWidth* 0.18), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrname), headerCellDefaultTextSize))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.06), HEADER_BASIC,
                context!!.resources.getString(R.string.table_header_database_jockey), headerCellDefaultTextSize))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.06), HEADER_BASIC,
                context!!.resources.getString(R.string.table_header_database_stable), headerCellDefaultTextSize))

        return headers
    }

    /**
     * Portrait main header group. Its column order must match the cells getBody adds for the same
     * isSmartOn value, or values would sit under the wrong headers.
     */
    override fun getHeader(): List<HeaderCellValue> {
        val header = ArrayList<HeaderCellValue>()
        val rowWidth = getRowWidth()

        // Smart-on columns: total marks, then the win, place, Q, Q-place and double marks. Widths
        // are 0.14 + 4 × 0.09 + 0.1 = 0.60 of the row.
        fun getSmartOnHeader(): ArrayList<HeaderCellValue> {
            val header = ArrayList<HeaderCellValue>()
            header.add(HeaderCellValue(getDp(rowWidth * 0.14), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_database_marks),
                            "sorting" to sortingList[INDEX_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_MARKS, sortingList[INDEX_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                            "sorting" to sortingList[INDEX_WIN_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_WIN_MARKS, sortingList[INDEX_WIN_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                            "sorting" to sortingList[INDEX_PLA_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_PLA_MARKS, sortingList[INDEX_PLA_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_q),
                            "sorting" to sortingList[INDEX_QIN_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_QIN_MARKS, sortingList[INDEX_QIN_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.1), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_q_place),
                            "sorting" to sortingList[INDEX_QPL_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_QPL_MARKS, sortingList[INDEX_QPL_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_double),
                            "sorting" to sortingList[INDEX_DBL_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_DBL_MARKS, sortingList[INDEX_DBL_MARKS]) }))
            return header
        }

        // Smart-off columns: win and place odds with the sorting header type, then the three time
        // marks and total marks with the database header type. Widths are 2 × 0.095 + 3 × 0.09 +
        // 0.14 = 0.60.
        fun getSmartOffHeader(): ArrayList<HeaderCellValue> {
            val header = ArrayList<HeaderCellValue>()
            header.add(HeaderCellValue(getDp(rowWidth * 0.095), HEADER_SORTING,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                            "sorting" to sortingList[INDEX_WIN].toString()), headerCellDefaultTextSize,
                    { changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.095), HEADER_SORTING,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                            "sorting" to sortingList[INDEX_PLACE].toString()), headerCellDefaultTextSize,
                    { changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_database_time1_marks),
                            "sorting" to sortingList[INDEX_TIME_1_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_TIME_1_MARKS, sortingList[INDEX_TIME_1_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_database_time2_marks),
                            "sorting" to sortingList[INDEX_TIME_2_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_TIME_2_MARKS, sortingList[INDEX_TIME_2_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_database_time3_marks),
                            "sorting" to sortingList[INDEX_TIME_3_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_TIME_3_MARKS, sortingList[INDEX_TIME_3_MARKS]) }))
            header.add(HeaderCellValue(getDp(rowWidth * 0.14), HEADER_DATABASE,
                    mapOf("value" to context!!.resources.getString(R.string.table_header_database_marks),
                            "sorting" to sortingList[INDEX_MARKS].toString()), headerCellDatabaseTextSize,
                    { changeSortingOrder(INDEX_MARKS, sortingList[INDEX_MARKS]) }))
            return header
        }

        if (isSmartOn) {
            header.addAll(getSmartOnHeader())
        } else {
            header.addAll(getSmartOffHeader())
        }
        return header
    }


    /**
     * Builds one row of four cells per listData entry, in listData's current order, so a new sort
     * appears here after dataSetChanged. The widths repeat the getFirstHeader fractions so the
     * cells line up with their headers.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()

        for (i in 0 until listData.size) {
            val bodyRow = ArrayList<BodyCellValue>()

            val data = listData[i]
            // A row counts as scratched when either odds string is exactly "SCR". The int flag is
            // 0 when the row is not scratched and 1 when it is.
            val scratched = if (data.win_odds == "SCR" || data.place_odds == "SCR") 1 else 0

            val rowWidth = getRowWidth()

            bodyRow.add(BodyCellValue(getDp(rowWidth * .1),
                    BODY_HRNUM, listData[i].hrno))
            // The name always shows, but a scratched horse's highlight is forced to "F".
            bodyRow.add(
                    BodyCellValue(getDp(rowWidth * 0.18), BODY_DATABASE_HRNAME,
                            mapOf("value" to listData[i].hrname_c,
                                    "highlight" to (if (scratched == 0) listData[i].horse_highlight else "F"))
            ))
            bodyRow.add(BodyCellValue(getDp(rowWidth * 0.06),
                    BODY_BASIC, listData[i].jockabb))
            bodyRow.add(BodyCellValue(getDp(rowWidth * 0.06),
                    BODY_BASIC, listData[i].stable))

            body.add(bodyRow)
        }

        return body
    }

    /**
     * Portrait main-section rows, built in the same column order as getHeader for the current
     * isSmartOn. Unlike getFirstBody, these cells get no width, and each one gets bodyOnClick.
     */
    override fun getBody(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()

        for (i in 0 until listData.size) {
            val bodyRow = ArrayList<BodyCellValue>()

            val data = listData[i]
            val scratched = if (data.win_odds == "SCR" || data.place_odds == "SCR") 1 else 0

            if (isSmartOn) {
                // For a scratched row every marks value becomes "-" and every highlight "F", so
                // none of the row's marks are shown.
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS_BOLD,
                        mapOf("value" to (if (scratched == 0) listData[i].marks else "-"),
                                "marks_highlight" to (if (scratched == 0) listData[i].marks_highlight else "F")),
                        bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                        mapOf("value" to (if (scratched == 0) listData[i].win_marks else "-"),
                                "highlight" to (if (scratched == 0) listData[i].win_highlight else "F"))
                        , bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                        mapOf("value" to (if (scratched == 0) listData[i].pla_marks else "-"),
                                "highlight" to (if (scratched == 0) listData[i].pla_highlight else "F"))
                        , bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                        mapOf("value" to (if (scratched == 0) listData[i].qin_marks else "-"),
                                "highlight" to (if (scratched == 0) listData[i].qin_highlight else "F"))
                        , bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                        mapOf("value" to (if (scratched == 0) listData[i].qpl_marks else "-"),
                                "highlight" to (if (scratched == 0) listData[i].qpl_highlight else "F"))
                        , bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                        mapOf("value" to (if (scratched == 0) listData[i].dbl_marks else "-"),
                                "highlight" to (if (scratched == 0) listData[i].dbl_highlight else "F"))
                        , bodyCellDefaultTextSize, bodyOnClick))
            } else {
                // When scratched, odds cells show "SCR" with favor "F" and an empty drop. A row
                // scratched only on place odds therefore also shows "SCR" for win.
                bodyRow.add(BodyCellValue(BODY_DATABASE_ODDS,
                        mapOf("value" to (if (scratched == 0) listData[i].win_odds else "SCR"),
                                "favor" to (if (scratched == 0) listData[i].win_odds_favor else "F"),
                                "drop" to (if (scratched == 0) listData[i].win_odds_drop else "")),
                        bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_ODDS,
                        mapOf("value" to (if (scratched == 0) listData[i].place_odds else "SCR"),
                                "favor" to (if (scratched == 0) listData[i].place_odds_favor else "F"),
                                "drop" to (if (scratched == 0) listData[i].place_odds_drop else "")),
                        bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time1_marks else "-"),
                        "highlight" to (if (scratched == 0) listData[i].time1_highlight else "F")),
                        bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time2_marks else "-"),
                        "highlight" to (if (scratched == 0) listData[i].time2_highlight else "F")),
                        bodyCellDefaultTextSize, bodyOnClick))
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time3_marks else "-"),
                        "highlight" to (if (scratched == 0) listData[i].time3_highlight else "F")),
                        bodyCellDefaultTextSize, bodyOnClick))
                // Total marks come last in smart-off mode but first in smart-on mode, matching the
                // header order of each set.
                bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS_BOLD,
                        mapOf("value" to (if (scratched == 0) listData[i].marks else "-"),
                        "marks_highlight" to (if (scratched == 0) listData[i].marks_highlight else "F")),
                        bodyCellDefaultTextSize, bodyOnClick))
            }

            body.add(bodyRow)
        }

        return body
    }

    /**
     * Rebuilds every header and body list for the current orientation and pushes them to the
     * adapter. ORIENTATION_PORTRAIT uses the non-landscape builders and ORIENTATION_LANDSCAPE the
     * Landscape ones. Any other value leaves the adapter's values as they were but still notifies
     * it.
     */
    override fun dataSetChanged() {
        if (tableView != null) {
            // The cast throws if the adapter is null or not a RaceTableBasicAdapter. Any sort or
            // rebuild made while tableView exists therefore needs that adapter in place.
            val adapter = tableView?.adapter as RaceTableBasicAdapter
            if (when (currentOrientation) {
                        ORIENTATION_PORTRAIT -> true
                        else -> false
                    }) {
                adapter.setHeaderValue(getFirstHeader(), getHeader())
                adapter.setBodyValue(getFirstBody(), getBody())
            } else if (when (currentOrientation) {
                        ORIENTATION_LANDSCAPE -> true
                        else -> false
                    }) {
                adapter.setHeaderValue(getFirstHeaderLandscape(), getHeaderLandscape())
                adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
            }
            adapter.notifyDataSetChanged()
        }
        // This runs even when tableView is null, so the host is updated after every sort. The cast
        // requires the host activity to be an IslandDatabaseActivity.
        if (activity != null) {
            (activity as IslandDatabaseActivity).setSmartOnLayout()
        }
    }

    /**
     * Takes the column's state before the click and steps it. For the number and the two odds
     * columns, OFF goes to DOWN, then DOWN and UP alternate. For every marks column, OFF goes to
     * UP, then UP and DOWN alternate. No step returns a column to OFF. Every other column is then
     * reset, listData is re-sorted and the table is rebuilt through dataSetChanged. index must be
     * 0..11, or sortingList[index] throws.
     */
    fun changeSortingOrder(index: Int, order: Int) {
        val nextSort = when (when (index) {
            INDEX_HRNO -> true
            INDEX_WIN -> true
            INDEX_PLACE -> true
            else -> false
        }) {
            true -> when (order) {
                SORTING_ORDER_OFF -> SORTING_ORDER_DOWN
                SORTING_ORDER_DOWN -> SORTING_ORDER_UP
                else -> SORTING_ORDER_DOWN
            }
            false -> when (order) {
                SORTING_ORDER_OFF -> SORTING_ORDER_UP
                SORTING_ORDER_UP -> SORTING_ORDER_DOWN
                else -> SORTING_ORDER_UP
            }
        }
        // Clearing every slot leaves only the clicked column marked as sorted, so the previously
        // sorted header goes back to OFF.
        for (i in 0 until sortingList.size) {
            sortingList[i] = SORTING_ORDER_OFF
        }
        sortingList[index] = nextSort

        // An empty list skips sorting. The state still changes and the table is still rebuilt
        // below.
        if (listData.size > 0 && nextSort > SORTING_ORDER_OFF) {
            // Sorting first by hrno gives equal keys a fixed order. sortedWith is stable, so the
            // second sort keeps that order for ties.
            listData = ArrayList(listData.sortedWith(compareBy { it.hrno }))
            // The sort key is negated for the reverse order, so missing values always stay last
            val direction = if (nextSort == SORTING_ORDER_DOWN) 1 else -1
            // Example with win odds "2.5", "10" and "SCR": DOWN gives keys 2.5, 10 and null,
            // ordering 2.5, 10, SCR; UP gives -2.5, -10 and null, ordering 10, 2.5, SCR. Any text
            // that does not parse as a number sorts like null.
            listData = ArrayList(
                    when (index) {
                        INDEX_HRNO -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.hrno?.toDoubleOrNull()?.times(direction) }))
                        INDEX_WIN -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.win_odds?.toDoubleOrNull()?.times(direction) }))
                        INDEX_PLACE -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.place_odds?.toDoubleOrNull()?.times(direction) }))
                        INDEX_TIME_1_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.time1_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_TIME_2_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.time2_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_TIME_3_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.time3_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_WIN_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.win_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_PLA_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.pla_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_QIN_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.qin_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_QPL_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.qpl_marks?.toDoubleOrNull()?.times(direction) }))
                        INDEX_DBL_MARKS -> listData.sortedWith(compareBy(nullsLast(naturalOrder()), { it.dbl_marks?.toDoubleOrNull()?.times(direction) }))
                        else -> emptyList()
                    }
            )
        }
        // The saved order is the one passed in, before the step. When onCreate replays this pair,
        // it reaches the same nextSort: for example, a first click on INDEX_WIN saves OFF, and the
        // replay turns OFF into DOWN again.
        currentIndex = (index)
        currentOrder = (order)
        // The rebuild runs even for an empty list, so the headers always show the new sort state.
        dataSetChanged()
    }

    /**
     * Landscape keeps one default-constructed cell in the leading group and moves every real
     * column into getHeaderLandscape.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        val headers = ArrayList<HeaderCellValue>()
        headers.add(HeaderCellValue())
        return headers
    }

    /**
     * Puts all columns in one group: number, name, jockey, stable, a HEADER_LINE cell of width 1,
     * then the eleven sortable data columns, each 0.15 / 2.25 (about 0.0667) of the row. Those
     * eleven plus the number column make 12 × 0.15 / 2.25 = 0.8. Name, jockey (0.135 / 2.25 =
     * 0.06) and stable (0.05) add about 0.2, filling the row.
     */
    override fun getHeaderLandscape(): List<HeaderCellValue> {
        val headers = ArrayList<HeaderCellValue>()

        val rowWidth = getRowWidth().toDouble()

        headers.add(HeaderCellValue (getDp(rowWidth * 0.15 / 2.25), HEADER_SORTING,
                mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList[INDEX_HRNO].toString()),
                headerCellDefaultTextSize,
                {
                    val key = INDEX_HRNO
                    val sorting = sortingList[key]
                    changeSortingOrder(key, sorting)
                }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.0900000000000001), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrname), headerCellDefaultTextSize))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.135/ 2.25), HEADER_BASIC,
                context!!.resources.getString(R.string.table_header_database_jockey), headerCellDefaultTextSize))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.05), HEADER_BASIC,
                context!!.resources.getString(R.string.table_header_database_stable), headerCellDefaultTextSize))
        // This cell sits between the horse columns and the data columns. getBodyLandscape adds a
        // BODY_LINE cell at the same position, so later columns keep their alignment.
        headers.add(HeaderCellValue(1, HEADER_LINE, ""))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_SORTING,
                mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList[INDEX_WIN].toString()), headerCellDefaultTextSize,
                { changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_SORTING,
                mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                        "sorting" to sortingList[INDEX_PLACE].toString()), headerCellDefaultTextSize,
                { changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_database_time1_marks),
                        "sorting" to sortingList[INDEX_TIME_1_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_TIME_1_MARKS, sortingList[INDEX_TIME_1_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_database_time2_marks),
                        "sorting" to sortingList[INDEX_TIME_2_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_TIME_2_MARKS, sortingList[INDEX_TIME_2_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_database_time3_marks),
                        "sorting" to sortingList[INDEX_TIME_3_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_TIME_3_MARKS, sortingList[INDEX_TIME_3_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_database_marks),
                        "sorting" to sortingList[INDEX_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_MARKS, sortingList[INDEX_MARKS]) }))
        // These five are the portrait smart-on marks columns. The win and place labels repeat the
        // odds labels, but these columns sort by win_marks and pla_marks.
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList[INDEX_WIN_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_WIN_MARKS, sortingList[INDEX_WIN_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                        "sorting" to sortingList[INDEX_PLA_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_PLA_MARKS, sortingList[INDEX_PLA_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_q),
                        "sorting" to sortingList[INDEX_QIN_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_QIN_MARKS, sortingList[INDEX_QIN_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_q_place),
                        "sorting" to sortingList[INDEX_QPL_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_QPL_MARKS, sortingList[INDEX_QPL_MARKS]) }))
        headers.add(HeaderCellValue(getDp(rowWidth * 0.15/ 2.25), HEADER_DATABASE,
                mapOf("value" to context!!.resources.getString(R.string.table_header_double),
                        "sorting" to sortingList[INDEX_DBL_MARKS].toString()), headerCellDatabaseTextSize,
                { changeSortingOrder(INDEX_DBL_MARKS, sortingList[INDEX_DBL_MARKS]) }))
        return headers
    }

    /**
     * Adds one placeholder cell per row, so the leading group has as many rows as listData and as
     * getBodyLandscape.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()

        for (i in 0 until listData.size) {
            val bodyRow = ArrayList<BodyCellValue>()
            bodyRow.add(BodyCellValue())
            body.add(bodyRow)
        }

        return body
    }

    /**
     * Builds each full landscape row in the same order as getHeaderLandscape, with widths given
     * only for the four horse cells. Unlike portrait getBody, no cell gets bodyOnClick, and
     * isSmartOn is not read, so every column appears.
     */
    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()

        for (i in 0 until listData.size) {
            val bodyRow = ArrayList<BodyCellValue>()

            val rowWidth = getRowWidth()

            val data = listData[i]
            // Same scratched test as the portrait builders, so a row reads the same in both
            // orientations.
            val scratched = if (data.win_odds == "SCR" || data.place_odds == "SCR") 1 else 0

            bodyRow.add(BodyCellValue(getDp(rowWidth * 0.15 / 2.25),
                    BODY_HRNUM, listData[i].hrno, bodyCellDefaultTextSize))
            bodyRow.add(
                    BodyCellValue(getDp(rowWidth * 0.0900000000000001), BODY_DATABASE_HRNAME,
                            mapOf("value" to listData[i].hrname_c,
                                    "highlight" to (if (scratched == 0) listData[i].horse_highlight else "F")),
                            bodyCellDefaultTextSize
            ))
            bodyRow.add(BodyCellValue(getDp(rowWidth * 0.135/ 2.25),
                    BODY_BASIC, listData[i].jockabb, bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(getDp(rowWidth * 0.05),
                    BODY_BASIC, listData[i].stable, bodyCellDefaultTextSize))
            // Matches the HEADER_LINE cell, keeping each data cell after it under its own header.
            bodyRow.add(BodyCellValue(BODY_LINE, ""))
            bodyRow.add(BodyCellValue(BODY_DATABASE_ODDS,
                    mapOf("value" to (if (scratched == 0) listData[i].win_odds else "SCR"),
                            "favor" to (if (scratched == 0) listData[i].win_odds_favor else "F"),
                            "drop" to (if (scratched == 0) listData[i].win_odds_drop else "")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_ODDS,
                    mapOf("value" to (if (scratched == 0) listData[i].place_odds else "SCR"),
                            "favor" to (if (scratched == 0) listData[i].place_odds_favor else "F"),
                            "drop" to (if (scratched == 0) listData[i].place_odds_drop else "")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time1_marks else "-"),
                    "highlight" to (if (scratched == 0) listData[i].time1_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time2_marks else "-"),
                    "highlight" to (if (scratched == 0) listData[i].time2_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS, mapOf("value" to (if (scratched == 0) listData[i].time3_marks else "-"),
                    "highlight" to (if (scratched == 0) listData[i].time3_highlight else "F")),
                    bodyCellDefaultTextSize))
            // Total marks sit between the three time marks and the win marks here, matching the
            // header order.
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS_BOLD,
                    mapOf("value" to (if (scratched == 0) listData[i].marks else "-"),
                            "marks_highlight" to (if (scratched == 0) listData[i].marks_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                    mapOf("value" to (if (scratched == 0) listData[i].win_marks else "-"),
                            "highlight" to (if (scratched == 0) listData[i].win_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                    mapOf("value" to (if (scratched == 0) listData[i].pla_marks else "-"),
                            "highlight" to (if (scratched == 0) listData[i].pla_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                    mapOf("value" to (if (scratched == 0) listData[i].qin_marks else "-"),
                            "highlight" to (if (scratched == 0) listData[i].qin_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                    mapOf("value" to (if (scratched == 0) listData[i].qpl_marks else "-"),
                            "highlight" to (if (scratched == 0) listData[i].qpl_highlight else "F")),
                    bodyCellDefaultTextSize))
            bodyRow.add(BodyCellValue(BODY_DATABASE_MARKS,
                    mapOf("value" to (if (scratched == 0) listData[i].dbl_marks else "-"),
                            "highlight" to (if (scratched == 0) listData[i].dbl_highlight else "F")),
                    bodyCellDefaultTextSize))

            body.add(bodyRow)
        }
        return body
    }
}
