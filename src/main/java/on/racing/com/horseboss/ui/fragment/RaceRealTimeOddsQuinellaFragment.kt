/*
 * Builds a seven-row, sixteen-column triangular grid of quinella odds for a race table from a list
 * of odds entries. newInstance stores the list and a callback. onCreate then sets cell sizes,
 * flattens the list into a string map keyed by horse-number pair, and invokes the callback. The
 * body builder reads that map, so the map must be filled before the body is built. Landscape
 * layouts reuse the portrait builders unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinellaContentDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceRealTimeOddsQuinellaFragment : RaceTableFragment(), CellType {

    /**
     * Cell width shared by every header and first-column cell. It is set in onCreate, so it is
     * zero before that.
     */
    private var rowWidth = 0

    var listOddsQuinella = arrayListOf<OddsQuinellaContentDetail>()

    /**
     * Flat lookup filled by generateBodyData with four entries per pair, each keyed "hrno1_hrno2_"
     * plus odds, favor, withdraw or oddsdrop.
     */
    val bodyData = hashMapOf<String,String>()


    fun getRowWidth_2(): Int {
        return rowWidth
    }

    fun setRowWidth(rowWidth: Int) {
        this.rowWidth = rowWidth
    }

    companion object {
        /**
         * Sets the list and the callback before the fragment is created, because onCreate reads
         * the list and invokes the callback.
         */
        fun newInstance(listOddsQuinella: ArrayList<OddsQuinellaContentDetail>, callback: () -> Unit): RaceRealTimeOddsQuinellaFragment {
            return RaceRealTimeOddsQuinellaFragment().apply {
                this.listOddsQuinella = listOddsQuinella
                this.callback = callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30

        // Scales the parent's getRowWidth by a fixed factor and passes the result through getDp.
        // Every header and first-column cell uses this value.
        rowWidth = getDp(getRowWidth() * 0.05882353f)


        // Filled here so the map is ready before the callback runs.
        generateBodyData()

        callback.invoke()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        return list
    }

    /**
     * Builds sixteen headers: two blanks, dark labels 2 through 14, and a trailing blank, one for
     * each of the sixteen body columns.
     */
    override fun getHeader(): List<HeaderCellValue> {
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        list.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        for (i in 2..14) {
            list.add(HeaderCellValue(rowWidth, HEADER_DARK, "$i",13f))
        }
        list.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list = mutableListOf<List<BodyCellValue>>()
        // Row 1 gets a blank label, and rows 2 to 7 are labelled 9 to 14.
        for (i in 1..7) {
            val l = mutableListOf<BodyCellValue>()
            if (i == 1) {
                l.add(BodyCellValue(rowWidth, BODY_EMPTY, "",13f))
            } else {
                l.add(BodyCellValue(rowWidth, BODY_DARK, "${i + 7}",13f))
            }
            list.add(l)
        }
        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list = mutableListOf<List<BodyCellValue>>()
        // first and second move one column right per row, so row i shows i+7 at column i and i at
        // column i+1. Column 16 repeats i.
        var first = 1
        var second = 2
        for (i in 1..7) {
            val l = mutableListOf<BodyCellValue>()
            for (j in 1..16) {
                if (j == first) {
                    l.add(BodyCellValue(BODY_DARK, "${i + 7}",13f))
                } else if (j == second) {
                    l.add(BodyCellValue(BODY_DARK, "$i",13f))
                } else if (j == 16) {
                    l.add(BodyCellValue(BODY_DARK, "$i",13f))
                } else {

                    // With no data at all, every open cell is a plain blank. Once any data exists,
                    // pairs without odds become empty real-time cells.
                    if (bodyData.size > 0){
                        // Key has the "hrno1_hrno2" form built in generateBodyData
                        val key: String
                        // Columns left of the diagonal pair j+7 with i+7, and columns right of it
                        // pair i with j-1. Example: row 3 gives "8_10" and "9_10" at columns 1 and
                        // 2, then "3_4" to "3_14" at columns 5 to 15.
                        if (j < second){
                            key = "${j+7}_${i+7}"
                        }
                        else{
                            key = "${i}_${j-1}"
                        }

                        // Only the presence of the odds key decides the cell type. The other three
                        // fields are read alongside it.
                        if (bodyData.contains("${key}_odds")) {
                            val map = mapOf(
                                "odds" to bodyData["${key}_odds"].toString(),
                                "favor" to bodyData["${key}_favor"].toString(),
                                "withdraw" to bodyData["${key}_withdraw"].toString(),
                                "oddsdrop" to bodyData["${key}_oddsdrop"].toString()
                            )
                            l.add(BodyCellValue(BODY_REAL_TIME_ODDS, map,11f))
                        } else {
                            l.add(BodyCellValue(BODY_REAL_TIME_ODDS, ""))
                        }
                    }
                    else{
                        l.add(BodyCellValue(BODY_BASIC, ""))
                    }

                }
            }
            first++
            second++
            list.add(l)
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

    private fun generateBodyData() {
        // Cleared first so a repeat call never keeps pairs that are absent from the current list.
        bodyData.clear()
        if (listOddsQuinella != null && listOddsQuinella.size > 0) {
            for (i in 0 until listOddsQuinella.size) {
                // Keys are built from the hrno values as given, so they match getBody lookups only
                // when the numbers are written unpadded, as in "1_2".
                val key = listOddsQuinella[i].hrno1 + '_' + listOddsQuinella[i].hrno2
                bodyData["${key}_odds"] = listOddsQuinella[i].odds
                bodyData["${key}_favor"] = listOddsQuinella[i].favor
                bodyData["${key}_withdraw"] = listOddsQuinella[i].withdraw
                bodyData["${key}_oddsdrop"] = listOddsQuinella[i].oddsdrop
            }
        }
    }
}
