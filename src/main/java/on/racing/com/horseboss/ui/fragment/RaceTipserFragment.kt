/*
 * Builds the cell data for a table with one row per tipster: a name column followed by four tip
 * columns. Column widths are computed in onCreate, before the refresh callback runs, so the header
 * and body getters should run after onCreate to get non-zero widths. Each header list and each
 * body row has five cells, one per column, in the same order. The landscape getters return the
 * portrait layout unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Tipser
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 * RaceTipserFragment
 *   Table: Tipsers
 */
@Deprecated("")
class RaceTipserFragment : RaceTableFragment(), CellType {

    companion object {
        /**
         * Sets the data and the refresh callback on a fresh fragment, because onCreate invokes
         * callback and the getters read listData.
         */
        fun newInstance(list: ArrayList<Tipser>,
                        callback: () -> Unit): RaceTipserFragment {
            val instance = RaceTipserFragment()
            instance.listData = list
            instance.callback = callback
            return instance
        }
    }

    var listData: ArrayList<Tipser> = arrayListOf()
    var widthTipser: Int = 0
    var widthTips: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // define table column width
        widthTipser = getDp(rowWidth * 0.15)
        // One tipster column plus four tip columns give 0.15 + 4 × 0.2125 = 1.0, so together they
        // span the full rowWidth. For example, a rowWidth of 400 gives getDp(60) and getDp(85).
        widthTips = getDp(rowWidth * 0.2125)
        // send table view refresh event
        callback.invoke()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val list: MutableList<HeaderCellValue> = mutableListOf()
        // column Tipser
        list.add(HeaderCellValue())
        // The frozen first header holds one default-constructed cell.
        return list
    }

    override fun getHeader(): List<HeaderCellValue> {
        val list: MutableList<HeaderCellValue> = mutableListOf()
        // column Tipser
        list.add(HeaderCellValue(widthTipser, HEADER_BASIC, context!!.resources.getString(R.string.table_header_tipser)))
        // column Tips
        list.add(HeaderCellValue(widthTips, HEADER_BASIC, ""))
        // The label is split so its first letter sits right-aligned and the rest sits left-aligned
        // in the next column, making the word meet at the boundary between the middle tip columns.
        list.add(HeaderCellValue(widthTips, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_tips).substring(0, 1)))
        list.add(HeaderCellValue(widthTips, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_tips).substring(1)))
        list.add(HeaderCellValue(widthTips, HEADER_BASIC, ""))
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list: MutableList<List<BodyCellValue>> = mutableListOf()
        // column tipsers
        for (i in 0 until listData.size) {
            // Adds one empty row per tipster so the row count matches getBody.
            list.add(mutableListOf())
        }
        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list: MutableList<List<BodyCellValue>> = mutableListOf()
        for (i in 0 until listData.size) {
            list.add(mutableListOf<BodyCellValue>()
                    // column Tipser
                    .apply {
                        val t = listData[i].tipser
                        this.add(BodyCellValue(BODY_FIRST, t, getBodyTextSizes(t, widthTipser)))
                        // column Tips
                        for (j in 1 until 5) {
                            // Loops j from 1 to 4. If getHrno gives "3" and getHrname gives "Foo",
                            // the cell shows "3.Foo". An empty number leaves the cell blank.
                            var tips = listData[i].getHrno(j)
                            if (tips != "") tips += "." + listData[i].getHrname(j)
                            // Every tip cell in a row carries that row's highlight value.
                            this.add(BodyCellValue(BODY_HIGHLIGHT, mapOf("value" to tips, "highlight" to listData[i].highlight), getBodyTextSizes(tips, widthTips)))
                        }
                    }
            )
        }
        return list
    }

    /**
     * Landscape mode reuses the portrait layout for each part of the table.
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
