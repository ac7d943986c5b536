/*
 * Turns a list of CashFlow rows into header and body cell lists for a two-part race table: a fixed
 * left part (bracket, horse number, name) and a scrollable right part of odds and marks columns.
 * Portrait and landscape have separate layouts, and portrait shows a smaller column set when
 * isSmartOn is true. newInstance hands in the data and callbacks, and onCreate runs
 * changeSortingOrder with the stored column and order, so the first load and every header tap
 * follow the same path. changeSortingOrder updates the per-column sort states, reorders listData
 * and rebuilds showFirstBracketList, then calls dataSetChanged. dataSetChanged picks the builders
 * for the current orientation, pushes their output into the RaceTableBasicAdapter and refreshes
 * the table. The body builders share tempBracket2 and showFirstBracketList, so a run of
 * consecutive rows with the same bracket shows odds and marks only on its first row.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.IslandDatabaseActivity
import on.racing.com.horseboss.gson.island.CashFlow
import on.racing.com.horseboss.ui.adapter.RaceTableBasicAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 *  [IslandDatabaseActivity] 的賽事資料庫表格Fragment
 *  實作 [RaceTableFragment] 及 [CellType]
 *
 */
class IslandOverseaDatabaseFragment : RaceTableFragment(),
    CellType {

    // 馬號索引
    val INDEX_HRNO: Int = 0
    // 排序種類
    val SORTING_ORDER_OFF = 0
    /**
     * Sort states held in sortingList and sent to header cells as text ("0", "1", "2"). In
     * changeSortingOrder, DOWN becomes direction 1, which sorts the numeric keys ascending, and UP
     * becomes direction -1, which sorts them descending.
     */
    val SORTING_ORDER_DOWN = 1
    val SORTING_ORDER_UP = 2

    /**
     * Each column index is a slot in sortingList and a case in changeSortingOrder. The values 0 to
     * 10 must stay unique and below sortingList's 12 slots. On a first tap, INDEX_HRNO, INDEX_WIN
     * and INDEX_PLACE start in DOWN and every other index starts in UP.
     */
    val INDEX_WIN: Int = 1
    val INDEX_PLACE: Int = 2
    val INDEX_TIME_1_MARKS: Int = 3
    val INDEX_TIME_2_MARKS: Int = 4
    val INDEX_TIME_3_MARKS: Int = 5
    val INDEX_MARKS: Int = 6
    val INDEX_WIN_MARKS: Int = 7
    val INDEX_PLA_MARKS: Int = 8
    val INDEX_QIN_MARKS: Int = 9
    val INDEX_QPL_MARKS: Int = 10

    // 更多傳值設定
    var isSmartOn: Boolean = false
    /**
     * bodyOnClick is attached only to the odds, marks and blank data cells, never to the bracket,
     * number or name cells. These lateinit handlers must be assigned, as newInstance does, before
     * onResume or a body builder reads them; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bodyOnClick: (View,Int, String) -> Unit
    lateinit var onFlingLeft: () -> Unit
    lateinit var onFlingRight: () -> Unit
    // 畫面傳值
    var listData: ArrayList<CashFlow> = arrayListOf()

    /**
     * tempBracket is the running bracket in createDuplicateBracketList. tempBracket2 holds the
     * previous row's bracket while getBody or getBodyLandscape builds rows, and both reset it to
     * "" when they finish.
     */
    var tempBracket: String = ""
    var tempBracket2: String = ""
    /**
     * Holds one flag per row of listData, in the same order. getFirstBody and getBodyLandscape
     * read it by row index, so it has to be rebuilt through createDuplicateBracketList whenever
     * listData is replaced or reordered.
     */
    var showFirstBracketList: ArrayList<Boolean> = arrayListOf()

    // 點擊排序的標頭
    var sortingList =  ArrayList<Int>()

    // 初始載入時先重新排序
    var newListTempFirstLoad : List<CashFlow> = listOf()
    /**
     * newListTempFirstLoad is the base list every sort starts from. It is built on the first sort
     * with data, while isResortListData is still true, and that sort sets the flag to false so the
     * cached order is reused afterwards.
     */
    var isResortListData = true

    /**
     * The fields set by newInstance (listData, callback, currentIndex, currentOrder) must already
     * hold their values here, because this method reads them immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs the callback supplied through newInstance before any sorting or table work.
        callback()
        // Adds 12 OFF entries (indices 0 to 11), enough for every column constant from 0 to 10.
        for (i in 1 until 13) { // 設定數量
            sortingList.add(SORTING_ORDER_OFF)
        }
        // changeSortingOrder advances the order it receives but stores that same input in
        // currentOrder, so replaying the stored pair restores the same state. For example, after
        // one tap on the win column the stored pair is (INDEX_WIN, OFF), and replaying it sets the
        // win column to DOWN again. If tableView is not available yet, dataSetChanged skips the
        // adapter update and only the sorted data and states are prepared.
        changeSortingOrder(currentIndex,currentOrder) // 判斷當前標頭 index 為何
    }

    override fun onResume() {
        super.onResume()
        // The fling handlers are handed to the table on every resume, using the values that
        // newInstance stored.
        tableView?.onFlingLeft = onFlingLeft
        tableView?.onFlingRight = onFlingRight
    }

    companion object {
        /**
         * The values are written straight onto the new instance's fields, not into an arguments
         * Bundle. They are therefore only present on instances built through this factory.
         */
        fun newInstance(
            list: ArrayList<CashFlow>,
            callback: () -> Unit,
            isSmartOn: Boolean,
            bodyOnClick: (View, Int, String) -> Unit,
            onFlingLeft: () -> Unit,
            onFlingRight: () -> Unit,
            currentIndex: Int,
            currentOrder: Int
        ): IslandOverseaDatabaseFragment {
            val fragment = IslandOverseaDatabaseFragment()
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

    /**
     * The portrait fixed columns take 10% + 10% + 20% = 40% of rowWidth, and getHeader fills the
     * remaining 60%. Of these three columns, only the horse number header is sortable.
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        val headerList = arrayListOf<HeaderCellValue>()
        with(this.rowWidth) {
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.1)),
                    type = HEADER_BASIC,
                    value = context!!.resources.getString(R.string.table_header_bracket),
                    textSize = headerCellDefaultTextSize
                )
            )
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.1)),
                    type = HEADER_SORTING,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_hrnum)
                        // The header shows this column's current state from sortingList. Its
                        // callback passes that state to changeSortingOrder, which advances it; for
                        // example, "0" (OFF) becomes DOWN on the first tap.
                        this["sorting"] = sortingList[INDEX_HRNO].toString()
                    },
                    textSize = headerCellDefaultTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
                    }
                )
            )
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.2)),
                    type = HEADER_BASIC,
                    value = context!!.resources.getString(R.string.table_header_hrname),
                    textSize = headerCellDefaultTextSize
                )
            )
        }
        return headerList
    }

    /**
     * Both branches add up to 60% of rowWidth: smart 15.8 + 10.8 + 10.8 + 10.8 + 11.8 = 60, and
     * plain 9.5 + 9.5 + 9 + 9 + 9 + 14 = 60. The order of columns here must match the order of
     * cells in getBody, which is 5 cells when smart and 6 otherwise.
     */
    override fun getHeader(): List<HeaderCellValue> {
        val headerList = arrayListOf<HeaderCellValue>()
        with(this.rowWidth) {
            // The smart set shows only the marks columns: overall marks, then the win, place, Q
            // and Q-place marks.
            if (isSmartOn) {
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.158)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_database_marks)
                            // The overall marks header shares the INDEX_MARKS slot with the plain
                            // layout and with landscape, so its sort state survives a change of
                            // layout.
                            this["sorting"] = sortingList[INDEX_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_MARKS,sortingList[INDEX_MARKS])
                        }
                    )
                )
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.108)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_win)
                            this["sorting"] = sortingList[INDEX_WIN_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_WIN_MARKS,sortingList[INDEX_WIN_MARKS])
                        }
                    )
                )
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.108)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_place)
                            this["sorting"] = sortingList[INDEX_PLA_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_PLA_MARKS,sortingList[INDEX_PLA_MARKS])
                        }
                    )
                )
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.108)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_q)
                            this["sorting"] = sortingList[INDEX_QIN_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_QIN_MARKS,sortingList[INDEX_QIN_MARKS])
                        }
                    )
                )
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.118)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_q_place)
                            this["sorting"] = sortingList[INDEX_QPL_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_QPL_MARKS,sortingList[INDEX_QPL_MARKS])
                        }
                    )
                )
            } else {
                // The win and place odds headers use HEADER_SORTING with the default text size.
                // They are sorted by the odds strings parsed as numbers, while the marks headers
                // use HEADER_DATABASE with the database text size.
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.095)),
                        type = HEADER_SORTING,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_win)
                            this["sorting"] = sortingList[INDEX_WIN].toString()
                        },
                        textSize = headerCellDefaultTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN])
                        }
                    )
                )
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.095)),
                        type = HEADER_SORTING,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_place)
                            this["sorting"] = sortingList[INDEX_PLACE].toString()
                        },
                        textSize = headerCellDefaultTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_PLACE,sortingList[INDEX_PLACE])
                        }
                    )
                )

                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.09)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_database_time1_marks)
                            this["sorting"] = sortingList[INDEX_TIME_1_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_TIME_1_MARKS,sortingList[INDEX_TIME_1_MARKS])
                        }
                    )
                )

                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.09)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_database_time2_marks)
                            this["sorting"] = sortingList[INDEX_TIME_2_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_TIME_2_MARKS,sortingList[INDEX_TIME_2_MARKS])
                        }
                    )
                )

                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.09)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_database_time3_marks)
                            this["sorting"] = sortingList[INDEX_TIME_3_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_TIME_3_MARKS,sortingList[INDEX_TIME_3_MARKS])
                        }
                    )
                )

                // The overall marks column is the widest plain column at 14%, and it is the last
                // one. In getBody it is filled by the bold BODY_DATABASE_MARKS_BOLD cell.
                headerList.add(
                    HeaderCellValue(
                        width = getDp((this * 0.14)),
                        type = HEADER_DATABASE,
                        data = mutableMapOf<String,String>().apply {
                            this["value"] = context!!.resources.getString(R.string.table_header_database_marks)
                            this["sorting"] = sortingList[INDEX_MARKS].toString()
                        },
                        textSize = headerCellDatabaseTextSize,
                        sortingCallback = {
                            changeSortingOrder(INDEX_MARKS,sortingList[INDEX_MARKS])
                        }
                    )
                )
            }
        }
        return headerList
    }

    /**
     * Builds one 3-cell row per listData entry, with widths matching getFirstHeader. It reads
     * showFirstBracketList[i], so that list must be at least as long as listData; an empty
     * listData simply gives no rows.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        val bodyList = arrayListOf<List<BodyCellValue>>()
        for (i in listData.indices) {
            val bodyTempList = arrayListOf<BodyCellValue>()
            with(this.rowWidth) {
                val isFront = showFirstBracketList[i]
                // A row counts as scratched when either odds string is exactly "SCR". Here that
                // only forces the name highlight to "F".
                val allRaceScr = (listData[i].win_odds == "SCR" || listData[i].place_odds == "SCR")
                bodyTempList.add(
                    BodyCellValue(
                        width = getDp((this * 0.1)),
                        type = BODY_DATABASE_BRACKET,
                        value = if (isFront) "("+listData[i].bracket+")" else ""
                    )
                )
                bodyTempList.add(
                    BodyCellValue(
                        width = getDp((this * 0.1)),
                        type = BODY_HRNUM,
                        value = listData[i].hrno
                    )
                )
                bodyTempList.add(
                    BodyCellValue(
                        width = getDp((this * 0.2)),
                        type = BODY_DATABASE_OVERSEA_HRNAME,
                        value = mutableMapOf<String,String>().apply {
                            this["value"] = listData[i].hrname_c
                            this["highlight"] = if(allRaceScr) "F" else listData[i].horse_highlight
                        }
                    )
                )

                bodyList.add(bodyTempList)
            }
        }
        return bodyList
    }

    /**
     * Builds the scrollable portrait cells for each row. A row whose non-empty bracket equals the
     * previous row's bracket gets blank cells in place of values. For example, brackets "1", "1",
     * "2" give full cells on rows 0 and 2 and blanks on row 1. Empty brackets never match in this
     * test, so rows without a bracket always show their values.
     */
    override fun getBody(): List<List<BodyCellValue>> {
        val bodyList = arrayListOf<List<BodyCellValue>>()
        for (i in listData.indices) {
            val bodyTempList = arrayListOf<BodyCellValue>()
            with(this.rowWidth) {
                // Scratched rows show "-" for marks and "SCR" for odds, with every highlight or
                // favor forced to "F" and the drop cleared.
                val allRaceScr = (listData[i].win_odds == "SCR" || listData[i].place_odds == "SCR")
                // SCR  -> -
                if (listData[i].bracket != "" && tempBracket2 == listData[i].bracket) {
                    // The number of blank cells must equal the header column count for the layout,
                    // 5 when smart and 6 otherwise, so the row stays aligned with its headers.
                    if (isSmartOn) {
                        for(i in 0 until 5) {
                            bodyTempList.add(
                                BodyCellValue(
                                    type = BODY_BASIC,
                                    value = mutableMapOf<String,String>().apply { this["value"] = "" },
                                    textSize = bodyCellDefaultTextSize,
                                    onClick = bodyOnClick
                                )
                            )
                        }
                    } else {
                        for(i in 0 until 6) {
                            bodyTempList.add(
                                BodyCellValue(
                                    type = BODY_BASIC,
                                    value = mutableMapOf<String,String>().apply { this["value"] = "" },
                                    textSize = bodyCellDefaultTextSize,
                                    onClick = bodyOnClick
                                )
                            )
                        }
                    }
                } else {
                    if (isSmartOn) {
                        // The cell order must follow getHeader's smart order: overall marks (bold,
                        // with a "marks_highlight" key), then win, place, Q and Q-place marks
                        // (each with a "highlight" key).
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS_BOLD,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].marks
                                          this["marks_highlight"] = if(allRaceScr) "F" else listData[i].marks_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].win_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].win_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].pla_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].pla_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].qin_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].qin_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].qpl_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].qpl_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                    } else {
                        // The odds cells carry three keys: the odds text, its "favor" flag and its
                        // "drop" value. For a scratched row these become "SCR", "F" and "".
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_ODDS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "SCR" else listData[i].win_odds
                                          this["favor"] = if(allRaceScr) "F" else listData[i].win_odds_favor
                                          this["drop"] = if(allRaceScr) "" else listData[i].win_odds_drop },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_ODDS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "SCR" else listData[i].place_odds
                                          this["favor"] = if(allRaceScr) "F" else listData[i].place_odds_favor
                                          this["drop"] = if(allRaceScr) "" else listData[i].place_odds_drop },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        // The three time-mark cells follow the odds in the same order as the
                        // INDEX_TIME_1/2/3_MARKS headers.
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].time1_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].time1_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].time2_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].time2_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].time3_marks
                                          this["highlight"] = if(allRaceScr) "F" else listData[i].time3_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_DATABASE_MARKS_BOLD,
                                value = mutableMapOf<String,String>().apply {
                                          this["value"] = if(allRaceScr) "-" else listData[i].marks
                                          this["marks_highlight"] = if(allRaceScr) "F" else listData[i].marks_highlight
                                },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                    }
                }
                // The bracket is recorded after every row, including blank ones. A run of three
                // equal brackets therefore leaves the second and third rows blank, not just the
                // second.
                tempBracket2 = listData[i].bracket
                bodyList.add(bodyTempList)
            }
        }
        // The reset means the next call starts with no previous bracket. This matters because
        // getBodyLandscape shares this field, and a leftover value would blank that call's first
        // row.
        tempBracket2 = ""
        return bodyList
    }

    /**
     * In landscape the fixed part holds just one default header cell, and every real column moves
     * into getHeaderLandscape.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        val headerList = arrayListOf<HeaderCellValue>()
        headerList.add(HeaderCellValue())
        return headerList
    }

    /**
     * The widths add up to the full rowWidth: 0.0614 + 0.0514 + 0.1529 = 0.2657 for bracket,
     * number and name, plus ten data columns at 0.0734 each = 0.7343, giving 1.0. The separator
     * line comes on top of that.
     */
    override fun getHeaderLandscape(): List<HeaderCellValue> {
        val headerList = arrayListOf<HeaderCellValue>()
        with(this.rowWidth) {
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0614285714285714)),
                    type = HEADER_BASIC,
                    value = context!!.resources.getString(R.string.table_header_bracket),
                    textSize = headerCellDefaultTextSize
                )
            )
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0514285714285714)),
                    type = HEADER_SORTING,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_hrnum)
                        this["sorting"] = sortingList[INDEX_HRNO].toString()
                    },
                    textSize = headerCellDefaultTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
                    }
                )
            )
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.1528571428571428)),
                    type = HEADER_BASIC,
                    value = context!!.resources.getString(R.string.table_header_hrname),
                    textSize = headerCellDefaultTextSize
                )
            )
            // The separator's width is the literal 1 and is not passed through getDp like the
            // other widths.
            headerList.add(
                HeaderCellValue(
                    width = 1,
                    type = HEADER_LINE,
                    value = ""
                )
            )
            // There are ten data headers, in this order: win odds, place odds, time marks 1 to 3,
            // overall marks, then win, place, Q and Q-place marks. getBodyLandscape fills its data
            // cells in the same order.
            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_SORTING,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_win)
                        this["sorting"] = sortingList[INDEX_WIN].toString()
                    },
                    textSize = headerCellDefaultTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN])
                    }
                ))

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_SORTING,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_place)
                        this["sorting"] = sortingList[INDEX_PLACE].toString()
                    },
                    textSize = headerCellDefaultTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE])
                    }
                ))

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_database_time1_marks)
                        this["sorting"] = sortingList[INDEX_TIME_1_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_TIME_1_MARKS,sortingList[INDEX_TIME_1_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_database_time2_marks)
                        this["sorting"] = sortingList[INDEX_TIME_2_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_TIME_2_MARKS,sortingList[INDEX_TIME_2_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_database_time3_marks)
                        this["sorting"] = sortingList[INDEX_TIME_3_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_TIME_3_MARKS,sortingList[INDEX_TIME_3_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_database_marks)
                        this["sorting"] = sortingList[INDEX_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_MARKS,sortingList[INDEX_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_win)
                        this["sorting"] = sortingList[INDEX_WIN_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_WIN_MARKS,sortingList[INDEX_WIN_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_place)
                        this["sorting"] = sortingList[INDEX_PLA_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_PLA_MARKS,sortingList[INDEX_PLA_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_q)
                        this["sorting"] = sortingList[INDEX_QIN_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_QIN_MARKS,sortingList[INDEX_QIN_MARKS])
                    }
                )
            )

            headerList.add(
                HeaderCellValue(
                    width = getDp((this * 0.0734285714285714)),
                    type = HEADER_DATABASE,
                    data = mutableMapOf<String, String>().apply {
                        this["value"] = context!!.resources.getString(R.string.table_header_q_place)
                        this["sorting"] = sortingList[INDEX_QPL_MARKS].toString()
                    },
                    textSize = headerCellDatabaseTextSize,
                    sortingCallback = {
                        changeSortingOrder(INDEX_QPL_MARKS,sortingList[INDEX_QPL_MARKS])
                    }
                )
            )
        }
        return headerList
    }

    /**
     * Adds one default cell per row. This keeps the fixed part's row count equal to listData while
     * all visible landscape cells live in getBodyLandscape.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        val bodyList = arrayListOf<List<BodyCellValue>>()
        for (i in 0 until listData.size)
            bodyList.add(
                arrayListOf(
                    BodyCellValue()
                )
            )
        return bodyList
    }

    /**
     * Each row has 14 cells to match getHeaderLandscape's 14 headers: bracket, number, name, the
     * separator line, then ten data cells. Unlike the portrait builders, these cells are created
     * without a width.
     */
    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        val bodyList = arrayListOf<List<BodyCellValue>>()
        for (i in listData.indices) {
            val bodyTempList = arrayListOf<BodyCellValue>()
            with(this.rowWidth) {
                // showFirstBracketList decides the bracket label, and tempBracket2 decides
                // blanking, the same way as in getFirstBody and getBody.
                val isFront = showFirstBracketList[i]
                val allRaceScr = (listData[i].win_odds == "SCR" || listData[i].place_odds == "SCR")
                bodyTempList.add(
                    BodyCellValue(
                        type = BODY_DATABASE_BRACKET,
                        value = if (isFront) "("+listData[i].bracket+")" else "",
                        textSize = bodyCellDefaultTextSize
                    )
                )
                bodyTempList.add(
                    BodyCellValue(
                        type = BODY_HRNUM,
                        value = listData[i].hrno,
                        textSize = bodyCellDefaultTextSize
                    )
                )
                bodyTempList.add(
                    BodyCellValue(
                        type = BODY_DATABASE_OVERSEA_HRNAME,
                        value = mutableMapOf<String,String>().apply {
                            this["value"] = listData[i].hrname_c
                            this["highlight"] = if(allRaceScr) "F" else listData[i].horse_highlight
                        },
                        textSize = bodyCellDefaultTextSize
                    )
                )
                // This cell pairs with the HEADER_LINE separator so that the data cells after it
                // line up with their headers.
                bodyTempList.add(
                    BodyCellValue(
                        type = BODY_LINE,
                        value = ""
                    )
                )
                // SCR  -> -
                if (listData[i].bracket != "" && tempBracket2 == listData[i].bracket) {
                    // Ten blanks, one per landscape data column, for a row whose bracket repeats
                    // the previous row's bracket. The bracket, number and name cells above are
                    // still filled in.
                    for(i in 0 until 10) {
                        bodyTempList.add(
                            BodyCellValue(
                                type = BODY_BASIC,
                                value = mutableMapOf<String,String>().apply { this["value"] = "" },
                                textSize = bodyCellDefaultTextSize,
                                onClick = bodyOnClick
                            )
                        )
                    }
                } else {
                    // The data cells are filled in header order, and a scratched row gets the same
                    // "SCR", "-" and "F" replacements as in getBody.
                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_ODDS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "SCR" else listData[i].win_odds
                                      this["favor"] = if(allRaceScr) "F" else listData[i].win_odds_favor
                                      this["drop"] = if(allRaceScr) "" else listData[i].win_odds_drop
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_ODDS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "SCR" else listData[i].place_odds
                                      this["favor"] = if(allRaceScr) "F" else listData[i].place_odds_favor
                                      this["drop"] = if(allRaceScr) "" else listData[i].place_odds_drop
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].time1_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].time1_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].time2_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].time2_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].time3_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].time3_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    // In landscape the bold overall marks cell sits in the middle of the data
                    // columns, after the three time marks, not at the end as in portrait.
                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS_BOLD,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].marks
                                      this["marks_highlight"] = if(allRaceScr) "F" else listData[i].marks_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].win_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].win_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].pla_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].pla_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].qin_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].qin_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )

                    bodyTempList.add(
                        BodyCellValue(
                            type = BODY_DATABASE_MARKS,
                            value = mutableMapOf<String,String>().apply {
                                      this["value"] = if(allRaceScr) "-" else listData[i].qpl_marks
                                      this["highlight"] = if(allRaceScr) "F" else listData[i].qpl_highlight
                            },
                            textSize = bodyCellDefaultTextSize,
                            onClick = bodyOnClick
                        )
                    )
                }
                // As in getBody, the bracket is recorded after every row, so each following row in
                // a run with the same bracket is blanked.
                tempBracket2 = listData[i].bracket
                bodyList.add(bodyTempList)
            }
        }
        // The reset keeps this builder's last bracket from carrying into the next call of either
        // body builder.
        tempBracket2 = ""
        return bodyList
    }

    /**
     * Rebuilds all four cell lists for the current orientation and replaces the adapter's data. It
     * runs after every sort, including the first one in onCreate.
     */
    override fun dataSetChanged() {

        with(this.resources) {
            // Orientation comes from the fragment's resources configuration, so each rebuild
            // follows the orientation in effect at that moment.
            val orientation = this.configuration?.orientation
            if (tableView != null) {
                // Only PORTRAIT and LANDSCAPE feed new cells to the adapter. Any other orientation
                // value leaves the adapter's old data in place, but notifyDataSetChanged still
                // runs.
                when (orientation) {
                    // The adapter must be a RaceTableBasicAdapter; the cast throws otherwise.
                    Configuration.ORIENTATION_PORTRAIT -> {
                        (tableView?.adapter as RaceTableBasicAdapter).setHeaderValue(
                            listFirstHeader = getFirstHeader(),
                            listHeader = getHeader()
                        )
                        (tableView?.adapter as RaceTableBasicAdapter).setBodyValue(getFirstBody(),getBody())
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        (tableView?.adapter as RaceTableBasicAdapter).setHeaderValue(
                            listFirstHeader = getFirstHeaderLandscape(),
                            listHeader = getHeaderLandscape()
                        )
                        (tableView?.adapter as RaceTableBasicAdapter).setBodyValue(getFirstBodyLandscape(),getBodyLandscape())
                    }
                }
                (tableView?.adapter as RaceTableBasicAdapter).notifyDataSetChanged()
            }
        }
        // After the table update, the host is asked to apply its smart layout. The host must be an
        // IslandDatabaseActivity when attached, or the cast throws.
        if (activity != null) {
            (activity as IslandDatabaseActivity).setSmartOnLayout()
        }
    }

    /**
     * 供標頭點選專用：切換該欄的排序方向，並依所選欄位重新排序 [listData]
     * */
    fun changeSortingOrder(index: Int, order: Int) {
        // The sort state cycles in two ways. For the horse number and odds columns it goes OFF →
        // DOWN → UP → DOWN. For every marks column it goes OFF → UP → DOWN → UP. So a first tap on
        // the win column sorts it ascending, and a first tap on a marks column sorts it
        // descending.
        val newOrder = when(index) {
            INDEX_HRNO, INDEX_WIN, INDEX_PLACE -> {
                if (order == SORTING_ORDER_OFF) SORTING_ORDER_DOWN
                else if (order == SORTING_ORDER_DOWN) SORTING_ORDER_UP
                else SORTING_ORDER_DOWN
            }
            else -> {
                if (order == SORTING_ORDER_OFF) SORTING_ORDER_UP
                else if (order == SORTING_ORDER_UP) SORTING_ORDER_DOWN
                else SORTING_ORDER_UP
            }
        }
        // Every other column is reset to OFF, so at most one header shows a sort arrow.
        for(j in 0 until sortingList.size) {
            sortingList[j] = SORTING_ORDER_OFF
        }
        sortingList[index] = newOrder

        // newOrder is always DOWN or UP, so in practice only the empty check decides here. An
        // empty listData skips sorting and leaves showFirstBracketList untouched.
        if (listData.size > 0 && newOrder > SORTING_ORDER_OFF) {

            // This sort compares the horse numbers as strings, so "10" comes before "2". It only
            // feeds the cache built below.
            listData = ArrayList(listData.sortedWith(compareBy { it.hrno }))

            // The chosen column's numeric key is multiplied by this value. DOWN keeps keys such as
            // 2.5, 4.0 and 12.0 ascending, while UP turns marks 80, 65 and 40 into -80, -65 and
            // -40 so the highest comes first.
            val direction = when (newOrder) {
                SORTING_ORDER_DOWN -> 1
                SORTING_ORDER_UP -> -1
                else -> -1
            }

            // The base list is built once, from the first sort with data, and uses that sort's
            // direction for its horse-number order.
            if (newListTempFirstLoad.isEmpty() || isResortListData) {
                newListTempFirstLoad = listData.sortedWith(
                    compareBy<CashFlow, Int?>(nullsLast(naturalOrder())) { it.bracket.toIntOrNull() }

                ).let {
                    // sortedWith is stable and this second sort is keyed on the horse number, so
                    // it decides the order. The earlier bracket sort only orders rows whose horse
                    // numbers are equal or both non-numeric. Missing or non-numeric numbers go
                    // last.
                    it.sortedWith(compareBy<CashFlow, Int?>(nullsLast(naturalOrder())) { it.hrno.toIntOrNull()?.times(direction) })
                }
                isResortListData = false
            }

            // Every sort starts from the cached base list, not from the current listData, so the
            // previous column's order never carries over. Rows with equal keys keep the base
            // list's order.
            val tempList = newListTempFirstLoad

            // Each key is parsed as a number and multiplied by direction. Values that do not
            // parse, such as "SCR" or "", become null and stay last in both directions because
            // nullsLast works on the key. For example, win odds "5.0", "SCR", "3.2" sorted DOWN
            // give 3.2, 5.0, SCR.
            val newList = when(index) {
                INDEX_HRNO -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Int?>(nullsLast(naturalOrder())) { it.hrno.toIntOrNull()?.times(direction) }
                    )
                }
                INDEX_WIN -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.win_odds.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_PLACE -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.place_odds.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_TIME_1_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.time1_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_TIME_2_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.time2_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_TIME_3_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.time3_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                // All the marks columns are sorted by their mark strings parsed as Double, in the
                // same way as the odds.
                INDEX_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_WIN_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.win_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_PLA_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.pla_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_QIN_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.qin_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                INDEX_QPL_MARKS -> {
                    tempList.sortedWith(
                        compareBy<CashFlow, Double?>(nullsLast(naturalOrder())) { it.qpl_marks.toDoubleOrNull()?.times(direction) }
                    )
                }
                else -> { listOf() }
            }

            // A new list replaces listData. An index not listed in the when, such as 11, produces
            // an empty list here.
            listData = ArrayList(newList)

            // The bracket flags are rebuilt after the reorder, because the runs of equal brackets
            // depend on the new row order.
            createDuplicateBracketList()

        }
        // Stores the index and the incoming order, not newOrder, so that onCreate can replay the
        // pair and reach the same state.
        currentIndex = index
        currentOrder = order
        // The table is refreshed even when listData was empty and nothing was sorted, so the
        // headers still show the new states.
        dataSetChanged()
    }

    // 標記每組相同 bracket 的第一列，只在該列顯示 bracket
    private fun createDuplicateBracketList() {
        // Marks the first row of each run of two or more consecutive rows sharing a bracket. For
        // example, brackets 1, 1, 2, 3, 3, 3 give indexList [0, 3] and flags T, F, F, T, F, F. The
        // single "2" row gets false, and empty brackets form runs like any other value.
        showFirstBracketList.clear()
        var tempIndex = 0
        var countIndex = 0
        tempBracket = ""
        val indexList = arrayListOf<Int>()
        // In the first pass, tempIndex is where the current run starts and countIndex counts how
        // many rows beyond the first it has.
        listData.mapIndexed{index,it ->
            if (index == 0) tempBracket = it.bracket
            else {
                if (it.bracket == tempBracket) {
                    countIndex++
                }
                else {
                    // When a run ends, its start is recorded only if it had extra rows, then
                    // tracking restarts at the current row.
                    if (countIndex > 0) {
                        indexList.add(tempIndex)
                    }
                    tempBracket = it.bracket
                    tempIndex = index
                    countIndex = 0
                }
            }
        }
        // The last run never meets a differing row inside the loop, so it is closed here.
        if (countIndex > 0) {
            indexList.add(tempIndex)
        }
        // The second pass writes one flag per row in listData order, so showFirstBracketList ends
        // up the same length as listData.
        listData.mapIndexed{index,it ->
            when (index) {
                in indexList -> {
                    showFirstBracketList.add(true)
                }
                else -> {
                    showFirstBracketList.add(false)
                }
            }
        }
    }
}
