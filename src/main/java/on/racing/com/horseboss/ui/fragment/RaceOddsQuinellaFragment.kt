/*
 * Draws a quinella odds grid that sets two odds lists, A and B, side by side for each pair of
 * horse numbers. newInstance stores the lists and a callback. onCreate sizes the cells, flattens
 * both lists into one string map keyed by pair and suffix, then runs the callback. getBody walks a
 * 7 by 16 grid whose two label cells move one column right on each row, and fills every other cell
 * from that map. The header and first-body methods supply the fixed numbered labels, and the
 * landscape variants reuse the portrait layout.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceOddsQuinellaFragment : RaceTableFragment(), CellType {

    companion object {
        /**
         * generateBodyData pairs the A and B lists by index, so entry i of each list is read as
         * the same horse pair.
         */
        fun newInstance(title: String, listOddsWinA: ArrayList<OddsQuinellaDouble>, listOddsWinB: ArrayList<OddsQuinellaDouble>, callback: () -> Unit) = RaceOddsQuinellaFragment().apply {
            this.title              = title
            this.listOddsQuinellaA  = listOddsWinA
            this.listOddsQuinellaB  = listOddsWinB
            this.callback = callback
        }
    }

    var title: String                             = ""
    var listOddsQuinellaA: ArrayList<OddsQuinellaDouble>   = arrayListOf()
    var listOddsQuinellaB: ArrayList<OddsQuinellaDouble>   = arrayListOf()

    var rowWidth: Int = 0
    /**
     * Keys have the form hrno1_hrno2_suffix, with the suffix a, b, a_favor, b_favor, compare or
     * color. For example, hrno1 "3" and hrno2 "9" give "3_9_a", which is the form getBody
     * rebuilds.
     */
    val bodyData = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30
        // Scales getRowWidth by a fixed factor through getDp. The result is the width of every
        // header cell and every first-column cell.
        rowWidth = getDp(getRowWidth() * 0.05882353F)

        // bodyData is filled before callback is invoked, so the map is already populated when the
        // callback runs.
        generateBodyData()

        callback.invoke()
    }

    private fun generateBodyData() {
        bodyData.clear()
        // If either list is empty, bodyData stays empty, and getBody then draws BODY_BASIC padding
        // instead of odds cells.
        if(listOddsQuinellaA == null || listOddsQuinellaA!!.isEmpty() || listOddsQuinellaB == null || listOddsQuinellaB!!.isEmpty())
            return

        // Only pair up entries present in both lists
        for (i in 0 until minOf(listOddsQuinellaA!!.size, listOddsQuinellaB!!.size)) {
            // The key uses only A's horse numbers; B's entry at the same index supplies its odds
            // and odds_favor for that key.
            val key = listOddsQuinellaA!![i].hrno1 + "_" + listOddsQuinellaA!![i].hrno2
            bodyData[key + "_a"]            = listOddsQuinellaA!![i].odds
            bodyData[key + "_b"]            = listOddsQuinellaB!![i].odds
            bodyData[key + "_a_favor"]      = listOddsQuinellaA!![i].odds_favor
            bodyData[key + "_b_favor"]      = listOddsQuinellaB!![i].odds_favor
            bodyData[key + "_compare"]      = getOddsCompareString(listOddsQuinellaA!![i].odds, listOddsQuinellaB!![i].odds)
            // The colour is stored as a string and is later passed to the cell as "drop".
            bodyData[key + "_color"]        = getOddsCompareColor(listOddsQuinellaA!![i].odds, listOddsQuinellaB!![i].odds).toString()
        }
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val result = mutableListOf<HeaderCellValue>()
        /****  FIRST HEADER LEFT  ****/
        result.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))

        return result
    }

    /**
     * Yields 16 cells: two empty cells, 13 dark cells labelled 2 to 14, then one empty pad.
     */
    override fun getHeader(): MutableList<HeaderCellValue> {
        val result = mutableListOf<HeaderCellValue>()
        result.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        result.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))
        /****  HEADER FRONT  ****/
        for (i in 2..14) {
            result.add(HeaderCellValue(rowWidth, HEADER_DARK, "$i", 13f))
        }
        /****  HEADER PAD  ****/
        result.add(HeaderCellValue(rowWidth, HEADER_EMPTY, ""))

        return result
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val result = mutableListOf<MutableList<BodyCellValue>>()

        // Yields seven one-cell rows. Row 1 is empty and rows 2 to 7 are labelled 9 to 14.
        for (j in 1..7) {
            val row = mutableListOf<BodyCellValue>()
            /****  BODY FIRST  ****/
            if(j == 1) {
                row.add(BodyCellValue(rowWidth, BODY_EMPTY, "", 13f))
            } else {
                row.add(BodyCellValue(rowWidth, BODY_DARK, "${j + 7}", 13f))
            }
            result.add(row)
        }

        return result
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val result = mutableListOf<MutableList<BodyCellValue>>()

        /****  BODY TABLE AB  ****/
        var down = 1
        // On row j, down equals j and right equals j+1. Column j shows j+7, column j+1 shows j,
        // and column 16 also shows j.
        var right = 2
        for (j in 1..7) {
            val row = mutableListOf<BodyCellValue>()
            for (i in 1..16) {
                if (i == down) {
                    /****  BODY PAD  ****/
                    row.add(BodyCellValue(BODY_DARK, "${j + 7}", 13f))
                } else if (i == right) {
                    /****  BODY RIGHT  ****/
                    row.add(BodyCellValue(BODY_DARK, "$j", 13f))
                } else if (i == 16) {
                    /****  BODY PAD  ****/
                    row.add(BodyCellValue(BODY_DARK, "$j", 13f))
                } else {
                    if (bodyData.isNotEmpty()) {
                        // Cells left of right (i < j) map to "(i+7)_(j+7)", and cells to its right
                        // map to "j_(i-1)". For example, j=3, i=1 gives "8_10", and j=2, i=5 gives
                        // "2_4".
                        val key = if (i < right) {
                            /****  BODY LEFT  ****/
                            "${i + 7}_${j + 7}"
                        } else {
                            "${j}_${i - 1}"
                        }
                        if (bodyData.containsKey(key + "_a")) {
                            // "ab" stacks A's odds over B's odds on two lines.
                            row.add(BodyCellValue(BODY_AB, mapOf (
                                Pair("ab",          "${bodyData[key + "_a"]}\n${bodyData[key + "_b"]}"),
                                Pair("favor_a",     bodyData[key + "_a_favor"].toString()),
                                Pair("favor_b",     bodyData[key + "_b_favor"].toString()),
                                Pair("drop",        bodyData[key + "_color"].toString())
                            ), 9.5f))
                        } else {
                            // A pair with no data in the map still takes a BODY_AB cell, left
                            // blank, so the row keeps its 16 columns.
                            row.add(BodyCellValue(BODY_AB, ""))
                        }
                    } else {
                        /****  BODY PAD  ****/
                        row.add(BodyCellValue(BODY_BASIC, ""))
                    }
                }
            }
            down += 1
            right += 1
            result.add(row)
        }

        return result
    }

    /**
     * The landscape layout is identical to the portrait one.
     */
    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
        return getFirstHeader()
    }

    override fun getHeaderLandscape(): MutableList<HeaderCellValue> {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return getBody()
    }
}
