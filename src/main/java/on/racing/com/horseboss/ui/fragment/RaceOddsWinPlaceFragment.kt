/*
 * Builds a two-source win/place odds comparison table for a race's starters, matching each starter
 * with entries from odds lists A and B by list position. newInstance hands over the lists and a
 * callback. onCreate flattens them into string maps in bodyData and then fires the callback, so
 * the table getters read rows that already exist. getBody turns each map into five cells and pads
 * the table with blank rows up to 14, matching the 14 empty rows from getFirstBody. The landscape
 * getters reuse the portrait layout unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.OddsWinPlace
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceOddsWinPlaceFragment : RaceTableFragment(), CellType {

    var listData: ArrayList<Starter> = ArrayList()
    var listOddsWinPlaceA: ArrayList<OddsWinPlace> = ArrayList()
    var listOddsWinPlaceB: ArrayList<OddsWinPlace> = ArrayList()
    /**
     * One map per table row, filled only by generateBodyData. Its keys are the strings getBody
     * later reads back.
     */
    val bodyData = mutableListOf<HashMap<String, String>>()

    companion object {
        // The lists are assigned as given, not copied. callback is the inherited property that
        // onCreate invokes once the rows are built.
        fun newInstance(list: ArrayList<Starter>,
                        listOddsWinA: ArrayList<OddsWinPlace>,
                        listOddsWinB: ArrayList<OddsWinPlace>,
                        callback: () -> Unit): RaceOddsWinPlaceFragment {
            return RaceOddsWinPlaceFragment().apply {
                this.listData = list
                this.listOddsWinPlaceA = listOddsWinA
                this.listOddsWinPlaceB = listOddsWinB
                this.callback = callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows must be generated before the callback runs, so that anything it triggers sees a
        // filled bodyData.
        generateBodyData()
        callback.invoke()
    }

    private fun generateBodyData() {
        bodyData.clear()
        // If either odds list is empty, bodyData stays empty and getBody yields only the 14 blank
        // rows.
        if (listOddsWinPlaceA == null || listOddsWinPlaceA.size <= 0)
            return
        if (listOddsWinPlaceB == null || listOddsWinPlaceB.size <= 0)
            return
        val len = listData.size
        // Position i pairs starter i with odds entry i in both lists, so all three lists must
        // share one order. The rows stop at the shortest list. For example, 12 starters, 10 A
        // entries and 12 B entries give 10 rows.
        for (i in 0 until len) {
            if (i >= listOddsWinPlaceA.size)
                break
            if (i >= listOddsWinPlaceB.size)
                break
            // The compare text and the colour are both derived from the A and B odds. The colour
            // is stored as a string, which getBody passes on under the "drop" key.
            bodyData.add(hashMapOf("hrno" to listData[i].hrno,
                    "hrname_c" to listData[i].hrname_c,
                    "odds_a" to listOddsWinPlaceA[i].getOdds(),
                    "odds_b" to listOddsWinPlaceB[i].getOdds(),
                    "odds_favor_a" to listOddsWinPlaceA[i].odds_favor,
                    "odds_favor_b" to listOddsWinPlaceB[i].odds_favor,
                    "compare" to getOddsCompareStringWithPercentage(listOddsWinPlaceA[i].getOdds(), listOddsWinPlaceB[i].getOdds()),
                    "color" to getOddsCompareColor(listOddsWinPlaceA[i].getOdds(), listOddsWinPlaceB[i].getOdds()).toString()))
        }
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            add(HeaderCellValue())
        }
    }

    override fun getHeader(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            // The column widths are fractions of the row width: 0.14 + 0.26 + 3 × 0.2 = 1.0. The
            // five columns line up with the five cells in each body row.
            add(HeaderCellValue(getDp(getRowWidth() * 0.14), HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_hrnum)))
            add(HeaderCellValue(getDp(getRowWidth() * 0.26), HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_hrname)))
            add(HeaderCellValue(getDp(getRowWidth() * 0.2), HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_a)))
            add(HeaderCellValue(getDp(getRowWidth() * 0.2), HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_b)))
            add(HeaderCellValue(getDp(getRowWidth() * 0.2), HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_up_down)))
        }
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            // Fourteen empty rows for the first column, the same row count getBody produces
            // whenever bodyData has at most 14 entries.
            for (i in 1..14) {
                add(mutableListOf())
            }
        }
    }

    override fun getBody(): List<List<BodyCellValue>> {
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            // make base body
            for (i in bodyData.indices) {
                val baseBody = mutableListOf<BodyCellValue>().apply {
                    add(BodyCellValue(BODY_HRNUM, bodyData[i]["hrno"].toString()))
                    add(BodyCellValue(BODY_BOLD, bodyData[i]["hrname_c"].toString()))
                    add(BodyCellValue(
                            BODY_ODDS, mapOf("value" to bodyData[i]["odds_a"].toString(),
                            "favor" to bodyData[i]["odds_favor_a"].toString())))
                    add(BodyCellValue(
                            BODY_ODDS, mapOf("value" to bodyData[i]["odds_b"].toString(),
                            "favor" to bodyData[i]["odds_favor_b"].toString())))
                    add(BodyCellValue(
                            BODY_ODDS_COMPARE, mapOf("value" to bodyData[i]["compare"].toString(),
                            "drop" to bodyData[i]["color"].toString())))
                }
                add(baseBody)
            }
            // blank
            for (i in 1..14 - bodyData.size) {
                val textSize = mutableListOf<BodyCellValue>().apply {
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                }
                add(textSize)
            }
        }
    }

    /**
     * Landscape delegates to the portrait builders, so both orientations share widths and content.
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
