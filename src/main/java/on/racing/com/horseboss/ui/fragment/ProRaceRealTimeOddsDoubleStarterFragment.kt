/*
 * Builds a two-sided odds table. Each row shows one entry from the first starter list, a divider
 * cell, and then one entry from the second list. The remark, horse-number and win-odds columns can
 * be sorted separately for each side. newInstance fills in the lists, click handlers and saved
 * sort state; onCreate then gives both sort-state lists four slots, replays each side's saved
 * column and order through changeSortingOrder, and finally runs callback. Each sortable header
 * cell carries a sortingCallback that calls changeSortingOrder for its own side, which reorders
 * that side's content, records the choice and calls dataSetChanged. Only the first ProStarter of
 * each list is read, and the number of rows is the size of the longer of the two content lists.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View

import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Content
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceRealTimeOddsDoubleStarterFragment : ProRaceTableFragment(), CellType {
    companion object {
        /**
         * These are slots in sortingList and sortingList2, not table column positions: the remark
         * header is the second cell of each half, yet its sort state lives at slot 0.
         */
        const val INDEX_REMARK = 0
        const val INDEX_HRNO = 1
        const val INDEX_WIN = 2
        /**
         * These tell changeSortingOrder which side's currentIndex/currentOrder pair to update: 0
         * for the first list, 1 for the second.
         */
        const val INDEX_ORDER_1 = 0
        const val INDEX_ORDER_2 = 1

        /**
         * The values are assigned on the new instance directly rather than through a Bundle, and
         * they must all be in place before onCreate runs, because onCreate reads both index/order
         * pairs, both lists and callback.
         */
        fun newInstance(
            listStarter: ArrayList<ProStarter>,
            listStarter2: ArrayList<ProStarter>,
            cellOnClick: (View, Int, String) -> Unit,
            cellOnClick2: (View, Int, String) -> Unit,
            currentIndex: Int,
            currentOrder: Int,
            currentIndex2: Int,
            currentOrder2: Int,
            callback: () -> Unit
        ): ProRaceRealTimeOddsDoubleStarterFragment =
            ProRaceRealTimeOddsDoubleStarterFragment().apply {
                this.listStarter = listStarter
                this.listStarter2 = listStarter2
                this.cellOnClick = cellOnClick
                this.cellOnClick2 = cellOnClick2
                this.currentIndex = currentIndex
                this.currentOrder = currentOrder
                this.currentIndex2 = currentIndex2
                this.currentOrder2 = currentOrder2
                this.callback = callback
            }
    }

    /**
     * Only element 0 of each list is used: its content supplies the rows, and sorting replaces
     * that content with a reordered copy.
     */
    var listStarter: ArrayList<ProStarter> = arrayListOf()
    var listStarter2: ArrayList<ProStarter> = arrayListOf()
    /**
     * These handlers are read only when a remark cell is tapped, because the cell's lambda reads
     * the field at that moment. A handler left unset therefore fails at tap time, not while rows
     * are built.
     */
    lateinit var cellOnClick: (View, Int, String) -> Unit
    lateinit var cellOnClick2: (View, Int, String) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This makes four OFF slots per side, one more than the three sortable columns use. The
        // slots must exist before changeSortingOrder writes sortingList[index].
        repeat(4) {
            sortingList.add(SORTING_ORDER_OFF)
            sortingList2.add(SORTING_ORDER_OFF)
        }

        // changeSortingOrder stores the order it received, not the one it computed, so replaying
        // the stored pair yields the same result. For example, a saved index 1 with order OFF
        // becomes DOWN again and sorts by horse number. A pair still at OFF therefore still sorts
        // that column.
        changeSortingOrder(
            currentIndex,
            currentOrder,
            sortingList,
            listStarter,
            INDEX_ORDER_1
        )

        changeSortingOrder(
            currentIndex2,
            currentOrder2,
            sortingList2,
            listStarter2,
            INDEX_ORDER_2
        )

        // This runs only after both sides have been sorted, so the callback sees the reordered
        // content.
        callback.invoke()
    }

    /**
     * Returns a single default cell, matching getFirstBody, which gives each row no cells.
     */
    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        return arrayListOf<ProHeaderCellValue>().apply {
            add(ProHeaderCellValue())
        }
    }

    /**
     * Returns eleven cells that line up with each body row: spacer, remark, horse number, name and
     * win for the first list, a width-1 divider, then the same five for the second. The fractions
     * for each half sum to 0.5 (0.02+0.1+0.105+0.165+0.11), and the -1 on the first remark cell
     * offsets the divider's width.
     */
    override fun getProHeader(): List<ProHeaderCellValue> {
        return arrayListOf<ProHeaderCellValue>().apply {
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.02),
                    ""
                )
            )
            // The "sorting" value is read once, when this header list is built. The callback
            // instead reads sortingList[INDEX_REMARK] when tapped, so every tap cycles from the
            // current state.
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.1) - 1,
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_remark),
                        "sorting" to sortingList[INDEX_REMARK].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_REMARK, sortingList[INDEX_REMARK],
                            sortingList,
                            listStarter, INDEX_ORDER_1
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.105), HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList[INDEX_HRNO].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_HRNO, sortingList[INDEX_HRNO],
                            sortingList, listStarter,
                            INDEX_ORDER_1
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.165),
                    context!!.resources.getString(R.string.table_header_hrname)
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.11), HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList[INDEX_WIN].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_WIN, sortingList[INDEX_WIN],
                            sortingList, listStarter, INDEX_ORDER_1
                        )
                    }
                )
            )

            // This width-1 divider sits above the BODY_LINE cell that getBody adds to every row.
            add(
                ProHeaderCellValue(1, "")
            )

            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.02),
                    ""
                )
            )

            // The second half mirrors the first, but reads sortingList2 and sorts listStarter2
            // with INDEX_ORDER_2; its remark cell has no -1.
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.1),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_remark),
                        "sorting" to sortingList2[INDEX_REMARK].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_REMARK, sortingList2[INDEX_REMARK],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.105),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList2[INDEX_HRNO].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_HRNO, sortingList2[INDEX_HRNO],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.165),
                    context!!.resources.getString(R.string.table_header_hrname)
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.11),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList2[INDEX_WIN].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_WIN, sortingList2[INDEX_WIN],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
        }
    }

    /**
     * Adds one empty row per body row, so both parts have the same row count. It uses the same
     * guards as getBody, and the two must stay in step or the counts diverge.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        return arrayListOf<List<BodyCellValue>>().apply {
            // If either side has no starter or empty content, the table gets no rows at all, even
            // when the other side has data. This guard also keeps getLargeListSize from indexing
            // an empty list.
            if (listStarter.size > 0 && listStarter2.size > 0) {
                val listSizeContent: List<Content> = listStarter[0].content
                val listSizeContent2: List<Content> = listStarter2[0].content
                if (listSizeContent.isNotEmpty() && listSizeContent2.isNotEmpty()) {
                    val listSizeLarge: Int = getLargeListSize()
                    for (i in 0 until listSizeLarge) {
                        add(arrayListOf())
                    }
                }
            }
        }
    }

    override fun getBody(): List<List<BodyCellValue>> {
        return arrayListOf<List<BodyCellValue>>().apply {
            if (listStarter.size > 0 && listStarter2.size > 0) {
                val listSizeContent: List<Content> = listStarter[0].content
                val listSizeContent2: List<Content> = listStarter2[0].content
                if (listSizeContent.isNotEmpty() && listSizeContent2.isNotEmpty()) {
                    val listSizeLarge: Int = getLargeListSize()
                    // Rows run to the longer list. For example, 12 entries on the left and 9 on
                    // the right give 12 rows, and rows 9 to 11 show blank cells on the right.
                    for (i in 0 until listSizeLarge) {
                        add(arrayListOf<BodyCellValue>().apply {
                            // Past the end of the first list, five blank cells fill the first
                            // half, so the divider and the second half stay in their columns.
                            if (i >= listSizeContent.size) {
                                add(BodyCellValue(BODY_BASIC, ""))
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                            } else {
                                // This blank cell sits under the spacer header.
                                add(BodyCellValue(BODY_BASIC, ""))
                                // Taps on the remark cell are forwarded with the view, position
                                // and index the table passes. The second half uses cellOnClick2,
                                // so the owner can tell which side was tapped.
                                add(
                                    BodyCellValue(BODY_REMARK, listSizeContent[i].userRemark) { view, position, index ->
                                        cellOnClick.invoke(
                                            view,
                                            position,
                                            index
                                        )
                                    })
                                add(
                                    BodyCellValue(
                                        BODY_HRNUM,
                                        mapOf("value" to listSizeContent[i].hrno)
                                    )
                                )
                                add(BodyCellValue(BODY_BOLD, listSizeContent[i].hrname))
                                // Odds, favour and drop values are passed unchanged from Content,
                                // and isFavorLongBg is the string "true", not a Boolean.
                                add(
                                    BodyCellValue(
                                        BODY_ODDS,
                                        mapOf(
                                            "value" to listSizeContent[i].win_odds,
                                            "favor" to listSizeContent[i].win_odds_favor,
                                            "drop" to listSizeContent[i].win_odds_drop,
                                            "isFavorLongBg" to "true"
                                        )
                                    )
                                )
                            }
                            // The separator between halves is added on every row, padded rows
                            // included, so every row has eleven cells like the header.
                            add(BodyCellValue(BODY_LINE, ""))
                            // The second list is padded the same way when it is the shorter one.
                            if (i >= listSizeContent2.size) {
                                add(BodyCellValue(BODY_BASIC, ""))
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                                add(
                                    BodyCellValue(BODY_BASIC, "")
                                )
                            } else {
                                add(BodyCellValue(BODY_BASIC, ""))
                                // Taps here go to cellOnClick2 rather than cellOnClick.
                                add(
                                    BodyCellValue(BODY_REMARK, listSizeContent2[i].userRemark) { view, position, index ->
                                        cellOnClick2.invoke(
                                            view,
                                            position,
                                            index
                                        )
                                    })
                                add(
                                    BodyCellValue(
                                        BODY_HRNUM,
                                        mapOf("value" to listSizeContent2[i].hrno)
                                    )
                                )
                                add(BodyCellValue(BODY_BOLD, listSizeContent2[i].hrname))
                                add(
                                    BodyCellValue(
                                        BODY_ODDS,
                                        mapOf(
                                            "value" to listSizeContent2[i].win_odds,
                                            "favor" to listSizeContent2[i].win_odds_favor,
                                            "drop" to listSizeContent2[i].win_odds_drop,
                                            "isFavorLongBg" to "true"
                                        )
                                    )
                                )
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Landscape reuses the portrait first header; only the main header widths change.
     */
    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    /**
     * Landscape widths are spacer 0, remark 0.09, number 0.11, name 0.165 and win 0.135, still 0.5
     * per half. The cell count stays at eleven, so the shared body rows still line up.
     */
    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        return arrayListOf<ProHeaderCellValue>().apply {
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0),
                    ""
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.09) - 1,
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_remark),
                        "sorting" to sortingList[INDEX_REMARK].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_REMARK, sortingList[INDEX_REMARK],
                            sortingList,
                            listStarter, INDEX_ORDER_1
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.11), HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList[INDEX_HRNO].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_HRNO, sortingList[INDEX_HRNO],
                            sortingList, listStarter,
                            INDEX_ORDER_1
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.165),
                    context!!.resources.getString(R.string.table_header_hrname)
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.135), HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList[INDEX_WIN].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_WIN, sortingList[INDEX_WIN],
                            sortingList, listStarter, INDEX_ORDER_1
                        )
                    }
                )
            )

            // This is the same width-1 divider as in portrait, above each row's BODY_LINE cell.
            add(
                ProHeaderCellValue(1, "")
            )

            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0),
                    ""
                )
            )

            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.09),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_remark),
                        "sorting" to sortingList2[INDEX_REMARK].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_REMARK, sortingList2[INDEX_REMARK],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.11),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_hrnum),
                        "sorting" to sortingList2[INDEX_HRNO].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_HRNO, sortingList2[INDEX_HRNO],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.165),
                    context!!.resources.getString(R.string.table_header_hrname)
                )
            )
            add(
                ProHeaderCellValue(
                    getDp(rowWidth * 0.135),
                    HEADER_PRO_SORTING,
                    mapOf(
                        "value" to context!!.resources.getString(R.string.table_header_win),
                        "sorting" to sortingList2[INDEX_WIN].toString()
                    ),
                    sortingCallback = {
                        changeSortingOrder(
                            INDEX_WIN, sortingList2[INDEX_WIN],
                            sortingList2, listStarter2, INDEX_ORDER_2
                        )
                    }
                )
            )
        }
    }

    /**
     * Landscape rows are identical to portrait; only the headers differ.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

    /**
     * Cycles the given column's order, clears the other slots of sortingList, and reorders
     * listData[0].content. It then records index with the incoming order for the side named by
     * currentIndexOrder and calls dataSetChanged. sortingList and listData are parameters that
     * hide the fields of the same name, so one body serves both halves.
     */
    fun changeSortingOrder(
        index: Int, order: Int, sortingList: ArrayList<Int>, listData: ArrayList<ProStarter>,
        currentIndexOrder: Int
    ) {
        var sortOrder: Int

        // OFF goes to DOWN, DOWN to UP, and any other value to DOWN. Once a column has been tapped
        // it never returns to OFF; further taps alternate between DOWN and UP.
        if (order == SORTING_ORDER_OFF) {
            sortOrder = SORTING_ORDER_DOWN
        } else if (order == SORTING_ORDER_DOWN) {
            sortOrder = SORTING_ORDER_UP
        } else {
            sortOrder = SORTING_ORDER_DOWN
        }

        // The lambda's index hides the parameter, so every slot is cleared. The next statement
        // sets only the chosen slot, which leaves one active column per side.
        sortingList.forEachIndexed { index, i ->
            sortingList[index] = SORTING_ORDER_OFF
        }
        sortingList[index] = sortOrder

        // With no starter there is nothing to reorder, but the sort slots and stored pair are
        // still updated.
        if (listData.count() > 0
            && sortOrder > SORTING_ORDER_OFF
        ) {
            // Pre-sort by horse number so that ties keep horse-number order (sortedWith is stable)
            listData[0].content = listData[0].content.run {
                // compareBy with a nullable key puts non-numeric horse numbers, which give null,
                // first in this pre-sort.
                sortedWith(compareBy { it.hrno.toIntOrNull() })
            }

            // DOWN multiplies each key by 1 and UP by -1. With ascending natural order, DOWN
            // therefore lists the smallest first and UP the largest first.
            val sortInt = if (sortOrder == SORTING_ORDER_DOWN) 1 else -1

            listData[0].content = listData[0].content.let {
                when (index) {
                    INDEX_REMARK -> it.sortedWith(
                        compareBy(nullsLast(naturalOrder<Int>())) {
                            // Blank or non-integer remarks give null and end up after all numeric
                            // remarks in both directions.
                            it.userRemark.toIntOrNull()?.times(sortInt)
                        }
                    )
                    INDEX_HRNO -> it.sortedWith(
                        compareBy(nullsLast(naturalOrder<Int>())) {
                            // Here nullsLast puts non-numeric horse numbers at the end, unlike the
                            // pre-sort, which put them first.
                            it.hrno.toIntOrNull()?.times(sortInt)
                        }
                    )
                    // Example for win odds "3.5", "12.0" and "--": DOWN keys 3.5, 12.0, null give
                    // 3.5, 12.0, --, and UP keys -3.5, -12.0, null give 12.0, 3.5, --. Null is
                    // never negated, so unparseable odds stay last.
                    INDEX_WIN -> it.sortedWith(
                        compareBy(nullsLast(naturalOrder<Double>())) {
                            it.win_odds.toDoubleOrNull()?.times(sortInt)
                        }
                    )
                    else -> emptyList()
                }
            }
        }

        // This stores order, the value before the toggle, not sortOrder, so passing the stored
        // pair back in reproduces the same sortOrder. A currentIndexOrder other than the two
        // constants updates neither pair.
        when (currentIndexOrder) {
            INDEX_ORDER_1 -> {
                currentIndex = index
                currentOrder = order
            }
            INDEX_ORDER_2 -> {
                currentIndex2 = index
                currentOrder2 = order
            }
        }

        // This is reached on every path, including when listData is empty and only the sort slots
        // changed.
        dataSetChanged()
    }

    /**
     * Returns the larger of the two first-starter content sizes; when they are equal it returns
     * the first. Both lists must be non-empty, which every caller checks first.
     */
    private fun getLargeListSize(): Int {
        val listSizeContent: List<Content> = listStarter[0].content
        val listSizeContent2: List<Content> = listStarter2[0].content
        return if (listSizeContent.size >= listSizeContent2.size) listSizeContent.size else listSizeContent2.size
    }
}
