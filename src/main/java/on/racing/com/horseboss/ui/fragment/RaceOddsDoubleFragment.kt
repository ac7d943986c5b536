/*
 * Builds a 14-by-14 grid that compares two lists of paired odds for a table fragment. newInstance
 * hands over both lists and the callback. onCreate sizes the cells, fills bodyData keyed by
 * horse-number pair, then runs the callback. The CellType getters turn bodyData into the corner
 * header, column headers, row labels and body cells, and the landscape getters return the portrait
 * ones unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceOddsDoubleFragment : RaceTableFragment(), CellType {
    /**
    ♦♦♦♦♦ Parameters
     */
    var listOddsDoubleA: ArrayList<OddsQuinellaDouble> = arrayListOf()
    var listOddsDoubleB: ArrayList<OddsQuinellaDouble> = arrayListOf()

    /**
    ♦♦♦♦♦ Body
     */
    val bodyData: HashMap<String, String> = hashMapOf()  //0_0_a    0_0_b

    /**
    ♦♦♦♦♦ OnCreate
     */
    // Own getter name keeps it apart from the inherited getRowWidth()
    @get:JvmName("getRowWidth_2")
    var rowWidth = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT =30

        // The width is one fifteenth of getRowWidth(), giving one label column plus 14 numbered
        // columns, and the result is passed through getDp. If getRowWidth() returned 300, this
        // would be getDp(20f).
        rowWidth = getDp(getRowWidth() * (1/15F))
        // bodyData is filled before callback() runs.
        generateBodyData()
        callback()
    }

    private fun generateBodyData(){
        bodyData.clear()
        // If either list is empty, bodyData stays cleared and getBody shows only blank basic
        // cells.
        if (listOddsDoubleA!=null && listOddsDoubleA.size>0 && listOddsDoubleB!=null && listOddsDoubleB.size>0){
            // The two lists are paired by index, not by horse numbers, and the key comes from list
            // A's entry alone. Entries of A past the end of B are skipped.
            for (i in 0 until listOddsDoubleA.size){
                if(i < listOddsDoubleB.size){
                    val postion = listOddsDoubleA[i].hrno1 + "_" + listOddsDoubleA[i].hrno2
                    bodyData[postion + "_a"] = listOddsDoubleA[i].odds
                    bodyData[postion + "_b"] = listOddsDoubleB[i].odds

                    bodyData[postion + "_a_favor"] = listOddsDoubleA[i].odds_favor
                    bodyData[postion + "_b_favor"] = listOddsDoubleB[i].odds_favor

                    bodyData[postion + "_compare"] = getOddsCompareString(listOddsDoubleA[i].odds, listOddsDoubleB[i].odds)
                    // The comparison colour is stored as text, because bodyData holds only
                    // strings.
                    bodyData[postion + "_color"] = getOddsCompareColor(listOddsDoubleA[i].odds, listOddsDoubleB[i].odds).toString()
                }
            }
        }
    }

    /**
    ♦♦♦♦♦ Interface
    ♥♥ CellType
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(rowWidth, HEADER_DOUBLE, "", 9.5f))
        return list
    }

    override fun getHeader(): List<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        // "1 until 15" yields 1 to 14, so there are 14 header cells.
        for (j in 1 until 15){
            list.add(HeaderCellValue(rowWidth, HEADER_DARK, "$j", 13f))
        }
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list = mutableListOf<List<BodyCellValue>>()
        for (i in 1 until 15){
            val btnList = mutableListOf<BodyCellValue>()
            btnList.add(BodyCellValue(rowWidth,  BODY_LIGHT, "$i", 13f))
            list.add(btnList)
        }
        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list = mutableListOf<List<BodyCellValue>>()
        for (i in 1 until 15){
            val btnList = mutableListOf<BodyCellValue>()
            for (j in 1 until 15){
                if (bodyData.size>0){
                    // Column j comes first in the key and row i second. The pair 3_5 therefore
                    // shows in row 5, column 3.
                    val postion = "${j}_${i}"
                    // The "_a" and "_b" keys are always written together, so checking "_a" also
                    // makes the B odds available.
                    if (bodyData.containsKey("${postion}_a")){
                        // The cell text puts list A odds over list B odds on two lines, and the
                        // stored colour is passed under "drop".
                        val map = mapOf("ab" to "${bodyData["${postion}_a"]}\n${bodyData["${postion}_b"]}",
                            "favor_a" to "${bodyData["${postion}_a_favor"]}",
                            "favor_b" to "${bodyData["${postion}_b_favor"]}",
                            "drop" to "${bodyData["${postion}_color"]}")
                        btnList.add(BodyCellValue(BODY_AB, map, 9f))
                    }else{
                        // Pairs with no data still get an empty AB cell, which keeps every row at
                        // 14 cells.
                        btnList.add(BodyCellValue(BODY_AB, ""))
                    }
                }else{
                    btnList.add(BodyCellValue(BODY_BASIC, ""))
                }
            }
            list.add(btnList)
        }
        return list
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

    /**
    ♦♦♦♦♦ Init
     */
    companion object {
        /**
         * The lists and callback are assigned straight onto the new fragment before onCreate reads
         * them.
         */
        fun newInstance(listOddsDoubleA: ArrayList<OddsQuinellaDouble>, listOddsDoubleB: ArrayList<OddsQuinellaDouble>,
                        callback: () -> Unit): RaceOddsDoubleFragment {
            val raceOddsDoubleFragment = RaceOddsDoubleFragment()
            raceOddsDoubleFragment.listOddsDoubleA = listOddsDoubleA
            raceOddsDoubleFragment.listOddsDoubleB = listOddsDoubleB
            raceOddsDoubleFragment.callback = callback
            return raceOddsDoubleFragment
        }
    }
}
