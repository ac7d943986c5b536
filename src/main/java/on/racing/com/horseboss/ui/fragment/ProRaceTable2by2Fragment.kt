/*
 * Lays out race entries two per row in a pro table, for a base class that pulls its header and
 * body lists from these overrides. Each body row takes entries at indices 2i and 2i+1, and gives
 * each entry a basic cell and an odds cell, with a line cell between the two entries. The header
 * row repeats the two subtitles on each side of a narrow separator, matching those body columns.
 * Every builder returns an empty list until newInstance has set bodyData.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tableData.ListData
import on.racing.com.horseboss.data.tableData.RaceTable2by2Data
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceTable2by2Fragment : ProRaceTableFragment(), CellType {
    /**
     * Set only by newInstance, so each reader checks isInitialized rather than risk an
     * uninitialized-property exception.
     */
    lateinit var bodyData: RaceTable2by2Data

    companion object {
        fun newInstance(bodyData: RaceTable2by2Data, callback: ()->Unit): ProRaceTable2by2Fragment {
            val fragment = ProRaceTable2by2Fragment()
            fragment.bodyData = bodyData
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the callback as soon as the fragment is created, before any view exists.
        callback.invoke()
    }

    override fun refresh() {
        // The base refresh invokes the callback again after rebuilding the adapter, so each
        // refresh runs it twice.
        callback.invoke()
        super.refresh()
    }

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val headers = mutableListOf<ProHeaderCellValue>()
        // The fixed first column has one default header cell and empty body rows, so it carries no
        // content.
        headers.add(ProHeaderCellValue())
        return headers
    }

    override fun getProFirstHeaderLandscape() = getProFirstHeader()

    override fun getProHeader(): List<ProHeaderCellValue> {
        val headers = mutableListOf<ProHeaderCellValue>()
        val del: Double
        val rowWidth = getRowWidth()

        if (this::bodyData.isInitialized) {
            val head1 = bodyData.subTitleLeft
            val head2 = bodyData.subTitleRight

            // two quarter-width columns on each side of a 4dp separator
            del = rowWidth * 0.25
            headers.add(ProHeaderCellValue(getDp(del) - getDp(1), HEADER_SUB_TITLE, head1))
            headers.add(ProHeaderCellValue(getDp(del) - getDp(1), HEADER_SUB_TITLE, head2))
            headers.add(ProHeaderCellValue(getDp(4), HEADER_SUB_TITLE, ""))
            headers.add(ProHeaderCellValue(getDp(del) - getDp(1), HEADER_SUB_TITLE, head1))
            headers.add(ProHeaderCellValue(getDp(del) - getDp(1), HEADER_SUB_TITLE, head2))
        }
        return headers
    }

    override fun getProHeaderLandscape() = getProHeader()

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val bodyList = mutableListOf<List<BodyCellValue>>()

        // The base class evaluates getFirstBody before getBody, so this padding is already in
        // place when getBody indexes the pairs.
        checkListSizeIsEven()
        if (this::bodyData.isInitialized) {
            // Yields one empty row per pair: 6 entries after padding give 3 rows.
            for (i in 1..(bodyData.dataList.size / 2)) {
                bodyList.add(mutableListOf())
            }
        }
        return bodyList
    }

    override fun getFirstBodyLandscape() = getFirstBody()

    override fun getBody(): List<List<BodyCellValue>> {
        val bodyList = mutableListOf<List<BodyCellValue>>()

        if (this::bodyData.isInitialized) {
            // If 5 entries were padded to 6, rowCount is 3, and the last row pairs index 4 with
            // the blank entry at index 5.
            val rowCount = bodyData.dataList.size / 2
            for (i in 0 until rowCount) {

                val oneRow = mutableListOf<BodyCellValue>()
                val data0 = bodyData.dataList[i * 2]
                val data1 = bodyData.dataList[i * 2 + 1]

                oneRow?.apply {
                    add(BodyCellValue(BODY_BASIC, data0.leftValue))
                    // The odds cell receives the first and second parts of rightValue under the
                    // keys value and favor.
                    add(BodyCellValue(BODY_ODDS, mapOf("value" to data0.rightValue.first, "favor" to data0.rightValue.second)))
                    // Passes the colour resource id as a string, not a resolved colour value.
                    add(BodyCellValue(BODY_LINE, mapOf("lineColor" to R.color.cell_pro_2by2_line.toString())))
                    add(BodyCellValue(BODY_BASIC, data1.leftValue))
                    add(BodyCellValue(BODY_ODDS, mapOf("value" to data1.rightValue.first, "favor" to data1.rightValue.second)))
                }

                bodyList.add(oneRow)
            }
        }

        return bodyList
    }

    override fun getBodyLandscape() = getBody()

    // pads the data list with an empty entry so rows can be filled in pairs
    private fun checkListSizeIsEven() {
        if (this::bodyData.isInitialized) {
            if (bodyData.dataList.size % 2 != 0) {
                // The blank entry stays in the shared bodyData list, so later calls see an even
                // size and add nothing more.
                bodyData.dataList.add(ListData("", Pair("", "")))
            }
        }
    }
}
