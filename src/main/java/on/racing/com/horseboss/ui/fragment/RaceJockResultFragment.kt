/*
 * Builds a scrolling table of JockResult entries for the RaceTableFragment base, which asks for
 * header and body cells through the overridden getters. getHeader and getBody each give eight
 * cells per row in the same column order, and getFirstHeader and getFirstBody give a fixed column
 * that is left empty. Landscape uses exactly the portrait layout. The fragment calls its callback
 * each time it is created.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.JockResult
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceJockResultFragment: RaceTableFragment(), CellType {
    /**
     * Holds the table's source rows; getFirstBody and getBody make one row per entry in list
     * order, so an empty list gives a table with headers and no rows.
     */
    var listData:ArrayList<JockResult> = ArrayList()

    companion object {
        // Stores the given list reference and callback straight into fields, so both must be
        // passed here before the fragment is created.
        fun newInstance(list:ArrayList<JockResult>, callback: () -> Unit): RaceJockResultFragment {
            val fragment = RaceJockResultFragment()
            fragment.listData = list
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the callback fires on every creation of this fragment.
        callback.invoke()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val headerList = ArrayList<HeaderCellValue>()
        // A single default header cell fills the fixed column, matching the empty rows from
        // getFirstBody.
        headerList.add(HeaderCellValue())
        return headerList
    }

    override fun getHeader(): List<HeaderCellValue> {
        val headerList = ArrayList<HeaderCellValue>()
        // Column fractions are 0.22+0.13+0.13+0.13+0.11+0.14+0.14 = 1.0 of rowWidth. The 1 taken
        // from this first width is the width of the HEADER_LINE cell that follows.
        headerList.add(HeaderCellValue(getDp(rowWidth*0.22) - 1, HEADER_BASIC, context!!.resources.getString(R.string.table_header_name)))
        headerList.add(HeaderCellValue(1, HEADER_LINE,""))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_1)))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_2)))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.13), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_3)))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.11), HEADER_BASIC, context!!.resources.getString(R.string.table_header_wincnt_4)))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.14), HEADER_BASIC, context!!.resources.getString(R.string.table_header_win_ratio)))
        headerList.add(HeaderCellValue(getDp(rowWidth*0.14), HEADER_BASIC, context!!.resources.getString(R.string.table_header_place_ratio)))
        return headerList
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val bodyListList = ArrayList<List<BodyCellValue>>()
        // one empty fixed-column row per entry
        for(data in listData) {
            bodyListList.add(ArrayList())
        }
        return bodyListList
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val bodyListList = ArrayList<List<BodyCellValue>>()
        for(data in listData) {
            val bodyList = ArrayList<BodyCellValue>()
            // Cell order must match getHeader; the empty BODY_BASIC cell sits under the
            // HEADER_LINE column.
            bodyList.add(BodyCellValue(BODY_FIRST, data.jocknam_c))
            bodyList.add(BodyCellValue(BODY_BASIC, ""))
            bodyList.add(BodyCellValue(BODY_BASIC, data.wincnt1))
            bodyList.add(BodyCellValue(BODY_BASIC, data.wincnt2))
            bodyList.add(BodyCellValue(BODY_BASIC, data.wincnt3))
            bodyList.add(BodyCellValue(BODY_BASIC, data.wincntl))
            // Both ratio cells get a "%" appended to the stored value.
            bodyList.add(BodyCellValue(BODY_BASIC, data.win_ratio+"%"))
            bodyList.add(BodyCellValue(BODY_BASIC, data.place_ratio+"%"))
            bodyListList.add(bodyList)
        }
        return bodyListList
    }

    /**
     * Each landscape getter returns the portrait result unchanged.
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
