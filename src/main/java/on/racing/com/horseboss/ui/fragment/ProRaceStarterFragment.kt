/*
 * Builds the header and body rows of a table of race starters for the table framework in
 * ProRaceTableFragment, in portrait and landscape layouts, and sorts the starters when a sortable
 * header is tapped. The starters, the cell click handler, the saved sort column and order, and a
 * callback are stored in fields by newInstance before onCreate runs. onCreate appends one sort
 * state per column and replays the saved sort. Each sortable header tap calls changeSortingOrder,
 * which re-sorts listData[0].content in place and calls dataSetChanged. getBody then reads the
 * sorted content.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.gson.Content
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceStarterFragment : ProRaceTableFragment(), CellType {
    /**
     * Receives the tapped view, row and column from the remark cells; it is lateinit, so it must
     * be set, as newInstance does, before any remark cell is tapped.
     */
    lateinit var cellOnClick: (View, Int, String) -> Unit
    /**
     * Only the first element is read: its content supplies the table rows and is the list that
     * sorting replaces.
     */
    var listData: ArrayList<ProStarter> = arrayListOf()


    /**
     * Sort states must exist before changeSortingOrder indexes sortingList, so the five OFF
     * entries are appended first. The saved order is then replayed, and callback runs once the
     * replayed sort is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (1..5).forEach { _ ->
            sortingList.add(SORTING_ORDER_OFF)
        }

        changeSortingOrder(currentIndex, currentOrder)
        callback.invoke()
    }

    /**
     * The fixed first header is a single default cell.
     */
    override fun getProFirstHeader(): MutableList<ProHeaderCellValue> {
        val proFirstHeader = arrayListOf<ProHeaderCellValue>()
        proFirstHeader.add(ProHeaderCellValue())
        return proFirstHeader
    }

    /**
     * Column widths are fractions of rowWidth that add up to the full row: 0.02 + 0.09 + 0.16 +
     * 0.17 + 0.06 + 0.06 + 0.22 + 0.22 = 1.00. Sortable headers pass their column's current sort
     * state as a string and a tap handler. Each handler reads sortingList when it is tapped, not
     * when the header is built.
     */
    override fun getProHeader(): MutableList<ProHeaderCellValue> {
        val proHeader = arrayListOf<ProHeaderCellValue>()
        val tableWidth = rowWidth

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.02), ""))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.09),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_remark),
                "sorting" to sortingList[INDEX_REMARK].toString()),
            { changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK]) }))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.16),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum),
                "sorting" to sortingList[INDEX_HRNO].toString()),
            { changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO]) }))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.17),
            context!!.resources.getString(R.string.table_header_hrname)))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.06),
            context!!.resources.getString(R.string.table_header_jockey_single_word)))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.06),
            context!!.resources.getString(R.string.table_header_stable)))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.22),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                "sorting" to sortingList[INDEX_WIN].toString()),
            { changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN]) }))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.22),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                "sorting" to sortingList[INDEX_PLACE].toString()),
            { changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE]) }))

        return proHeader
    }

    /**
     * Returns fourteen empty rows, however many starters there are.
     */
    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val body = arrayListOf<MutableList<BodyCellValue>>()

        (1..14).forEach { _ -> body.add(arrayListOf()) }

        return body
    }

    /**
     * Produces one row per entry of listData[0].content, in its current sorted order, with eight
     * cells matching the eight header columns. An empty listData gives no rows.
     */
    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val body = arrayListOf<MutableList<BodyCellValue>>()

        if (listData.size > 0) {
            val listDataSize = listData[0].content.size

            val img = listData[0].content
            // The token holder and the image base URL are built once per call and shared by the
            // odds cells of every row.
            val tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
            val target = BasicConfigIns.config?.remoteSetting?.cdnHost?.userinfoJsHost.toString() + "/horseBoss/app"
            val accessToken = "Bearer ${tokenHolder.accessToken}"
            val appId = tokenHolder.appId

            for (row in 0 until listDataSize) {
                val tableLine = arrayListOf<BodyCellValue>()

                // Wraps cellOnClick so the click handler field is read at tap time rather than
                // when the row is built.
                val callback: (View, Int, String) -> Unit = { view, row, column ->
                    cellOnClick.invoke(view, row, column)
                }

                tableLine.add(BodyCellValue(BODY_BASIC, ""))

                tableLine.add(BodyCellValue(BODY_REMARK, img[row].userRemark, callback))

                tableLine.add(BodyCellValue(BODY_HRNUM, mapOf("value" to img[row].hrno, "color" to img[row].image)))

                tableLine.add(BodyCellValue(BODY_HRNAME, img[row].hrname))

                // Only the last character of the jockey string is shown.
                tableLine.add(BodyCellValue(BODY_BASIC, img[row].jockey.last().toString()))

                tableLine.add(BodyCellValue(BODY_BASIC, img[row].stable))

                // Each odds cell carries the odds, its favour and drop values, an image URL made
                // from the configured host plus a path, and the bearer token and app id needed to
                // fetch that image.
                tableLine.add(BodyCellValue(BODY_ODDS,
                    mapOf("value" to img[row].win_odds,
                        "favor" to img[row].win_odds_favor,
                        "drop" to img[row].win_odds_drop,
                        "imgwin" to target + img[row].imgwin,
                        "auth" to accessToken,
                        "appid" to appId)))

                tableLine.add(BodyCellValue(BODY_ODDS,
                    mapOf("value" to img[row].place_odds,
                        "favor" to img[row].place_odds_favor,
                        "drop" to img[row].place_odds_drop,
                        "imgwin" to target + img[row].imgpla,
                        "auth" to accessToken,
                        "appid" to appId)))

                body.add(tableLine)
            }
        }

        return body
    }

    override fun getProFirstHeaderLandscape(): MutableList<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    /**
     * Same column order as the portrait header, with a zero-width first column. The widths again
     * add up to the full row: 0 + 0.12 + 0.10 + 0.23 + 0.06 + 0.06 + 0.215 + 0.215 = 1.00.
     */
    override fun getProHeaderLandscape(): MutableList<ProHeaderCellValue> {
        val proHeader = arrayListOf<ProHeaderCellValue>()
        val tableWidth = rowWidth

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.0), ""))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.12),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_remark),
                "sorting" to sortingList[INDEX_REMARK].toString()),
            { changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK]) }))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.1),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum),
                "sorting" to sortingList[INDEX_HRNO].toString()),
            { changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO]) }))

        proHeader.add(ProHeaderCellValue(
            getDp(tableWidth * 0.23),
            context!!.resources.getString(R.string.table_header_hrname)
        ))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.06),
            context!!.resources.getString(R.string.table_header_jockey_single_word)))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.06),
            context!!.resources.getString(R.string.table_header_stable)))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.215),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_win),
                "sorting" to sortingList[INDEX_WIN].toString()),
            { changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN]) }))

        proHeader.add(ProHeaderCellValue(getDp(tableWidth * 0.215),
            HEADER_PRO_SORTING,
            mapOf("value" to context!!.resources.getString(R.string.table_header_place),
                "sorting" to sortingList[INDEX_PLACE].toString()),
            { changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE]) }))

        return proHeader
    }

    /**
     * Landscape reuses the portrait bodies, so the rows have the same eight cells in both
     * orientations.
     */
    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getBody()
    }

    /**
     * Index is one of the INDEX_ constants, and order is the column's state before the tap.
     * currentOrder stores that pre-tap order, so replaying it reproduces the same result: a saved
     * OFF replays as DOWN, and a saved DOWN replays as UP.
     */
    fun changeSortingOrder(index: Int, order: Int) {
        //若點擊者的排序狀態為「關閉」則變為「向下」，若點擊者的排序狀態為「向下」則變為「向上」，若點擊者的排序狀態為「向上」則變為「向下」
        val sorting = when (order) {
            SORTING_ORDER_OFF -> SORTING_ORDER_DOWN
            SORTING_ORDER_DOWN -> SORTING_ORDER_UP
            else -> SORTING_ORDER_DOWN
        }

        (sortingList.indices).forEach { i ->
            sortingList[i] = SORTING_ORDER_OFF
        }

        if (sortingList.size >= index) {
            sortingList[index] = sorting

            if (listData.size > 0 && sorting > SORTING_ORDER_OFF) {
                //先以號碼排序，相同值時保持號碼次序
                listData[0].content = listData[0].content.sortedBy { it.hrno.toIntOrNull() }

                // DOWN sorts ascending with multiplier 1, and UP sorts descending by negating the
                // keys. For example, win odds 3.5, 1.2 and a non-number give 1.2, 3.5 under DOWN
                // and 3.5, 1.2 under UP (keys -3.5, -1.2).
                val multiplier = when (sorting) {
                    SORTING_ORDER_DOWN -> 1
                    else -> -1
                }

                listData[0].content = when (index) {
                    // Values that do not parse as numbers become null keys, and nullsLast puts
                    // them at the end in either direction.
                    INDEX_REMARK ->
                        listData[0].content.sortedWith(compareBy(nullsLast()) { it.userRemark.toIntOrNull()?.times(multiplier) })
                    INDEX_HRNO ->
                        listData[0].content.sortedWith(compareBy(nullsLast()) { it.hrno.toIntOrNull()?.times(multiplier) })
                    INDEX_WIN -> {
                        listData[0].content.sortedWith(compareBy(nullsLast()) { it.win_odds.toDoubleOrNull()?.times(multiplier) })
                    }
                    INDEX_PLACE -> {
                        listData[0].content.sortedWith(compareBy(nullsLast()) { it.place_odds.toDoubleOrNull()?.times(multiplier) })
                    }
                    else -> emptyList<Content>()
                }
            }

            currentIndex = index
            currentOrder = order
            // The table is notified even when listData is empty or the new state is OFF, so header
            // arrows still refresh.
            dataSetChanged()
        }
    }

    /**
     * These constants are positions in sortingList and key choices in changeSortingOrder.
     */
    companion object {
        //排除
        const val INDEX_REMARK = 0
        //號碼
        const val INDEX_HRNO = 1
        //獨贏賠率
        const val INDEX_WIN = 2
        //位置賠率
        const val INDEX_PLACE = 3

        /**
         * Stores the arguments in fields instead of a Bundle, so they exist only on this instance.
         * onCreate relies on currentIndex, currentOrder and callback being set here before the
         * fragment is created.
         */
        fun newInstance(list: ArrayList<ProStarter>,
                        cellOnClick: (View, Int, String) -> Unit,
                        currentIndex: Int,
                        currentOrder: Int,
                        callback: () -> Unit): ProRaceStarterFragment {
            val proRaceStarterFragment = ProRaceStarterFragment()

            proRaceStarterFragment.listData = list
            proRaceStarterFragment.cellOnClick = cellOnClick
            proRaceStarterFragment.currentIndex = currentIndex
            proRaceStarterFragment.currentOrder = currentOrder
            proRaceStarterFragment.callback = callback

            return proRaceStarterFragment
        }
    }
}
