/*
 * Supplies the cell data for a dividend results table drawn by ProRaceTableFragment. The rows come
 * from the content of the first ProDividend in listData. newInstance sets listData and callback on
 * a new instance, and onCreate then runs the callback. getProHeader defines nine columns, getBody
 * fills nine matching cells per row, and getFirstBody yields one empty row for each body row. The
 * landscape methods return the portrait lists unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.ProDividend
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceDividendTopFragment : ProRaceTableFragment(), CellType {

    /**
     * Only element 0 is read and later entries are ignored; an empty list makes both body methods
     * return no rows.
     */
    var listData = arrayListOf<ProDividend>()
    /**
     * When false, the body methods keep only content indexes 0 to 3. The flag is read on each
     * call, so a change shows up the next time the bodies are requested.
     */
    var isAllResult = false

    companion object {
        fun newInstance(list: ArrayList<ProDividend>, callback: () -> Unit): ProRaceDividendTopFragment {
            val fragment = ProRaceDividendTopFragment()
            fragment.listData = list
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the function given to newInstance each time this instance's onCreate runs, after
        // the base class has done its own creation step.
        callback()
    }

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val valueList = mutableListOf<ProHeaderCellValue>()
        valueList.add(ProHeaderCellValue())
        return valueList
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val valueList = mutableListOf<ProHeaderCellValue>()

        // Widths are fractions of rowWidth that add up to exactly 1.0 (0.02 + 0.21 + 0.23 + six
        // times 0.09), so changing one width changes the total unless another is reduced. The
        // blank first column lines up with the empty first cell of each getBody row.
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.02), ""))
        // Each title is read through context!!, so this method must only run while the fragment is
        // attached to a context.
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_order)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_hrnum)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.21), context!!.resources.getString(R.string.table_header_hrname)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_jockey)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_stable)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_dividend_drawno)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.23), context!!.resources.getString(R.string.table_header_section)))
        valueList.add(ProHeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_differby)))

        return valueList
    }

    override fun getFirstBody(): List<MutableList<BodyCellValue>> {
        val valueList = mutableListOf<MutableList<BodyCellValue>>()

        // Uses the same filter as getBody, so with 10 entries and isAllResult false, both lists
        // hold 4 rows; keep the two conditions in step.
        if(listData.size >= 1) {
            for(i in 0 until listData[0].content.size) {
                // Only the first four rows are shown unless all results are requested
                if (isAllResult || i <= 3) {
                    val dividendList = mutableListOf<BodyCellValue>()
                    valueList.add(dividendList)
                }
            }
        }

        return valueList
    }

    override fun getBody(): List<MutableList<BodyCellValue>> {
        val valueList = mutableListOf<MutableList<BodyCellValue>>()

        if(listData.size >= 1) {
            val list = listData[0]
            for(i in 0 until list.content.size) {
                // Only the first four rows are shown unless all results are requested
                if (isAllResult || i <= 3) {
                    val dividendList = mutableListOf<BodyCellValue>()

                    // Cells are added in the same order as the nine header columns of
                    // getProHeader.
                    dividendList.add(BodyCellValue(BODY_BASIC, ""))
                dividendList.add(BodyCellValue(BODY_ORDER, list.content[i].orderE))
                dividendList.add(BodyCellValue(BODY_HRNUM, list.content[i].hrno))
                dividendList.add(BodyCellValue(BODY_BOLD, list.content[i].hrname))
                dividendList.add(BodyCellValue(BODY_BASIC, list.content[i].jockey))
                dividendList.add(BodyCellValue(BODY_BASIC, list.content[i].stable))
                dividendList.add(BodyCellValue(BODY_BASIC, list.content[i].drawno))
                dividendList.add(BodyCellValue(BODY_BASIC, list.content[i].section))
                    dividendList.add(BodyCellValue(BODY_DIFFERBY, list.content[i].differby))
                    valueList.add(dividendList)
                }
        }}


        return valueList
    }

    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        // All four landscape methods delegate this way, so both orientations show the same columns
        // and row limit.
        return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        return getProHeader()
    }

    override fun getFirstBodyLandscape(): List<MutableList<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<MutableList<BodyCellValue>> {
        return getBody()
    }

    // Replaces the first matching fraction text with its Unicode fraction character
    fun getDifferby(differby: String): String {
        // Branch order matters: the hyphenated forms are tested first, so "1-1/2" becomes "1½"
        // rather than "1-½". Each branch replaces every occurrence of its own pattern, which
        // contains no special regex characters. Text with no fraction is returned as is.
        return when {
            differby.contains("-1/2") -> differby.replace("-1/2".toRegex(), "½")
            differby.contains("-1/4") -> differby.replace("-1/4".toRegex(), "¼")
            differby.contains("-3/4") -> differby.replace("-3/4".toRegex(), "¾")
            differby.contains("1/2") -> differby.replace("1/2".toRegex(), "½")
            differby.contains("1/4") -> differby.replace("1/4".toRegex(), "¼")
            differby.contains("3/4") -> differby.replace("3/4".toRegex(), "¾")
            else -> differby
        }
    }
}
