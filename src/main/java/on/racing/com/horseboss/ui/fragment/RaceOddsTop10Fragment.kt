/*
 * Builds a ten-entry comparison table from two index-paired lists of quinella odds, A and B, for a
 * table base class to draw. generateBodyData zips the lists into string maps that hold both odds,
 * their favor flags and a change value, text and color from the getOddsCompare helpers, then sorts
 * the maps by that change value. getBody lays the first ten sorted maps out as five rows, each
 * holding two ranks side by side, and the header methods give the matching eleven column widths.
 * newInstance must set the lists before onCreate runs, and refresh rebuilds the data before
 * handing off to the inherited refresh.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue
import kotlin.math.abs

class RaceOddsTop10Fragment : RaceTableFragment(), CellType {

    var title = ""
    /**
     * Paired with listOddsQuinellaB by position: element i of A and element i of B form one table
     * entry, and A supplies the "a" odds column.
     */
    var listOddsQuinellaA: ArrayList<OddsQuinellaDouble> = arrayListOf()
    var listOddsQuinellaB: ArrayList<OddsQuinellaDouble> = arrayListOf()
    /**
     * One map per paired entry, keyed by hrno1, hrno2, a, b, a_favor, b_favor, compare, sort and
     * color, with every value kept as a string.
     */
    val bodyData: MutableList<HashMap<String, String>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once from the lists that newInstance assigned; if either list is still empty,
        // bodyData stays empty and getBody shows blank rows.
        generateBodyData()
    }


    override fun refresh() {
        // Regenerating first means bodyData already reflects the current lists when the inherited
        // refresh runs.
        generateBodyData()
        super.refresh()
    }


    private fun generateBodyData() {

        // Top10 需要進行特別的整理，轉換成其他 Top 可以直接對應的顯示形式

        bodyData.clear()

        // When either list is empty nothing is added, so the table falls back to the blank layout.
        if (listOddsQuinellaA.size > 0 && listOddsQuinellaB.size > 0) {
            for (i in listOddsQuinellaA.indices) {
                // Pairing stops at the shorter list, so 20 A entries and 15 B entries give 15
                // maps.
                if (i >= listOddsQuinellaB.size) break
                val map: HashMap<String, String> = hashMapOf()
                map["hrno1"] = listOddsQuinellaA[i].hrno1
                map["hrno2"] = listOddsQuinellaA[i].hrno2
                map["a"] = listOddsQuinellaA[i].odds
                map["b"] = listOddsQuinellaB[i].odds
                map["a_favor"] = listOddsQuinellaA[i].odds_favor
                map["b_favor"] = listOddsQuinellaB[i].odds_favor
                map["compare"] =
                    getOddsCompareString(listOddsQuinellaA[i].odds, listOddsQuinellaB[i].odds) + " "
                // The change value is stored as text and parsed back to a Double inside the
                // comparator below.
                map["sort"] =
                    getOddsCompareValue(listOddsQuinellaA[i].odds, listOddsQuinellaB[i].odds)
                map["color"] =
                    getOddsCompareColor(listOddsQuinellaA[i].odds, listOddsQuinellaB[i].odds).toString()
                bodyData.add(map)
            }
            // 先照變化 sort 排序 (大者在前), 相同時再照馬號 hrno1、hrno2 排序 (小者在前)
            bodyData.sortWith { left: HashMap<String, String>, right: HashMap<String, String> ->
                val a = left["sort"].toString().toDoubleOrNull() ?: 0.0
                // Text that will not parse counts as 0.0; values within 1e-6 count as equal. For
                // example, sort values 2.5 and 1.0 place the 2.5 entry first.
                val b = right["sort"].toString().toDoubleOrNull() ?: 0.0
                return@sortWith if (a - b > 1e-6) -1              // 若a-b > 0 表示左邊比較大, 回傳-1左邊會在前面先出現
                else if (abs(a - b) <= 1e-6) {
                    // Ties fall back to hrno1 ascending, then hrno2 ascending; a horse number of 0
                    // or one that will not parse makes the comparator return 1.
                    var a1 = left["hrno1"].toString().toIntOrNull() ?: 0
                    var b1 = right["hrno1"].toString().toIntOrNull() ?: 0
                    if (a1 == 0 || b1 == 0) 1
                    else if (a1 < b1) -1
                    else if (a1 == b1) {
                        a1 = left["hrno2"].toString().toIntOrNull() ?: 0
                        b1 = right["hrno2"].toString().toIntOrNull() ?: 0
                        if (a1 == 0 || b1 == 0) 1
                        else if (a1 < b1) -1
                        else 1
                    } else 1
                } else 1
            }
        }
    }

    /**
     * Column widths as shares of the row width; each half uses 7 + 13 + 10 + 10 + 10 = 50 percent.
     */
    private val headerDp7 get() = getDp(getRowWidth().toDouble() * 0.07)
    private val headerDp10 get() = getDp(getRowWidth().toDouble() * 0.1)
    private val headerDp13 get() = getDp(getRowWidth().toDouble() * 0.13)

    override fun getFirstHeader(): List<HeaderCellValue> {
        val dataList: MutableList<HeaderCellValue> = ArrayList()
        // The frozen first column gets a single default header cell.
        dataList.add(HeaderCellValue())
        return dataList
    }

    override fun getHeader(): List<HeaderCellValue> {
        val dataList: MutableList<HeaderCellValue> = ArrayList()
        // These eleven header cells line up with the eleven body cells per row: five columns for
        // the left half, a separator, then five for the right half.
        dataList.add(HeaderCellValue(headerDp7, HEADER_SUB_TITLE, ""))
        dataList.add(HeaderCellValue(headerDp13, HEADER_SUB_TITLE, title))
        dataList.add(HeaderCellValue(headerDp10, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_a)))
        dataList.add(HeaderCellValue(headerDp10, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_b)))
        // One unit is taken from this width to make room for the 1-wide separator that follows, so
        // the left half stays as wide as the right; if headerDp10 is 100, this column is 99 and
        // the separator 1.
        dataList.add(HeaderCellValue(headerDp10 - 1, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_up_down_top10)))
        dataList.add(HeaderCellValue(1, HEADER_SUB_TITLE, ""))
        dataList.add(HeaderCellValue(headerDp7, HEADER_SUB_TITLE, ""))
        dataList.add(HeaderCellValue(headerDp13, HEADER_SUB_TITLE, title))
        dataList.add(HeaderCellValue(headerDp10, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_a)))
        dataList.add(HeaderCellValue(headerDp10, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_time_b)))
        dataList.add(HeaderCellValue(headerDp10, HEADER_SUB_TITLE, context!!.resources.getString(R.string.table_header_up_down_top10)))
        return dataList
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val dataList: MutableList<List<BodyCellValue>> = ArrayList()
        // Twenty empty first-column rows are returned while getBody returns five rows.
        for (i in 1..20) {
            dataList.add(ArrayList())
        }
        return dataList
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val dataList: MutableList<List<BodyCellValue>> = ArrayList()
        // Ten sorted entries are needed to fill both halves of the five rows; with fewer, every
        // cell is left blank.
        if (bodyData.size >= 10) {
            // Row i shows rank i + 1 on the left and rank i + 6 on the right, so row 0 holds ranks
            // 1 and 6 and row 4 holds ranks 5 and 10; entries past the tenth are not shown.
            for (i in 0 until 5) {
                val cellList: MutableList<BodyCellValue> = ArrayList()
                cellList.add(BodyCellValue(BODY_BOLD, (i + 1).toString(), getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_BASIC, "${bodyData[i]["hrno1"]}-${bodyData[i]["hrno2"]}", getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i]["a"].toString(), "favor" to bodyData[i]["a_favor"].toString()), getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i]["b"].toString(), "favor" to bodyData[i]["b_favor"].toString()), getBodyCellDefaultTextSize()))
                // The change cell carries the compare text plus the stored color as "drop", with
                // isFavorLongBg set to "true".
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i]["compare"].toString(), "drop" to bodyData[i]["color"].toString(), "isFavorLongBg" to "true"), getBodyCellDefaultTextSize()))
                // The separator cell sits under the 1-wide header cell.
                cellList.add(BodyCellValue(BODY_LINE, ""))
                cellList.add(BodyCellValue(BODY_BOLD, (i + 6).toString(), getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_BASIC, "${bodyData[i + 5]["hrno1"]}-${bodyData[i + 5]["hrno2"]}", getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i + 5]["a"].toString(), "favor" to bodyData[i + 5]["a_favor"].toString()), getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i + 5]["b"].toString(), "favor" to bodyData[i + 5]["b_favor"].toString()), getBodyCellDefaultTextSize()))
                cellList.add(BodyCellValue(BODY_ODDS, mapOf("value" to bodyData[i + 5]["compare"].toString(), "drop" to bodyData[i + 5]["color"].toString(), "isFavorLongBg" to "true"), getBodyCellDefaultTextSize()))
                dataList.add(cellList)
            }
        } else {
            for (i in 0 until 5) {
                val cellList: MutableList<BodyCellValue> = ArrayList()
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                // The blank layout keeps the separator so the columns still line up with the
                // header.
                cellList.add(BodyCellValue(BODY_LINE, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                cellList.add(BodyCellValue(BODY_BASIC, ""))
                dataList.add(cellList)
            }
        }
        return dataList
    }

    /**
     * Landscape uses the same layout as portrait.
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

    companion object {
        /**
         * The lists are assigned as references rather than copied, and the title appears above
         * both horse-number columns.
         */
        fun newInstance(title: String, listOddsTop20A: ArrayList<OddsQuinellaDouble>, listOddsTop20B: ArrayList<OddsQuinellaDouble>): RaceOddsTop10Fragment {
            return RaceOddsTop10Fragment().apply {
                this.title = title
                listOddsQuinellaA = listOddsTop20A
                listOddsQuinellaB = listOddsTop20B
            }
        }
    }
}
