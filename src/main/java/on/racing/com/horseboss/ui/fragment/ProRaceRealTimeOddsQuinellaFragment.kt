/*
 * Builds a quinella odds grid for a pro race table. A list of horse-pair odds is flattened into a
 * string map, and the table hooks then lay out a fixed 7-row, 16-column body. Each row carries its
 * own horse-number labels and looks up pair odds by key. onCreate sets cell sizes, fills the map
 * and only then fires the callback handed to newInstance. Every landscape hook returns the
 * portrait layout unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinellaContentDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceRealTimeOddsQuinellaFragment : ProRaceTableFragment(), CellType {

    var title: String = ""
    var listOddsQuinella: ArrayList<OddsQuinellaContentDetail> = arrayListOf()
    /**
     * Holds each pair's fields under keys such as "3_5_odds" or "3_5_favor". When it is empty,
     * getBody draws every non-label cell as a blank BODY_BASIC cell.
     */
    val bodyData: HashMap<String, String> = hashMapOf()
    var rowWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30
        // Shared width for every header and first-column cell, scaled from getRowWidth() and
        // converted by getDp.
        rowWidth = getDp((getRowWidth() * 0.05882353f))
        generateBodyData()
        // Runs only after generateBodyData, so the caller is notified once the odds map is filled.
        callback.invoke()
    }

    companion object {
        fun newInstance(
            listOddsQuinella: ArrayList<OddsQuinellaContentDetail>,
            callback: () -> Unit
        ): ProRaceRealTimeOddsQuinellaFragment {
            val fragment = ProRaceRealTimeOddsQuinellaFragment()
            fragment.listOddsQuinella = listOddsQuinella
            fragment.callback = callback
            return fragment
        }
    }

    private fun generateBodyData() {
        // Cleared first so that pairs dropped from a refreshed list leave no stale entries behind.
        bodyData.clear()

        if (listOddsQuinella != null && listOddsQuinella.size > 0) {
            (0 until listOddsQuinella.size).forEach { it ->
                // Keyed by the horse number pair, e.g. "1_3"
                val key = listOddsQuinella[it].hrno1 + "_" + listOddsQuinella[it].hrno2

                // A repeated pair overwrites the earlier values, so the last entry for that pair
                // wins.
                bodyData["${key}_odds"] = listOddsQuinella[it].odds
                bodyData["${key}_favor"] = listOddsQuinella[it].favor
                bodyData["${key}_withdraw"] = listOddsQuinella[it].withdraw
                bodyData["${key}_oddsdrop"] = listOddsQuinella[it].oddsdrop
                bodyData["${key}_is_opacity"] = listOddsQuinella[it].isUserDislikeRemark.toString()
            }
        }
    }

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val stableTitle = ArrayList<ProHeaderCellValue>()
        stableTitle.add(ProHeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        return stableTitle
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val header = ArrayList<ProHeaderCellValue>()
        header.add(ProHeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        header.add(ProHeaderCellValue(rowWidth, HEADER_EMPTY, ""))

        // Labels 2 through 14 follow two empty cells, and a trailing empty cell brings the row to
        // 16 cells.
        for (i in 2..14) {
            header.add(ProHeaderCellValue(rowWidth, HEADER_DARK, i.toString(), 13f))
        }
        header.add(ProHeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        return header
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val stableTitle = ArrayList<List<BodyCellValue>>()
        for (i in 1 until 8) {
            val row = ArrayList<BodyCellValue>()
            if (i == 1) {
                row.add(BodyCellValue(rowWidth, BODY_EMPTY, "", 13f))
            } else {
                // Rows 2 to 7 are labelled 9 to 14, and the first row stays blank.
                row.add(BodyCellValue(rowWidth, BODY_DARK, (i + 7).toString(), 13f))
            }
            stableTitle.add(row)
        }
        return stableTitle
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val body = ArrayList<List<BodyCellValue>>()
        var firstHorseNo = 1
        var secondHorseNo = 2

        // Row i puts label i+7 at column i, label i at column i+1 and label i again at column 16.
        // Both labels move one column right per row.
        for (i in 1 until 8) {
            val rowData = ArrayList<BodyCellValue>()
            for (j in 1 until 17) {
                if (j == firstHorseNo) rowData.add(
                    BodyCellValue(
                        BODY_DARK,
                        (i + 7).toString(),
                        13f
                    )
                )
                else if (j == secondHorseNo) rowData.add(BodyCellValue(BODY_DARK, i.toString(), 13f))
                else if (j == 16) rowData.add(BodyCellValue(BODY_DARK, i.toString(), 13f))
                else if (!bodyData.isEmpty()) {

                    // Cells left of the diagonal hold the pairs of the upper horse numbers
                    var key = if (j < secondHorseNo) {
                        (j + 7).toString() + "_" + (i + 7).toString()
                    } else {
                        // For row i = 3, columns 1 and 2 look up "8_10" and "9_10", and columns 3
                        // and 4 are labels. Columns 5 to 15 look up "3_4" through "3_14". Keys
                        // always put the smaller number first, so a pair is found only when hrno1
                        // is the smaller number and both are plain integers.
                        i.toString() + "_" + (j - 1).toString()
                    }
                    // A pair missing from the data still gets an empty odds-style cell. This
                    // differs from the BODY_BASIC fallback used when there is no data at all.
                    if (bodyData.containsKey("${key}_odds")) rowData.add(
                        BodyCellValue(
                            BODY_REAL_TIME_ODDS, mapOf(
                                "odds" to bodyData["${key}_odds"].toString(),
                                "favor" to bodyData["${key}_favor"].toString(),
                                "withdraw" to bodyData["${key}_withdraw"].toString(),
                                "oddsdrop" to bodyData["${key}_oddsdrop"].toString(),
                                "is_opacity" to bodyData["${key}_is_opacity"].toString()
                            ), 11f
                        )
                    )
                    else rowData.add(BodyCellValue(BODY_REAL_TIME_ODDS, ""))
                } else rowData.add(BodyCellValue(BODY_BASIC, ""))
            }
            firstHorseNo++
            secondHorseNo++
            body.add(rowData)
        }
        return body
    }

    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        return getProHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

    override fun refresh() {
        generateBodyData()
        // Called after the rebuild, so any getBody() call it triggers sees the current
        // listOddsQuinella.
        super.refresh()
    }
}
