/*
 * Builds a 14 by 14 grid of real-time double-bet odds for a race table, with header cells and a
 * first column numbered 1 to 14. newInstance sets the odds list, scroll view and callback, and
 * onCreate then sizes the cells, flattens the list into bodyData and runs the callback. getBody
 * reads bodyData back cell by cell, so generateBodyData must run before the table asks for its
 * body. The landscape layout reuses the portrait header and body.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import on.racing.com.horseboss.gson.realTimeOdds.OddsDoubleContentDetail
import on.racing.com.horseboss.ui.CustomView.LockableScrollView
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceRealTimeOddsDoubleFragment : RaceTableFragment(), CellType{

    companion object {
        /**
         * The values are set as plain properties rather than Bundle arguments, so they exist only
         * on the instance created here.
         */
        fun newInstance(listOddsDouble: ArrayList<OddsDoubleContentDetail>, sectionDoubleScrollView: LockableScrollView?,
                        callback: () -> Unit): RaceRealTimeOddsDoubleFragment {
            val fragment = RaceRealTimeOddsDoubleFragment()
            fragment.listOddsDouble = listOddsDouble
            fragment.sectionDoubleScrollView = sectionDoubleScrollView
            fragment.callback = callback
            return fragment
        }
    }

    var listOddsDouble: ArrayList<OddsDoubleContentDetail> = ArrayList()
    /**
     * Flattened odds: for hrno1 "3" and hrno2 "7", the keys are "3_7_odds", "3_7_favor",
     * "3_7_withdraw" and "3_7_oddsdrop".
     */
    val bodyData: HashMap<String, String> = HashMap()
    var rowWidth: Int = 0
    var sectionDoubleScrollView: LockableScrollView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30
        // Each cell is six ninetieths of the row width before getDp; a row width of 900 gives 60.
        rowWidth = getDp(getRowWidth() * (6f/90f))
        generateBodyData()
        // The callback runs only after bodyData is filled.
        callback()
    }

    override fun onResume() {
        super.onResume()
        // The scroll view is handed to the table view on every resume; nothing happens while
        // tableView is null.
        tableView?.sectionDoubleScrollView = sectionDoubleScrollView
    }

    private fun generateBodyData() {
        bodyData.clear()
        // An empty list leaves bodyData empty, so getBody shows only blank basic cells.
        if (listOddsDouble != null && listOddsDouble.size > 0){
            val size = listOddsDouble.size
            for (i in 0 until size) {
                // A repeated horse pair overwrites the earlier entry's four values.
                val key = "${listOddsDouble[i].hrno1}_${listOddsDouble[i].hrno2}"
                bodyData[key+"_odds"] = listOddsDouble[i].odds
                bodyData[key+"_favor"] = listOddsDouble[i].favor
                bodyData[key+"_withdraw"] = listOddsDouble[i].withdraw
                bodyData[key+"_oddsdrop"] = listOddsDouble[i].oddsdrop
            }
        }
    }

    //以下為Table內容
    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(rowWidth, HEADER_DOUBLE, "", 9.5f))
        return list
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        // 1 until 15 yields the numbers 1 to 14, matching the 14 rows of getFirstBody.
        for (i in 1 until 15){
            list.add(HeaderCellValue(rowWidth, HEADER_DARK, "$i", 13f))
        }
        return list
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val outList = mutableListOf<MutableList<BodyCellValue>>()
        for (i in 1 until 15){
            val inList = mutableListOf<BodyCellValue>()
            inList.add(BodyCellValue(rowWidth, BODY_LIGHT, "$i", 13f))
            outList.add(inList)
        }
        return outList
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val outList = mutableListOf<MutableList<BodyCellValue>>()
        for (i in 1 until 15){
            val inList = mutableListOf<BodyCellValue>()
            for (j in 1 until 15){
                // Once any odds exist, pairs with no entry get a blank real-time cell rather than
                // a basic one.
                if (bodyData.size > 0){
                    // Column j is read as hrno1 and row i as hrno2, so row 2, column 5 reads
                    // "5_2_odds"; horse numbers outside 1 to 14 are never shown.
                    val key = "${j}_${i}"
                    if (bodyData.containsKey(key+"_odds")){//跟著盤的狀態返回值
                        // All four fields are written together in generateBodyData, so finding the
                        // odds key means the other three exist too.
                        val value = mapOf("odds" to bodyData[key+"_odds"].toString(),"favor" to bodyData[key+"_favor"].toString(),
                                "withdraw" to bodyData[key+"_withdraw"].toString(),"oddsdrop" to bodyData[key+"_oddsdrop"].toString())
                        inList.add(BodyCellValue(BODY_REAL_TIME_ODDS, value, 11f))
                    }else{
                        inList.add(BodyCellValue(BODY_REAL_TIME_ODDS, ""))
                    }
                }else{
                    inList.add(BodyCellValue(BODY_BASIC, ""))
                }
            }
            outList.add(inList)
        }
        return outList
    }

    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(rowWidth, HEADER_DOUBLE, "", 9.5f))
        return list
    }

    override fun getHeaderLandscape(): MutableList<HeaderCellValue> {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        val outList = mutableListOf<MutableList<BodyCellValue>>()
        for (i in 1 until 15){
            val inList = mutableListOf<BodyCellValue>()
            inList.add(BodyCellValue(rowWidth, BODY_LIGHT, "$i", 13f))
            outList.add(inList)
        }
        return outList
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getBody()
    }
}
