/*
 * Shows a study table for one race, where each row is one comment on one horse and the remark,
 * horse number and name appear only on the first row for that horse. newInstance sets the data and
 * callbacks before onCreate runs. onCreate then adds the two sorting slots and replays the stored
 * sort, and the table base class reads header and body rows through the overridden getters. A tap
 * on a sortable header calls changeSortingOrder, which re-sorts listData[0].content, sets every
 * other slot to off and records the index and the order it was given.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.ProStudy
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceStudyFragment : ProRaceTableFragment(), CellType {

    companion object {
        /**
         * Fields are assigned directly on the new instance, so they must be set before the
         * fragment's onCreate, which invokes callback and replays currentIndex and currentOrder.
         */
        fun newInstance(
            list: ArrayList<ProStudy>,
            callback: () -> Unit,
            cellOnClick: (View, Int, String) -> Unit,
            currentIndex: Int,
            currentOrder: Int
        ): ProRaceStudyFragment {
            val proRaceParadeFragment = ProRaceStudyFragment()
            proRaceParadeFragment.listData = list
            proRaceParadeFragment.callback = callback
            proRaceParadeFragment.cellOnClick = cellOnClick
            proRaceParadeFragment.currentIndex = currentIndex
            proRaceParadeFragment.currentOrder = currentOrder
            return proRaceParadeFragment
        }
    }

    /**
     * レースに関するデータ
     */
    var listData = ArrayList<ProStudy>()
    /**
     * Position of each sortable column's state in sortingList: the remark column uses slot 0 and
     * the horse number column uses slot 1.
     */
    var INDEX_REMARK = 0
        private set
    val INDEX_HRNO = 1

    /**
     * Receives the view, the content index of the clicked row's horse and the String passed by the
     * remark cell; being lateinit, it must be set before getBody runs.
     */
    lateinit var cellOnClick: (View, Int, String) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callback.invoke()

        // The range 1 until INDEX_HRNO + 2 runs twice, giving one off slot per sortable column,
        // and these slots must exist before changeSortingOrder indexes sortingList.
        for (index in 1 until INDEX_HRNO + 2) {
            sortingList.add(SORTING_ORDER_OFF)
        }
        // currentOrder holds the order that was passed in, not the toggled result, so replaying it
        // reaches the same state again; for example, a stored OFF toggles to DOWN once more.
        changeSortingOrder(currentIndex, currentOrder)
    }

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val rtn = mutableListOf<ProHeaderCellValue>()
        // The fixed area gets a single default header cell, above the empty rows from
        // getFirstBody.
        rtn.add(ProHeaderCellValue())
        return rtn
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val rtn = mutableListOf<ProHeaderCellValue>()
        val viewWidth = rowWidth

        // Widths are fractions of rowWidth: 0.02 + 0.09 + 0.15 + 0.20 + 0.27 + 0.27 adds up to
        // 1.0, with the divider of width 1 on top.
        val w1 = (viewWidth * 0.02).dp
        val v1 = ""
        rtn.add(ProHeaderCellValue(w1, v1))

        val w2 = (viewWidth * 0.09).dp
        val v2 = HEADER_PRO_SORTING
        val v2_1 = mapOf(
            "value" to context!!.resources.getString(R.string.table_header_remark),
            "sorting" to sortingList[INDEX_REMARK].toString()
        )
        // The lambda reads sortingList when tapped, not when built, so each tap toggles from the
        // current state.
        val callback: (() -> Unit) = {
            changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK])
        }
        rtn.add(ProHeaderCellValue(w2, v2, v2_1, callback))

        val w3 = (viewWidth * 0.15).dp
        val v3 = HEADER_PRO_SORTING
        val v3_1 = mapOf(
            "value" to context!!.resources.getString(R.string.table_header_hrnum),
            "sorting" to sortingList[INDEX_HRNO].toString()
        )
        val callback2: (() -> Unit) = {
            changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
        }
        rtn.add(ProHeaderCellValue(w3, v3, v3_1, callback2))

        // Subtracting 1 here offsets the divider column of width 1 that follows, so the row total
        // stays the same.
        val w4 = (viewWidth * 0.20).dp - 1
        val v4 = HEADER_BASIC
        val v4_1 = context!!.resources.getString(R.string.table_header_hrname)
        rtn.add(ProHeaderCellValue(w4, v4, v4_1))

        val w5 = 1
        val v5 = HEADER_LINE
        rtn.add(ProHeaderCellValue(w5, v5, ""))

        val w6 = (viewWidth * 0.27).dp
        val v6 = HEADER_GRAVITY_RIGHT
        // The comment title is split after its first character across a right-aligned and a
        // left-aligned column, so the two halves meet at the column boundary; the string needs at
        // least one character or substring throws.
        val v6_1 = context!!.resources.getString(R.string.table_header_comment).substring(0, 1)
        rtn.add(ProHeaderCellValue(w6, v6, v6_1))

        val w7 = (viewWidth * 0.27).dp
        val v7 = HEADER_GRAVITY_LEFT
        val v7_1 = context!!.resources.getString(R.string.table_header_comment).substring(1)
        rtn.add(ProHeaderCellValue(w7, v7, v7_1))
        return rtn
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val rtn = mutableListOf<MutableList<BodyCellValue>>()

        // Adding one empty row per comment of every content item keeps the row count equal to the
        // rows getBody emits.
        if (listData.size > 0) {
            for (i in listData[0].content.indices) {
                if (listData[0].content[i].comment.size > 0) {
                    for (j in listData[0].content[i].comment.indices) {
                        rtn.add(mutableListOf())
                    }
                }
            }
        }

        return rtn
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val rtn = mutableListOf<MutableList<BodyCellValue>>()

        if (listData.size > 0) {
            // color starts at 1 and is increased before the first horse, so horses get 2, 3 and so
            // on, and all rows of one horse share a color.
            var color: Int = 1
            var uid: String = ""
            for (i in listData[0].content.indices) {
                if (listData[0].content[i].comment.size > 0) {
                    for (j in listData[0].content[i].comment.indices) {
                        val list = mutableListOf<BodyCellValue>()
                        // i2 captures the content index for the click callback, which ignores the
                        // cell's Int and forwards its String.
                        val i2 = i
                        val callback: (View, Int, String) -> Unit = { view, _, index -> cellOnClick(view, i2, index) }
                        // A row continues the previous horse only when hrname equals the name on
                        // the row before; such a row gets four blank cells in the horse's color.
                        // For example, horse A with two comments and B with one give A full (2), A
                        // blank (2), B full (3). The same name in items that are not next to each
                        // other starts a new group and color.
                        if (listData[0].content[i].hrname == uid) {
                            val c1 = BODY_BASIC
                            val c1_1 = mapOf("bg_color_first" to color.toString())
                            list.add(BodyCellValue(c1, c1_1))

                            val c2 = BODY_BASIC
                            val c2_1 = mapOf("bg_color_first" to color.toString())
                            list.add(BodyCellValue(c2, c2_1))

                            val c3 = BODY_BASIC
                            val c3_1 = mapOf("bg_color_first" to color.toString())
                            list.add(BodyCellValue(c3, c3_1))

                            val c4 = BODY_BASIC
                            val c4_1 = mapOf("bg_color_first" to color.toString())
                            list.add(BodyCellValue(c4, c4_1))
                        } else {
                            color++
                            uid = listData[0].content[i].hrname

                            val c1 = BODY_BASIC
                            val c1_1 = mapOf("bg_color_first" to color.toString())
                            list.add(BodyCellValue(c1, c1_1))

                            val c2 = BODY_REMARK
                            val c2_1 = mapOf(
                                "value" to listData[0].content[i].userRemark,
                                "bg_color_first" to color.toString()
                            )
                            list.add(BodyCellValue(c2, c2_1, callback))

                            val c3 = BODY_HRNUM
                            val c3_1 = mapOf(
                                "value" to listData[0].content[i].hrno,
                                "bg_color_first" to color.toString()
                            )
                            list.add(BodyCellValue(c3, c3_1))

                            val c4 = BODY_HRNAME
                            val c4_1 = mapOf(
                                "value" to listData[0].content[i].hrname,
                                "bg_color_first" to color.toString()
                            )
                            list.add(BodyCellValue(c4, c4_1))
                        }

                        // These three cells are added to every row, giving seven cells to match
                        // the seven header columns; they use the bg_color key, while the four left
                        // cells use bg_color_first.
                        val c5 = BODY_BASIC
                        val c5_1 = mapOf("value" to "", "bg_color" to color.toString())
                        list.add(BodyCellValue(c5, c5_1))

                        val c6 = BODY_BASIC
                        val c6_1 = mapOf("value" to listData[0].content[i].comment[j].type, "bg_color" to color.toString())
                        list.add(BodyCellValue(c6, c6_1))

                        val c7 = BODY_PRO_STUDY
                        val c7_1 = mapOf("value" to listData[0].content[i].comment[j].detail, "bg_color" to color.toString())
                        list.add(BodyCellValue(c7, c7_1))

                        rtn.add(list)
                    }
                }
            }
        }

        return rtn
    }

    /**
     * Landscape reuses the portrait fixed header and both bodies; only the widths of the scrolling
     * header differ.
     */
    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        val rtn = mutableListOf<ProHeaderCellValue>()
        val viewWidth = rowWidth

        // Landscape drops the leading spacer and the divider (width 0) and widens both comment
        // columns to 0.28, so the total is still 1.0.
        val w1 = (viewWidth * 0.0).dp
        val v1 = ""
        rtn.add(ProHeaderCellValue(w1, v1))

        val w2 = (viewWidth * 0.09).dp
        val v2 = HEADER_PRO_SORTING
        val v2_1 = mapOf(
            "value" to context!!.resources.getString(R.string.table_header_remark),
            "sorting" to sortingList[INDEX_REMARK].toString()
        )
        val callback: (() -> Unit) = {
            changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK])
        }
        rtn.add(ProHeaderCellValue(w2, v2, v2_1, callback))

        val w3 = (viewWidth * 0.15).dp
        var v3 = HEADER_PRO_SORTING
        var v3_1 = mapOf(
            "value" to context!!.resources.getString(R.string.table_header_hrnum),
            "sorting" to sortingList[INDEX_HRNO].toString()
        )
        var callback2: (() -> Unit) = {
            changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
        }
        rtn.add(ProHeaderCellValue(w3, v3, v3_1, callback2))

        val w4 = (viewWidth * 0.20).dp
        val v4 = HEADER_BASIC
        val v4_1 = context!!.resources.getString(R.string.table_header_hrname)
        rtn.add(ProHeaderCellValue(w4, v4, v4_1))

        val w5 = 0
        val v5 = HEADER_LINE
        rtn.add(ProHeaderCellValue(w5, v5, ""))

        val w6 = (viewWidth * 0.28).dp
        val v6 = HEADER_GRAVITY_RIGHT
        val v6_1 = context!!.resources.getString(R.string.table_header_comment).substring(0, 1)
        rtn.add(ProHeaderCellValue(w6, v6, v6_1))

        val w7 = (viewWidth * 0.28).dp
        val v7 = HEADER_GRAVITY_LEFT
        val v7_1 = context!!.resources.getString(R.string.table_header_comment).substring(1)
        rtn.add(ProHeaderCellValue(w7, v7, v7_1))
        return rtn
    }

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getBody()
    }

    /**
     * ソート順のデータを編集する
     */
    fun changeSortingOrder(index: Int, order: Int) {
        // Cycles OFF to DOWN and DOWN to UP; any other value, UP included, goes back to DOWN.
        val newOrder = when(order) {
            SORTING_ORDER_OFF -> {
                SORTING_ORDER_DOWN
            }
            SORTING_ORDER_DOWN -> {
                SORTING_ORDER_UP
            }
            else -> {
                SORTING_ORDER_DOWN
            }
        }

        // Only one column sorts at a time, so all slots are reset before the tapped one is set.
        for (i in sortingList.indices) {
            sortingList[i] = SORTING_ORDER_OFF
        }

        sortingList[index] = newOrder

        // Only listData[0] is sorted; with no data, only the sorting state changes.
        if (listData.size > 0 && newOrder > SORTING_ORDER_OFF) {
            // Sorting by horse number first sets a base order, and the stable sort below keeps
            // that order among equal keys.
            listData[0].content = listData[0].content.sortedBy {
                it.hrno.toIntOrNull()
            }
            // DOWN keeps keys ascending and UP negates them for descending order; values that
            // aren't numbers map to null and go last either way. For example, remarks 3, 1, x
            // under UP give 3, 1, x.
            val direction = if (newOrder == SORTING_ORDER_DOWN) 1 else -1
            // An index other than the two sortable ones replaces content with an empty list.
            listData[0].content = when (index) {
                INDEX_REMARK -> listData[0].content.sortedWith(compareBy(nullsLast()) {
                    it.userRemark.toIntOrNull()?.times(direction)
                })
                INDEX_HRNO -> listData[0].content.sortedWith(compareBy(nullsLast()) {
                    it.hrno.toIntOrNull()?.times(direction)
                })
                else -> emptyList()
            }
        }
        currentIndex = index
        currentOrder = order
        dataSetChanged()
    }
}
