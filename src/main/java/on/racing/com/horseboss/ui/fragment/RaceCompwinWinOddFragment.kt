/*
 * Builds a win-odds table for a race from a list of WinOdd entries. It shows up to fourteen
 * entries in seven rows: the first seven on the left half, the next seven on the right, and a
 * one-unit divider column between the halves. The RaceTableFragment base class reads the header
 * and body cell lists through the overridden getters, and the landscape getters return the same
 * lists as portrait. newInstance sets listData and callback before the fragment is created, and
 * onCreate invokes the callback after fixing the row heights.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.WinOdd
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceCompwinWinOddFragment: RaceTableFragment(), CellType {

    companion object {
        fun newInstance(list: ArrayList<WinOdd>, callback: () -> Unit): RaceCompwinWinOddFragment {
            val fragment = RaceCompwinWinOddFragment()
            fragment.listData = list
            fragment.callback = callback
            return fragment
        }
    }

    var listData = ArrayList<WinOdd>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Header and body rows are both fixed at 32 here, before the callback runs.
        HEADER_HEIGHT = 32
        COLUMN_HEIGHT = 32

        callback.invoke()
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val data = mutableListOf<HeaderCellValue>()
        // The frozen first column has a single default header cell and no visible content.
        data.add(HeaderCellValue())
        return data
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val data = mutableListOf<HeaderCellValue>()

        // Each half uses 0.09, 0.31 and 0.1 of rowWidth, which adds up to the full width across
        // both halves. The left win column gives up one unit for the 1-unit HEADER_LINE divider,
        // so if getDp(rowWidth * 0.1) is 40, the left win column is 39 and the divider is 1.
        data.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrnum)))
        data.add(HeaderCellValue(getDp(rowWidth * 0.31), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrname)))
        data.add(HeaderCellValue(getDp(rowWidth * 0.1) - 1, HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))
        data.add(HeaderCellValue(1, HEADER_LINE, ""))
        data.add(HeaderCellValue(getDp(rowWidth * 0.09), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrnum)))
        data.add(HeaderCellValue(getDp(rowWidth * 0.31), HEADER_BASIC, context!!.resources.getString(R.string.table_header_hrname)))
        data.add(HeaderCellValue(getDp(rowWidth * 0.1), HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))

        return data
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val data = mutableListOf<MutableList<BodyCellValue>>()

        // The range 1 until 8 gives seven empty rows, matching the seven rows built by getBody.
        for (row in 1 until 8) {
            val list = mutableListOf<BodyCellValue>()
            data.add(list)
        }

        return data
    }

    // Seven rows, each showing entry [row] on the left and entry [row + 7] on the right
    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val data = mutableListOf<MutableList<BodyCellValue>>()

        for (row in 0 until 7) {
            val list = mutableListOf<BodyCellValue>()
            // A missing left entry becomes three blank BODY_BASIC cells, so every row keeps seven
            // cells lined up with the seven headers.
            if(row < listData.size) {
                list.add(BodyCellValue(BODY_HRNUM, listData[row].hrno))
                list.add(BodyCellValue(BODY_BASIC, listData[row].hrname))
                // The odds cell carries both the odds value and the favor flag in one map for the
                // BODY_ODDS cell type.
                list.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[row].win_odds, "favor" to listData[row].odds_favor)))
            } else {
                list.add(BodyCellValue(BODY_BASIC, ""))
                list.add(BodyCellValue(BODY_BASIC, ""))
                list.add(BodyCellValue(BODY_BASIC, ""))
            }

            // This blank cell sits under the divider header.
            list.add(BodyCellValue(BODY_BASIC, ""))

            // With 10 entries, rows 0 to 2 show entries 7 to 9 on the right and rows 3 to 6 are
            // blank there. Entries past index 13 are never shown.
            if(row+7 < listData.size) {
                list.add(BodyCellValue(BODY_HRNUM, listData[row+7].hrno))
                list.add(BodyCellValue(BODY_BASIC, listData[row+7].hrname))
                list.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[row+7].win_odds, "favor" to listData[row+7].odds_favor)))
            } else {
                list.add(BodyCellValue(BODY_BASIC, ""))
                list.add(BodyCellValue(BODY_BASIC, ""))
                list.add(BodyCellValue(BODY_BASIC, ""))
            }

            data.add(list)
        }

        return data
    }

    /**
     * Landscape uses exactly the same layout and data as portrait.
     */
    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
        return getFirstHeader()
    }

    override fun getHeaderLandscape(): MutableList<HeaderCellValue> {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getBody()
    }

}
