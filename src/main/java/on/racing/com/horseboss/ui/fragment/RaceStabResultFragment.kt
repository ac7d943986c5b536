/*
 * Shows per-stable result statistics as a table by feeding header and body cell lists to
 * RaceTableFragment, all built from listData. newInstance assigns listData and callback before the
 * fragment is created, and onCreate then runs the callback. Each header list and each body row has
 * eight columns in the same order: name, a separator, four win counts, win ratio and place ratio.
 * The landscape getters return the same lists as the portrait ones.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.StabResult
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceStabResultFragment : RaceTableFragment(), CellType{

    /**
     * Assigned in newInstance; each element becomes one body row, so an empty list gives a table
     * with headers and no rows.
     */
    var listData:ArrayList<StabResult> = ArrayList()

    companion object {
        fun newInstance(list:ArrayList<StabResult>, callback: () -> Unit): RaceStabResultFragment {
            val f = RaceStabResultFragment()
            f.listData = list
            f.callback = callback
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the callback fires each time the fragment is created.
        callback()
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val result = ArrayList<HeaderCellValue>()
        result.add(HeaderCellValue())
        return result
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val result = ArrayList<HeaderCellValue>()
        // Column widths are fractions of rowWidth that sum to 1.0 (0.22 + 3×0.13 + 0.11 + 2×0.14).
        // The name column gives up 1 to the width-1 separator that follows it. Calling this while
        // the fragment has no context throws, because of context!!.
        result.add(HeaderCellValue(getDp(rowWidth * 0.22) - 1, HEADER_BASIC, context!!.resources.getString(R.string.table_header_name)))
        result.add(HeaderCellValue(1, HEADER_LINE, ""))
        result.add(HeaderCellValue(getDp(rowWidth * 0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_1)))
        result.add(HeaderCellValue(getDp(rowWidth * 0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_2)))
        result.add(HeaderCellValue(getDp(rowWidth * 0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_3)))
        result.add(HeaderCellValue(getDp(rowWidth * 0.11), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_4)))
        result.add(HeaderCellValue(getDp(rowWidth * 0.14), HEADER_BASIC, context!!.resources.getString(R.string.table_header_win_ratio)))
        result.add(HeaderCellValue(getDp(rowWidth * 0.14), HEADER_BASIC, context!!.resources.getString(R.string.table_header_place_ratio)))
        return  result
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val result = ArrayList<MutableList<BodyCellValue>>()
        val listCount = listData.size
        // Adds one empty row per stable so the first-column body has the same row count as
        // getBody.
        for (index in 0 until listCount){
            result.add(ArrayList<BodyCellValue>())
        }
        return result
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val result = ArrayList<MutableList<BodyCellValue>>()
        val listCount = listData.size

        for (index in 0 until listCount){
            val list = ArrayList<BodyCellValue>()
            list.add(BodyCellValue(BODY_FIRST, listData[index].stable_name))
            // Blank cell that sits under the HEADER_LINE separator. Cells must stay in header
            // order, or the values end up under the wrong titles.
            list.add(BodyCellValue(BODY_BASIC, ""))
            list.add(BodyCellValue(BODY_BASIC, listData[index].wincnt1))
            list.add(BodyCellValue(BODY_BASIC, listData[index].wincnt2))
            list.add(BodyCellValue(BODY_BASIC, listData[index].wincnt3))
            list.add(BodyCellValue(BODY_BASIC, listData[index].wincntl))
            // The ratio values are shown with "%" appended as text.
            list.add(BodyCellValue(BODY_BASIC, listData[index].win_ratio+"%"))
            list.add(BodyCellValue(BODY_BASIC, listData[index].place_ratio+"%"))

            result.add(list)
        }

        return result
    }

    /**
     * Landscape reuses the portrait layout, so any column change applies to both orientations.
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
