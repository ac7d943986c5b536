/*
 * Supplies the cells for a table of morning training records, one row per Morning item, in a
 * portrait and a landscape layout. In portrait the horse number and name form the first header and
 * body, and the six date columns form the rest. In landscape all eight columns sit in the header
 * and body, and the first part holds only blank cells. Column widths are fractions of rowWidth
 * passed through getDp, and newInstance must set the data and callback before the fragment is
 * created.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Morning
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceMorningFragment : RaceTableFragment(), CellType {
    /**
     * Each body method turns every item here into exactly one row, in list order, so the
     * first-part and main-part rows line up by index.
     */
    var listData: ArrayList<Morning> = ArrayList()

    companion object {

        // Assigns the list and callback straight onto the new instance, and the callback then runs
        // from onCreate.
        fun newInstance(list: ArrayList<Morning>, callback: () -> Unit): RaceMorningFragment {
            val fragment = RaceMorningFragment()
            fragment.listData = list
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it runs again on every onCreate call the fragment gets.
        callback.invoke()
    }


    /**
     * These two columns take 0.09 + 0.21 = 0.30 of rowWidth, and getFirstBody uses the same
     * fractions so cells match their headers.
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        val firstHeader = arrayListOf<HeaderCellValue>()

        firstHeader.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_hrnum)))
        firstHeader.add(HeaderCellValue(getDp(rowWidth * 0.21), context!!.resources.getString(R.string.table_header_hrname)))

        return firstHeader
    }

    /**
     * The six fractions add up to 0.70, so together with the first header they fill rowWidth. For
     * example, a rowWidth of 1000 gives 170, 170, 90, 90, 90 and 90 before the getDp conversion.
     */
    override fun getHeader(): List<HeaderCellValue> {
        val header = arrayListOf<HeaderCellValue>()

        header.add(HeaderCellValue(getDp(rowWidth * 0.17), context!!.resources.getString(R.string.table_header_racediff)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.17), context!!.resources.getString(R.string.table_header_traindate)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_gate)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_jump)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_walk)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_swim)))


        return header
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val firstBody = arrayListOf<List<BodyCellValue>>()
        listData.forEach {
            val row = arrayListOf<BodyCellValue>()
            row.add(BodyCellValue(getDp(rowWidth * 0.09), BODY_HRNUM, it.hrno))
            row.add(BodyCellValue(getDp(rowWidth * 0.21), BODY_HRNAME, it.hrname))
            firstBody.add(row)
        }
        return firstBody
    }

    /**
     * These cells are given no width of their own. All six fields, gate through swim included,
     * pass through getDate, so any value shorter than eight characters is shown as it is.
     */
    override fun getBody(): List<List<BodyCellValue>> {
        val body = arrayListOf<List<BodyCellValue>>()
        listData.forEach {
            val row = arrayListOf<BodyCellValue>()
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.racediff)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.traindate)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.gate)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.jump)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.walk)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.swim)))
            body.add(row)
        }
        return body
    }

    /**
     * Holds a single HeaderCellValue built with no arguments, because landscape moves the number
     * and name columns into the main header.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        val firstHeader = arrayListOf<HeaderCellValue>()
        firstHeader.add(HeaderCellValue())
        return firstHeader
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        val header = arrayListOf<HeaderCellValue>()
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_hrnum)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.21), context!!.resources.getString(R.string.table_header_hrname)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.17), context!!.resources.getString(R.string.table_header_racediff)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.17), context!!.resources.getString(R.string.table_header_traindate)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_gate)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_jump)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_walk)))
        header.add(HeaderCellValue(getDp(rowWidth * 0.09), context!!.resources.getString(R.string.table_header_swim)))
        return header
    }

    /**
     * Adds one empty row per item, so the row count still matches getBodyLandscape.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        val firstBody = arrayListOf<List<BodyCellValue>>()
        listData.forEach {
            val row = arrayListOf<BodyCellValue>()
            firstBody.add(row)
        }
        return firstBody
    }

    /**
     * Joins the portrait first and main rows into one eight-cell row in the same column order as
     * getHeaderLandscape.
     */
    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        val body = arrayListOf<List<BodyCellValue>>()
        listData.forEach {
            val row = arrayListOf<BodyCellValue>()
            row.add(BodyCellValue(getDp(rowWidth * 0.09), BODY_HRNUM, it.hrno))
            row.add(BodyCellValue(getDp(rowWidth * 0.21), BODY_HRNAME,  it.hrname))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.racediff)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.traindate)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.gate)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.jump)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.walk)))
            row.add(BodyCellValue(BODY_BASIC,  getDate(it.swim)))
            body.add(row)
        }
        return body
    }

    // Turns a value like yyyyMMdd into dd/MM; shorter values are returned unchanged.
    fun getDate(racedate: String): String{
        var result = racedate
        // Only characters 4 to 7 are read. For example, "20190315" becomes "15/03", anything after
        // the eighth character is dropped, and "2019031" is returned unchanged.
        if(racedate.length >= 8){
            result = "${racedate.substring(6, 8)}/${racedate.substring(4, 6)}"
        }
        return result
    }
}
