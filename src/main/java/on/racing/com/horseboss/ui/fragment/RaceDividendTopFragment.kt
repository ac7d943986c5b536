/*
 * Builds the rows and columns of a dividend table, all taken from the first Dividend in listData,
 * for the table layout that RaceTableFragment manages. Placings are read by index from 1 to 7 and
 * stop at the first placing whose order is blank. getBody fills one row per placing. getFirstBody
 * returns the same number of rows, each with no cells, for the fixed left column. The landscape
 * methods return exactly the portrait tables.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Dividend
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceDividendTopFragment : RaceTableFragment(), CellType {

    /**
     * Only element 0 is ever read; an empty list gives a table with headers but no rows.
     */
    var listData: ArrayList<Dividend> = ArrayList()

    companion object {
        // The list and callback are set straight on the new instance rather than passed in a
        // Bundle.
        fun newInstance(list: ArrayList<Dividend>, callback: () -> Unit): RaceDividendTopFragment {
            val fragment = RaceDividendTopFragment()

            fragment.listData = list
            fragment.callback = callback

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback runs on every onCreate, after the superclass setup.
        callback()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val header = mutableListOf<HeaderCellValue>()

        // The fixed column gets one blank header cell, built with the no-argument constructor.
        header.add(HeaderCellValue())

        return header
    }

    override fun getHeader(): List<HeaderCellValue> {
        val header = mutableListOf<HeaderCellValue>()

        // The seven width fractions add up to 1.00 of rowWidth. For example, a rowWidth of 400
        // gives 36, 36, 84, 100, 36, 72 and 36 before each is passed through getDp.
        header.add(HeaderCellValue(getDp(rowWidth * 0.09),
                context!!.resources.getString(R.string.table_header_order)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09),
                context!!.resources.getString(R.string.table_header_hrnum)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.21),
                context!!.resources.getString(R.string.table_header_hrname)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.25),
                context!!.resources.getString(R.string.table_header_jockey)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09),
                context!!.resources.getString(R.string.table_header_stable)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.18),
                context!!.resources.getString(R.string.table_header_dividend_weight)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09),
                context!!.resources.getString(R.string.table_header_dividend_drawno)))

        return header
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val body = mutableListOf<List<BodyCellValue>>()
        var row : List<BodyCellValue>
        // This guard keeps listData[0] from being read when the list is empty.
        if (listData.size >= 1) {
            listData[0].run {
                // One empty row per placed horse, so the fixed column lines up with the body
                for (i in 1..7) {
                    if (this.getOrder(i) != "") {
                        row = mutableListOf()
                        body.add(row)
                    } else {
                        break
                    }
                }
            }
        }

        return body
    }

    override fun getBody(): List<List<BodyCellValue>> {

        val body = mutableListOf<List<BodyCellValue>>()
        var row : MutableList<BodyCellValue>
        if (listData.size >= 1) {
            listData[0].run {
                // If orders are set for placings 1 to 3 and blank at 4, the loop gives three rows
                // and skips placing 5 even when it is set. getFirstBody uses the same stop rule,
                // so both parts have the same row count.
                for (i in 1..7) {
                    row = mutableListOf()
                    if (this.getOrder(i) != "") {
                        // The cells are added in the same order as the columns in getHeader.
                        row.add(BodyCellValue(BODY_ORDER, this.getOrder(i)))
                        row.add(BodyCellValue(BODY_HRNUM, this.getHrno(i)))
                        row.add(BodyCellValue(BODY_BOLD, this.getHrname(i)))
                        row.add(BodyCellValue(BODY_BASIC, this.getJockey(i)))
                        row.add(BodyCellValue(BODY_BASIC, this.getStable(i)))
                        row.add(BodyCellValue(BODY_BASIC, this.getWeight(i)))
                        row.add(BodyCellValue(BODY_BASIC, this.getDrawno(i)))
                        body.add(row)
                    } else {
                        break
                    }
                }
            }
        }

        return body
    }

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
