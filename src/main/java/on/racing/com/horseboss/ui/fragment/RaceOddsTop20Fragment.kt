/*
 * Shows two ranked odds lists side by side in a fixed 20-row table built on RaceTableFragment.
 * newInstance stores both lists and a callback, and onCreate and refresh rebuild bodyData by
 * pairing entries that share an index, then invoke the callback. getBody turns each paired row
 * into five cells: number, odds with favor, separator, number, odds with favor. It then pads the
 * table to 20 rows, and the landscape methods reuse the portrait layouts.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.OddsTop20
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceOddsTop20Fragment : RaceTableFragment(), CellType {

    var listOddsTop20A: ArrayList<OddsTop20> = ArrayList()

    var listOddsTop20B: ArrayList<OddsTop20> = ArrayList()

    /**
     * Each map is one paired row keyed hrno_a/b, odds_a/b and odds_favor_a/b; generateBodyData
     * clears and refills it, and getBody reads it.
     */
    val bodyData: MutableList<java.util.HashMap<String, String>> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        generateBodyData()

        // The callback runs only after bodyData has been rebuilt, so anything it triggers sees the
        // new rows.
        callback.invoke()
    }

    override fun refresh() {
        generateBodyData()

        // Same order as onCreate: the rows are rebuilt before the callback and before the
        // superclass refresh.
        callback.invoke()
        super.refresh()
    }

    private fun generateBodyData() {
        // Clearing first means an empty list on either side leaves zero data rows, and getBody
        // then shows 20 blank rows.
        bodyData.clear()

        if (listOddsTop20A == null || listOddsTop20A.size <= 0) return
        if (listOddsTop20B == null || listOddsTop20B.size <= 0) return

        // Pair up the two lists row by row, up to the shorter one
        for (i in listOddsTop20A.indices) {
            // Rows stop at the shorter list, so with 20 entries in A and 15 in B, 15 rows are
            // built.
            if (i >= listOddsTop20B.size) break

            val data = HashMap<String, String>()
            data["hrno_a"] = listOddsTop20A[i].getHrno()
            data["hrno_b"] = listOddsTop20B[i].getHrno()
            data["odds_a"] = listOddsTop20A[i].odds
            data["odds_b"] = listOddsTop20B[i].odds
            data["odds_favor_a"] = listOddsTop20A[i].getOdds_favor()
            data["odds_favor_b"] = listOddsTop20B[i].getOdds_favor()

            bodyData.add(data)
        }


    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            add(HeaderCellValue())
        }
    }

    override fun getHeader(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            // Each of the four data columns takes a quarter of rowWidth minus 1dp; the 4dp spacer
            // at index 2 lines up with the BODY_LINE cell in every body row.
            add(HeaderCellValue(getDp(rowWidth * 0.25) - getDp(1), HEADER_SUB_TITLE, "${context!!.resources.getString(R.string.table_header_hr_group)}"))         // Horse group
            add(HeaderCellValue(getDp(rowWidth * 0.25) - getDp(1), HEADER_SUB_TITLE, "${context!!.resources.getString(R.string.table_header_winodds)}"))         // Win odds

            add(HeaderCellValue(getDp(4), HEADER_SUB_TITLE, ""))                                               // empty

            add(HeaderCellValue(getDp(rowWidth * 0.25) - getDp(1), HEADER_SUB_TITLE, "${context!!.resources.getString(R.string.table_header_hr_group)}"))         // Horse group
            add(HeaderCellValue(getDp(rowWidth * 0.25) - getDp(1), HEADER_SUB_TITLE, "${context!!.resources.getString(R.string.table_header_winodds)}"))         // Win odds
        }
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            // Twenty empty rows fill the frozen column, matching the 20 rows getBody pads to.
            for (rowIndex in 1..20) {
                add(ArrayList())
            }
        }
    }

    override fun getBody(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            for (rowIndex in bodyData.indices) {
                add(ArrayList<BodyCellValue>().apply {
                    add(BodyCellValue(BODY_BASIC, "${bodyData[rowIndex]["hrno_a"]}"))
                    // An odds cell gets a map with the odds text under "value" and its favor flag
                    // under "favor".
                    add(BodyCellValue(BODY_ODDS, mapOf(Pair("value", "${bodyData[rowIndex]["odds_a"]}"), Pair("favor", "${bodyData[rowIndex]["odds_favor_a"]}"))))
                    add(BodyCellValue(BODY_LINE, ""))
                    add(BodyCellValue(BODY_BASIC, "${bodyData[rowIndex]["hrno_b"]}"))
                    add(BodyCellValue(BODY_ODDS, mapOf(Pair("value", "${bodyData[rowIndex]["odds_b"]}"), Pair("favor", "${bodyData[rowIndex]["odds_favor_b"]}"))))
                })
            }

            // Pad with empty rows up to 20
            for (rowIndex in 1..20 - bodyData.size) {
                // With 15 data rows the range is 1..5 and adds five blank rows; with 20 or more,
                // the range is empty and nothing is added.
                add(ArrayList<BodyCellValue>().apply {
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_LINE, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                    add(BodyCellValue(BODY_BASIC, ""))
                })
            }
        }
    }

    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        // Landscape uses the same layout as portrait for headers and body.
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
         * The lists are stored by reference before onCreate runs, which is when generateBodyData
         * first reads them.
         */
        fun newInstance(
                listOddsTop20A: ArrayList<OddsTop20>,
                listOddsTop20B: ArrayList<OddsTop20>,
                callback: () -> Unit
        ) =
                RaceOddsTop20Fragment().apply {
                    this.listOddsTop20A = listOddsTop20A
                    this.listOddsTop20B = listOddsTop20B
                    this.callback = callback
                }
    }
}
