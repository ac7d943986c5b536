/*
 * Shows forecast odds as a 14-by-14 table of horse pairs, with horse numbers 1 to 14 across the
 * header row and down the first column. generateBodyData flattens the odds list into bodyData,
 * keyed by the pair plus a field suffix, and getBody reads that map back cell by cell. The map is
 * built in onCreate before the callback runs, and again in refresh before the base refresh.
 * Portrait and landscape layouts differ only in column widths, which onCreate derives as fractions
 * of getRowWidth().
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecastContentDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceRealTimeOddsForecastFragment : ProRaceTableFragment(), CellType {

    // Getter is renamed so it does not clash with the inherited getRowWidth()
    @get:JvmName("getRowWidth_2")
    var rowWidth = 0
    var rowWidthLandscape = 0
    /**
     * Width of the first, row-label column, with rowIntentWidthLandscape as its landscape
     * counterpart; rowWidth and rowWidthLandscape size each of the 14 numbered columns.
     */
    var rowIntentWidth = 0
    var rowIntentWidthLandscape = 0
    var listOddsForecast: ArrayList<OddsForecastContentDetail> = ArrayList()
    /**
     * Flat map from keys like "3_5_odds" (hrno1, hrno2, field) to string values; it stays empty
     * until generateBodyData runs.
     */
    val bodyData = HashMap<String, String>()

    companion object {
        // Keeps the caller's list itself rather than a copy, so a later refresh reads whatever
        // that list holds at that time.
        fun newInstance(listOddsForecast: ArrayList<OddsForecastContentDetail>, callback: () -> Unit): ProRaceRealTimeOddsForecastFragment {
            val fragment = ProRaceRealTimeOddsForecastFragment()
            fragment.listOddsForecast = listOddsForecast
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30
        // The fractions fill the row exactly: in portrait, 0.2 + 14 × 0.057142857 ≈ 1.0
        // (0.057142857 is 0.8 / 14); in landscape, 0.125 + 14 × 1/16 = 1.0.
        rowIntentWidth = getDp(getRowWidth() * 0.2F)
        rowWidth = getDp(getRowWidth() * 0.057142857F)
        rowIntentWidthLandscape = getDp(getRowWidth() * 0.125F)
        rowWidthLandscape = getDp(getRowWidth() * (1F / 16F))
        // bodyData is filled before callback() runs.
        generateBodyData()
        callback()
    }


    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        list.add(ProHeaderCellValue(rowIntentWidth, HEADER_FORECAST, "", 9.5f))
        return list
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        var i = 1
        // The bounds 1 until 15 give the 14 numbered columns, matching the 14 rows built in
        // getFirstBody and getBody.
        while (i < 15) {
            list.add(ProHeaderCellValue(rowWidth, HEADER_DARK, "$i", 13f))
            i++
        }
        return list
    }

    override fun getFirstBody(): List<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()
        var i = 1
        while (i < 15) {
            val item = mutableListOf<BodyCellValue>()
            item.add(BodyCellValue(rowIntentWidth, BODY_LIGHT, "$i", 13f))
            list.add(item)
            i++
        }
        return list
    }

    override fun getBody(): List<MutableList<BodyCellValue>> {

        val list = mutableListOf<MutableList<BodyCellValue>>()

        var i = 1
        while (i < 15) {
            val item = mutableListOf<BodyCellValue>()
            var j = 1
            while (j < 15) {
                if (bodyData.size > 0) {
                    // Column j supplies hrno1 and row i supplies hrno2, so the cell at row 2,
                    // column 5 reads key "5_2".
                    val key = "${j}_${i}"
                    // The odds entry stands for the whole pair because generateBodyData writes all
                    // five suffixes together.
                    if (bodyData.containsKey("${key}_odds")) {
                        val content = mapOf<String, String>(
                                "odds" to "${bodyData["${key}_odds"]}",
                                "favor" to "${bodyData["${key}_favor"]}",
                                "withdraw" to "${bodyData["${key}_withdraw"]}",
                                "oddsdrop" to "${bodyData["${key}_oddsdrop"]}",
                                "is_opacity" to "${bodyData["${key}_is_opacity"]}")
                        item.add(BodyCellValue(BODY_REAL_TIME_ODDS, content, 11f))
                    } else {
                        // Pairs missing from a non-empty list still get odds cells; only the
                        // diagonal, where a horse is paired with itself, is flagged disabled.
                        val content = mapOf<String, String>("is_disable_cell" to "${i == j}")
                        item.add(BodyCellValue(BODY_REAL_TIME_ODDS, content))
                    }
                } else {
                    // With no data at all, plain cells are drawn, and the diagonal uses the
                    // borderless disabled style.
                    val content = emptyMap<String, String>()
                    item.add(BodyCellValue(if (j == i) BODY_DISABLE_NO_BORDER else BODY_BASIC, content))
                }
                j++
            }
            list.add(item)
            i++
        }

        return list
    }

    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        list.add(ProHeaderCellValue(rowIntentWidthLandscape, HEADER_FORECAST, "", 9.5f))
        return list
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        var i = 1
        while (i < 15) {
            list.add(ProHeaderCellValue(rowWidthLandscape, HEADER_DARK, "$i", 13f))
            i++
        }
        return list
    }

    override fun getFirstBodyLandscape(): List<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()
        var i = 1
        while (i < 15) {
            val item = mutableListOf<BodyCellValue>()
            item.add(BodyCellValue(rowIntentWidthLandscape, BODY_LIGHT, "$i", 13f))
            list.add(item)
            i++
        }
        return list
    }

    override fun getBodyLandscape(): List<MutableList<BodyCellValue>> {
        // Body cells carry no width, so the portrait grid is reused unchanged.
        return getBody()
    }

    private fun generateBodyData() {
        bodyData.clear()

        // An empty list leaves bodyData cleared, which sends getBody down its plain-cell branch.
        if (listOddsForecast == null || listOddsForecast.size <= 0)
            return

        for (i in 0 until listOddsForecast.size) {
            // A repeated hrno1/hrno2 pair overwrites the values from the earlier entry.
            val key = "${listOddsForecast[i].hrno1}_${listOddsForecast[i].hrno2}"
            bodyData["${key}_odds"] = listOddsForecast[i].odds
            bodyData["${key}_favor"] = listOddsForecast[i].favor
            bodyData["${key}_withdraw"] = listOddsForecast[i].withdraw
            bodyData["${key}_oddsdrop"] = listOddsForecast[i].oddsdrop

            // Stored as the string form of isUserDislikeRemark(), which getBody passes on as the
            // cell's is_opacity entry.
            bodyData["${key}_is_opacity"] = "${listOddsForecast[i].isUserDislikeRemark()}"
        }
    }

    override fun refresh() {
        // Rebuilds bodyData before the base refresh, so the map reflects the list's current
        // contents.
        generateBodyData()
        super.refresh()
    }
}
