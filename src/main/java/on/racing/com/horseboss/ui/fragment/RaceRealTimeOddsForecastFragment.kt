/*
 * Builds a 14 by 14 forecast odds grid for a race table, with rows and columns numbered 1 to 14
 * and each inner cell showing odds for one pair of numbers. newInstance stores the raw list and a
 * callback. onCreate sizes the columns, flattens the list into the bodyData string map, then calls
 * the callback. The getBody methods later read that map to build cells. Landscape methods change
 * only widths and reuse the portrait body.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import on.racing.com.horseboss.gson.realTimeOdds.OddsForecastContentDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceRealTimeOddsForecastFragment :
    RaceTableFragment(), CellType {

    /**
     * Must be set before onCreate runs, because generateBodyData reads it only there; later
     * changes are not reflected in bodyData.
     */
    var listOddsForecast: ArrayList<OddsForecastContentDetail> = ArrayList()

    var rowIntentWidth: Int = 0
    var rowIntentWidthLandscape: Int = 0
    var rowWidth: Int = 0
    var rowWidthLandscape: Int = 0
    /**
     * Flat lookup filled by generateBodyData; while it is empty, getBody renders plain cells with
     * no odds.
     */
    val bodyData = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        HEADER_HEIGHT = 30
        COLUMN_HEIGHT = 30

        // Portrait widths fill the row: 0.2 for the label column plus 14 columns of 0.057142857
        // (about 0.8 / 14) gives 1.0.
        rowIntentWidth = getRowWidth().times(0.2f).dp
        rowWidth = getRowWidth().times(0.057142857f).dp

        // Landscape also sums to the full row: 0.125 + 14 × 0.0625 = 1.0, a narrower label column
        // than portrait.
        rowIntentWidthLandscape = getRowWidth().times(0.125f).dp
        rowWidthLandscape = getRowWidth().times(0.0625f).dp

        // Must run before getBody is called, because getBody chooses cell types by whether
        // bodyData is empty.
        generateBodyData()

        callback()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            add(HeaderCellValue(rowIntentWidth, HEADER_FORECAST, "", 9.5f))
        }
    }

    /**
     * Fourteen numbered header cells, matching the fourteen columns that getBody builds per row.
     */
    override fun getHeader(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            (1..14).forEach { rNo ->
                add(HeaderCellValue(rowWidth, HEADER_DARK, rNo.toString(), 13f))
            }
        }
    }

    override fun getFirstBody(): List<MutableList<BodyCellValue>> {
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            (1..14).forEach { rNo ->
                add(mutableListOf<BodyCellValue>().apply {
                    add(BodyCellValue(rowIntentWidth, BODY_LIGHT, "$rNo", 13f))
                })
            }
        }
    }

    /**
     * The outer loop is the row (rNo1) and the inner loop is the column (rNo2), giving 14 rows of
     * 14 cells.
     */
    override fun getBody(): List<MutableList<BodyCellValue>> {
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            (1..14).forEach { rNo1 ->
                add(mutableListOf<BodyCellValue>().apply {
                    (1..14).forEach { rNo2 ->
                        if (bodyData.size > 0) {
                            // The column number comes first in the key, so hrno1 selects the
                            // column and hrno2 the row; for example, row 3, column 5 reads
                            // "5_3_odds".
                            val key = "${rNo2}_$rNo1"

                            // Pairs without odds still get an odds cell, flagged disabled only on
                            // the diagonal where row equals column.
                            if (!bodyData.containsKey("${key}_odds")) {
                                add(BodyCellValue(BODY_REAL_TIME_ODDS, mapOf("is_disable_cell" to "${rNo1 == rNo2}")))
                            } else {
                                // A missing field yields the text "null", since toString on a null
                                // Kotlin value returns that string.
                                val data = mapOf(
                                    "odds" to bodyData["${key}_odds"].toString(),
                                    "favor" to bodyData["${key}_favor"].toString(),
                                    "withdraw" to bodyData["${key}_withdraw"].toString(),
                                    "oddsdrop" to bodyData["${key}_oddsdrop"].toString()
                                )
                                add(BodyCellValue(BODY_REAL_TIME_ODDS, data, 11f))
                            }
                        } else {
                            // With no data at all, the diagonal gets a borderless disabled cell
                            // and every other cell is a blank basic cell.
                            add(
                                BodyCellValue(
                                    when (rNo2 == rNo1) {
                                        true -> BODY_DISABLE_NO_BORDER
                                        else -> BODY_BASIC
                                    }, mapOf()))
                        }
                    }
                })
            }
        }
    }

    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            add(HeaderCellValue(rowIntentWidthLandscape, HEADER_FORECAST, "", 9.5f))
        }
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        return mutableListOf<HeaderCellValue>().apply {
            (1..14).forEach { rNo ->
                add(HeaderCellValue(rowWidthLandscape, HEADER_DARK, rNo.toString(), 13f))
            }
        }
    }

    override fun getFirstBodyLandscape(): List<MutableList<BodyCellValue>> {
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            (1..14).forEach { rNo ->
                add(mutableListOf<BodyCellValue>().apply {
                    add(BodyCellValue(rowIntentWidthLandscape, BODY_LIGHT, "$rNo", 13f))
                })
            }
        }
    }

    /**
     * Body cells carry no width, so the portrait body is reused unchanged.
     */
    override fun getBodyLandscape(): List<MutableList<BodyCellValue>> {
        return getBody()
    }

    private fun generateBodyData() {
        // Clearing first drops entries left from an earlier call.
        bodyData.clear()

        // Entries are keyed as "<hrno1>_<hrno2>_<field>"
        listOddsForecast.let { list ->
            list.forEach { content ->
                val key = "${content.hrno1}_${content.hrno2}"
                // When two entries share the same pair, the later one in the list overwrites all
                // four fields.
                bodyData["${key}_odds"] = content.odds
                bodyData["${key}_favor"] = content.favor
                bodyData["${key}_withdraw"] = content.withdraw
                bodyData["${key}_oddsdrop"] = content.oddsdrop
            }
        }
    }

    companion object {
        /**
         * Assigns the list and callback directly as fields on the new instance rather than through
         * an arguments bundle.
         */
        fun newInstance(listOddsForecast: ArrayList<OddsForecastContentDetail>,
                        callback: () -> Unit) =
            RaceRealTimeOddsForecastFragment().apply {
                this.listOddsForecast = listOddsForecast
                this.callback = callback
            }
    }
}
