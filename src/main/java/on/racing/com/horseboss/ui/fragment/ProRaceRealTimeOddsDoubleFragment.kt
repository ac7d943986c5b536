/*
 * Shows real-time double odds as a 14 by 14 grid, with numbered header cells across the top and
 * down the left and one odds cell for each pair of numbers. The list passed to newInstance is
 * flattened by generateBodyData into the string map bodyData, which getBody then reads cell by
 * cell. Portrait and landscape build the same grid. generateBodyData runs in onCreate before the
 * callback is invoked, and in refresh before the base class refresh, so bodyData is filled before
 * the table is rebuilt.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.gson.realTimeOdds.ProOddsDoubleContentDetail
import on.racing.com.horseboss.ui.CustomView.LockableScrollView
import on.racing.com.horseboss.ui.MyTableFixHeaders
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceRealTimeOddsDoubleFragment : ProRaceTableFragment(), CellType {

    var listOddsDouble = arrayListOf<ProOddsDoubleContentDetail>()
    var upPercentage = 0
    var downPercentage = 0
    var rowWidth = 0
    /**
     * Flat store of every cell's fields, keyed as hrno1, underscore, hrno2, underscore, field
     * name; values are strings, booleans included as "true" or "false".
     */
    val bodyData = hashMapOf<String, String>()
    var sectionDoubleScrollView: LockableScrollView? = null

    companion object {
        fun newInstance(
            listOddsDouble: ArrayList<ProOddsDoubleContentDetail>,
            upPercentage: Int,
            downPercentage: Int,
            sectionDoubleScrollView: LockableScrollView?,
            callback: () -> Unit
        ): ProRaceRealTimeOddsDoubleFragment {
            // All inputs are assigned straight onto the new instance's fields, and callback is
            // stored on the inherited property.
            val fragment = ProRaceRealTimeOddsDoubleFragment()
            fragment.listOddsDouble = listOddsDouble
            fragment.upPercentage = upPercentage
            fragment.downPercentage = downPercentage
            fragment.sectionDoubleScrollView = sectionDoubleScrollView
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed heights for the header and body rows, set after super.onCreate and before any
        // table data is built.
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30
        // Each column takes 1/15 of the table's row width
        rowWidth = getDp(getRowWidth() * 0.06666667f)

        generateBodyData()
        callback.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Assigned again on every resume, and only when tableView is not null.
        tableView?.sectionDoubleScrollView = sectionDoubleScrollView
    }

    private fun generateBodyData() {
        // Cleared first so that pairs missing from a newer list leave no stale cells behind. If
        // the same pair appears twice, the later entry wins.
        bodyData.clear()
        if (listOddsDouble.size > 0) {
            for (i in 0 until listOddsDouble.size) {
                // For hrno1 "3" and hrno2 "5" the key is "3_5", so the odds sit under "3_5_odds"
                // and are drawn in row 5, column 3 by getBody.
                val key = listOddsDouble[i].hrno1 + "_" + listOddsDouble[i].hrno2
                bodyData[key + "_odds"] = listOddsDouble[i].odds
                bodyData[key + "_favor"] = listOddsDouble[i].favor
                bodyData[key + "_withdraw"] = listOddsDouble[i].withdraw
                bodyData[key + "_oddsdrop"] = listOddsDouble[i].oddsdrop
                bodyData[key + "_percentage"] = listOddsDouble[i].percentage
                bodyData[key + "_is_opacity"] = listOddsDouble[i].isUserDislikeRemark().toString()
                // The highlight flag is worked out here from upPercentage and downPercentage, so
                // getBody only has to copy it.
                bodyData[key + "_is_show_percentage_highlight"] = listOddsDouble[i].isShowPercentageHighlight(upPercentage, downPercentage).toString()
            }
        }
    }

    /**
     * Single empty corner cell above the row labels.
     */
    override fun getProFirstHeader() = arrayListOf(
        ProHeaderCellValue(rowWidth, HEADER_DOUBLE, "", 9.5f)
    )

    override fun getProHeader(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()
        // 1 until 15 gives column labels 1 to 14.
        for (i in 1 until 15) {
            list.add(ProHeaderCellValue(rowWidth, HEADER_DARK, i.toString(), 13f))
        }
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val bodyDataList = arrayListOf<List<BodyCellValue>>()
        // Row labels 1 to 14, one single-cell row each, matching the rows built by getBody.
        for (i in 1 until 15) {
            val list = arrayListOf<BodyCellValue>()
            list.add(BodyCellValue(rowWidth, BODY_LIGHT, i.toString(), 13f))
            bodyDataList.add(list)
        }
        return bodyDataList
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val bodyDataList = arrayListOf<List<BodyCellValue>>()
        for (y in 1 until 15) {
            val list = arrayListOf<BodyCellValue>()
            for (x in 1 until 15) {
                if (bodyData.size > 0) {
                    // Column number first, then row, matching the hrno1 and hrno2 order used in
                    // generateBodyData.
                    val key = x.toString() + "_" + y.toString()
                    // Only the odds key is checked, since generateBodyData writes all seven fields
                    // of a pair together.
                    if (bodyData.containsKey(key + "_odds")) {
                        val bodyCellData = mapOf(
                            Pair("odds", bodyData[key + "_odds"].toString()),
                            Pair("favor", bodyData[key + "_favor"].toString()),
                            Pair("withdraw", bodyData[key + "_withdraw"].toString()),
                            Pair("oddsdrop", bodyData[key + "_oddsdrop"].toString()),
                            Pair("percentage", bodyData[key + "_percentage"].toString()),
                            Pair("is_opacity", bodyData[key + "_is_opacity"].toString()),
                            Pair("is_show_percentage_highlight", bodyData[key + "_is_show_percentage_highlight"].toString())
                        )
                        list.add(BodyCellValue(BODY_REAL_TIME_ODDS_DOUBLE, bodyCellData, 11f))
                    } else {
                        // A pair absent from a non-empty list gives a blank odds-style cell.
                        list.add(BodyCellValue(BODY_REAL_TIME_ODDS_DOUBLE, ""))
                    }
                } else {
                    // With no data at all, every cell is a plain blank cell.
                    list.add(BodyCellValue(BODY_BASIC, ""))
                }
            }
            bodyDataList.add(list)
        }
        return bodyDataList
    }

    override fun getProFirstHeaderLandscape() = arrayListOf(
        ProHeaderCellValue(rowWidth, HEADER_DOUBLE, "", 9.5f)
    )

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()
        for (i in 1 until 15) {
            list.add(ProHeaderCellValue(rowWidth, HEADER_DARK, i.toString(), 13f))
        }
        return list
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        val bodyDataList = arrayListOf<List<BodyCellValue>>()
        for (i in 1 until 15) {
            val list = arrayListOf<BodyCellValue>()
            list.add(BodyCellValue(rowWidth, BODY_LIGHT, i.toString(), 13f))
            bodyDataList.add(list)
        }
        return bodyDataList
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        // Landscape shows the same grid as portrait.
        return getBody()
    }

    override fun refresh() {
        // Rebuilds bodyData from the current listOddsDouble before the base class refresh runs.
        generateBodyData()
        super.refresh()
    }
}
