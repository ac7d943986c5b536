package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import on.racing.com.horseboss.gson.Group
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 * Shows a table with one row per Group and four columns: group number, group name, starter count
 * and composite odds. Portrait and landscape use the same layout.
 */
class RaceCompwinGroupFragment : RaceTableFragment(), CellType {

    /**
     * Set by newInstance. When it is empty, the body methods produce three blank placeholder rows
     * instead.
     */
    var listData = ArrayList<Group>()

    companion object {
        // Stores the given list directly on the new fragment's listData field.
        fun newInstance(list: ArrayList<Group>) : RaceCompwinGroupFragment{
            val fragment = RaceCompwinGroupFragment()
            fragment.listData = list
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. The header height is set to zero because every header cell
        // here has an empty title.
        HEADER_HEIGHT = 0
        COLUMN_HEIGHT = 32
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val tmpList = ArrayList<HeaderCellValue>()
        tmpList.add(HeaderCellValue())
        return tmpList
    }

    override fun getHeader(): List<HeaderCellValue> {
        val tmpList = ArrayList<HeaderCellValue>()
        val width = getRowWidth().toDouble()
        // Column widths as fractions of the row width
        tmpList.add(HeaderCellValue(getDp(width * 0.1), ""))
        // The fractions add up to 1.0, so the four columns fill the row. For example, a row width
        // of 400 gives 40, 88, 232 and 40 before getDp is applied.
        tmpList.add(HeaderCellValue(getDp(width * 0.22), ""))
        tmpList.add(HeaderCellValue(getDp(width * 0.58), ""))
        tmpList.add(HeaderCellValue(getDp(width * 0.1), ""))
        return tmpList
    }

    /**
     * Returns one empty list per row, so its row count matches getBody: listData.size rows, or 3
     * when there is no data.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()
        if (listData.size > 0) {
            for (i in listData.indices) {
                body.add(ArrayList())
            }
        }
        else{
            for (i in 1..3) {
                body.add(ArrayList())
            }
        }
        return body
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()
        if (listData.size > 0) {
            for (i in listData.indices) {
                val row = ArrayList<BodyCellValue>()
                row.add(BodyCellValue(BODY_HRNUM, listData[i].groupno))
                row.add(BodyCellValue(BODY_POOL, listData[i].groupname))
                row.add(BodyCellValue(BODY_BASIC, listData[i].starterno))
                // The odds cell gets a map with "value" and "favor" keys, taken from the group's
                // composite odds and composite favor fields.
                row.add(BodyCellValue(BODY_ODDS, mapOf(
                        "value" to listData[i].composite_odds,
                        "favor" to listData[i].composite_odds_favor)))
                body.add(row)
            }
        }
        else {
            // Each placeholder row has four empty BODY_BASIC cells, one for each column in
            // getHeader.
            for (i in 1..3) {
                val row = ArrayList<BodyCellValue>()
                row.add(BodyCellValue(BODY_BASIC, ""))
                row.add(BodyCellValue(BODY_BASIC, ""))
                row.add(BodyCellValue(BODY_BASIC, ""))
                row.add(BodyCellValue(BODY_BASIC, ""))
                body.add(row)
            }
        }
        return body
    }

    /**
     * Every landscape method delegates to its portrait counterpart.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        return getFirstHeader()
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

}
