/*
 * Turns a list of ResultDetail rows into a two-block table for the race calculator, supplying
 * headers and cells to RaceTableFragment through eight overrides: four for portrait and four for
 * landscape. In portrait, the first block holds win rate, horse number and horse name, and the
 * second block holds the other fourteen columns. In landscape, the first block is one placeholder
 * per row, and all seventeen columns sit in the second block with widths taken from rowWidth. Rate
 * cells carry a listener that toggles a status on the shared ResultDetail, reports the tap through
 * cellOnClick and then calls dataSetChanged. Instances come from newInstance, which fills the
 * lateinit fields before any table method reads them.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.IndexRatio
import on.racing.com.horseboss.gson.ResultDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 * Each header list and the row lists built beside it hold the same columns in the same order and
 * count: 3 and 3 for getFirstHeader and getFirstBody, 14 and 14 for getHeader and getBody, and 17
 * and 17 for getHeaderLandscape and getBodyLandscape.
 */
class RaceCalculatorFragment : RaceTableFragment(), CellType {
    companion object {
        /**
         * Wires the fragment by assigning fields right after construction rather than through
         * Bundle arguments, so the list and the lambdas live only on this instance.
         */
        fun newInstance(
            list: ArrayList<ResultDetail>,
            indexRatio: IndexRatio,
            callback: () -> Unit,
            cellOnClick: (Int, String) -> Unit
        ): RaceCalculatorFragment {
            val fragment = RaceCalculatorFragment()
            // The list is stored by reference, not copied, so status changes made by the rate-cell
            // listeners also show up in the caller's ResultDetail objects.
            fragment.listData = list
            fragment.indexRatio = indexRatio
            fragment.callback = callback
            // indexRatio and cellOnClick are lateinit, so on a fragment not built through this
            // method, reading them throws UninitializedPropertyAccessException.
            fragment.cellOnClick = cellOnClick

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the callback handed to newInstance once per onCreate, after the superclass has
        // finished its own setup.
        callback()
    }

    /**
     * Set by newInstance; reading it before that assignment throws.
     */
    lateinit var indexRatio: IndexRatio
    /**
     * Holds one ResultDetail per table row, and the row index j used by every body builder is an
     * index into this list. When it is empty, every body method returns an empty list while the
     * headers are still built.
     */
    var listData = ArrayList<ResultDetail>()
    /**
     * Receives the tapped cell's i and type after the row's status has already been changed, so
     * the host sees the new state when it is called.
     */
    lateinit var cellOnClick: (Int, String) -> Unit

    /**
     * The widths 38, 38 and 72 match those in getFirstBody, so the three first-block columns line
     * up. Every getString call here needs the fragment to be attached, because context!! throws
     * when the context is null.
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_win_rate)))
            add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
            add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
        }
    }

    /**
     * Fourteen columns in the order getBody adds its cells: jockey and stable at 33, then twelve
     * at 35. Across both portrait blocks the widths total 148 + 486 = 634.
     */
    override fun getHeader(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            add(HeaderCellValue(33, context!!.resources.getString(R.string.table_header_jockey)))
            add(HeaderCellValue(33, context!!.resources.getString(R.string.table_header_stababb)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_win)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_place)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_condition)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_history)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_recent)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_c_drawno)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_speed)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_c_vs)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_morning)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_stable)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_jockabb)))
            add(HeaderCellValue(35, context!!.resources.getString(R.string.table_header_odds)))
        }

    }

    /**
     * Builds one three-cell row per ResultDetail, repeating the widths of getFirstHeader; win_rate
     * is turned into text with toString before it goes into the cell.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            listData.indices.forEach { j ->
                add(ArrayList<BodyCellValue>().apply {
                    add(BodyCellValue(38, BODY_EXPONENT, listData[j].win_rate.toString()))
                    add(BodyCellValue(38, BODY_HRNUM, listData[j].hrno))
                    add(BodyCellValue(72, BODY_HRNAME, listData[j].hrname_c))
                })
            }
        }
    }

    /**
     * Builds fourteen cells per row: two BODY_BASIC, two BODY_ODDS and ten BODY_RATE, and none of
     * them is given a width here.
     */
    override fun getBody(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            // A fresh listener is made for each row so that it captures that row's j; a tap in row
            // 3 only touches listData[3], while type picks which of that row's statuses getStatus
            // and setStatus read and write.
            listData.indices.forEach { j ->
                add(ArrayList<BodyCellValue>().apply {
                    // Toggles the selected state (2) of a rate cell, restoring the previous state on a second tap
                    var cellOnClickListener = { _: View, i: Int, type: String ->
                        if (listData[j].getStatus(type) == 2) {
                            // Second tap: puts back the value saved by setOldStatus, so a status
                            // of 1 goes 1 → 2 → 1 rather than to some fixed value.
                            listData[j].setStatus(type, listData[j].getOldStatus(type))
                        } else {
                            // Saving the current status before overwriting it is what lets the
                            // next tap undo this one; without it, the restore branch would read
                            // whatever old status was stored last.
                            listData[j].setOldStatus(type, listData[j].getStatus(type))
                            listData[j].setStatus(type, 2)
                        }
                        cellOnClick(i, type)
                        dataSetChanged()
                    }

                    // Jockey and stable are plain text cells with no listener, so tapping them
                    // changes no status.
                    add(
                        BodyCellValue(BODY_BASIC, listData[j].jockey)
                    )
                    add(
                        BodyCellValue(BODY_BASIC, listData[j].stable)
                    )
                    // Odds cells carry a map of value, favor and drop. The win cell uses
                    // odds_favor, and the place cell below pairs place_odds_max with
                    // place_odds_favor and place_odds_drop.
                    add(
                        BodyCellValue(BODY_ODDS, mapOf(
                            "value" to listData[j].win_odds,
                            "favor" to listData[j].odds_favor,
                            "drop" to listData[j].win_odds_drop
                        ))
                    )
                    add(
                        BodyCellValue(BODY_ODDS, mapOf(
                            "value" to listData[j].place_odds_max,
                            "favor" to listData[j].place_odds_favor,
                            "drop" to listData[j].place_odds_drop
                        ))
                    )
                    // Each rate cell passes the rate, the current status as text, the ResultDetail
                    // index constant for its column, and the row's listener. Because the status is
                    // read while the cell is built, a changed status reaches the cell only when
                    // getBody runs again.
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].condition_rate,
                            "status" to listData[j].condition_status.toString(),
                            "index" to ResultDetail.condition_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].history_rate,
                            "status" to listData[j].history_status.toString(),
                            "index" to ResultDetail.history_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].recent_rate,
                            "status" to listData[j].recent_status.toString(),
                            "index" to ResultDetail.recent_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].drawno_rate,
                            "status" to listData[j].drawno_status.toString(),
                            "index" to ResultDetail.drawno_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].speed_rate,
                            "status" to listData[j].speed_status.toString(),
                            "index" to ResultDetail.speed_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].vs_rate,
                            "status" to listData[j].vs_status.toString(),
                            "index" to ResultDetail.vs_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].morn_rate,
                            "status" to listData[j].morn_status.toString(),
                            "index" to ResultDetail.morn_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].stable_rate,
                            "status" to listData[j].stable_status.toString(),
                            "index" to ResultDetail.stable_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].jockey_rate,
                            "status" to listData[j].jockey_status.toString(),
                            "index" to ResultDetail.jockey_index
                        ), cellOnClickListener)
                    )
                    // Last of the ten rate columns, lining up with the odds header that ends
                    // getHeader.
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].odds_rate,
                            "status" to listData[j].odds_status.toString(),
                            "index" to ResultDetail.odds_index
                        ), cellOnClickListener)
                    )
                })
            }
        }
    }

    /**
     * In landscape the first block carries no content: a single default header cell fills it, and
     * it pairs with the one default body cell per row from getFirstBodyLandscape.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            add(HeaderCellValue())
        }
    }

    /**
     * Seventeen columns, each width a share of rowWidth passed to getDp. Each share is a portrait
     * width divided by the portrait total of 634: 38/634 ≈ 0.05994, 72/634 ≈ 0.11356, 33/634 ≈
     * 0.05205 and 35/634 ≈ 0.05521. Two of the first, one of the second, two of the third and
     * twelve of the last add up to 1, so the columns together span rowWidth.
     */
    override fun getHeaderLandscape(): List<HeaderCellValue> {
        return ArrayList<HeaderCellValue>().apply {
            add(HeaderCellValue(getDp(rowWidth * 0.0599369085173502), context!!.resources.getString(R.string.table_header_win_rate)))
            add(HeaderCellValue(getDp(rowWidth * 0.0599369085173502), context!!.resources.getString(R.string.table_header_hrnum)))
            add(HeaderCellValue(getDp(rowWidth * 0.1135646687697161), context!!.resources.getString(R.string.table_header_hrname)))
            // Jockey uses table_header_jockey_single_word here instead of the table_header_jockey
            // string used in portrait, at the same 33/634 share.
            add(HeaderCellValue(getDp(rowWidth * 0.0520504731861199), context!!.resources.getString(R.string.table_header_jockey_single_word)))
            add(HeaderCellValue(getDp(rowWidth * 0.0520504731861199), context!!.resources.getString(R.string.table_header_stababb)))
            // The twelve columns from win to odds each take 35/634 of the row; with a rowWidth of
            // 634, each call would pass 35.0 to getDp.
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_win)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_place)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_condition)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_history)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_recent)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_c_drawno)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_speed)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_c_vs)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_morning)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_stable)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_jockabb)))
            add(HeaderCellValue(getDp(rowWidth * 0.0552050473186120), context!!.resources.getString(R.string.table_header_odds)))
        }
    }

    /**
     * Adds exactly one default cell per ResultDetail, so the first block has the same row count as
     * getBodyLandscape.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            for (i in listData.indices) {
                add(ArrayList<BodyCellValue>().apply {
                    add(BodyCellValue())
                })
            }
        }
    }

    /**
     * Holds the same cells as getBody, with the three first-block columns moved to the front of
     * each row. That gives seventeen cells per row, in the order of getHeaderLandscape.
     */
    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return ArrayList<List<BodyCellValue>>().apply {
            listData.indices.forEach { j ->
                add(ArrayList<BodyCellValue>().apply {
                    // Same toggle as the portrait listener: status 2 returns to the saved old
                    // status, and any other status is saved and replaced by 2. Then cellOnClick
                    // and dataSetChanged run, in that order.
                    var cellOnClickListener = { _: View, i: Int, type: String ->
                        if (listData[j].getStatus(type) == 2) {
                            listData[j].setStatus(type, listData[j].getOldStatus(type))
                        } else {
                            listData[j].setOldStatus(type, listData[j].getStatus(type))
                            listData[j].setStatus(type, 2)
                        }
                        cellOnClick(i, type)
                        dataSetChanged()
                    }
                    // These three cells match getFirstBody in type and value but, unlike there,
                    // carry no width.
                    add(
                        BodyCellValue(BODY_EXPONENT, listData[j].win_rate.toString())
                    )
                    add(
                        BodyCellValue(BODY_HRNUM, listData[j].hrno)
                    )
                    add(
                        BodyCellValue(BODY_HRNAME, listData[j].hrname_c)
                    )
                    add(
                        BodyCellValue(BODY_BASIC, listData[j].jockey)
                    )
                    add(
                        BodyCellValue(BODY_BASIC, listData[j].stable)
                    )
                    add(
                        BodyCellValue(BODY_ODDS, mapOf(
                            "value" to listData[j].win_odds,
                            "favor" to listData[j].odds_favor,
                            "drop" to listData[j].win_odds_drop
                        ))
                    )
                    add(
                        BodyCellValue(BODY_ODDS, mapOf(
                            "value" to listData[j].place_odds_max,
                            "favor" to listData[j].place_odds_favor,
                            "drop" to listData[j].place_odds_drop
                        ))
                    )
                    // The ten rate cells follow in the same order as in portrait: condition,
                    // history, recent, draw number, speed, vs, morning, stable, jockey and odds.
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].condition_rate,
                            "status" to listData[j].condition_status.toString(),
                            "index" to ResultDetail.condition_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].history_rate,
                            "status" to listData[j].history_status.toString(),
                            "index" to ResultDetail.history_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].recent_rate,
                            "status" to listData[j].recent_status.toString(),
                            "index" to ResultDetail.recent_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].drawno_rate,
                            "status" to listData[j].drawno_status.toString(),
                            "index" to ResultDetail.drawno_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].speed_rate,
                            "status" to listData[j].speed_status.toString(),
                            "index" to ResultDetail.speed_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].vs_rate,
                            "status" to listData[j].vs_status.toString(),
                            "index" to ResultDetail.vs_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].morn_rate,
                            "status" to listData[j].morn_status.toString(),
                            "index" to ResultDetail.morn_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].stable_rate,
                            "status" to listData[j].stable_status.toString(),
                            "index" to ResultDetail.stable_index
                        ), cellOnClickListener)
                    )
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].jockey_rate,
                            "status" to listData[j].jockey_status.toString(),
                            "index" to ResultDetail.jockey_index
                        ), cellOnClickListener)
                    )
                    // The odds rate closes the row, lining up with the odds header that ends
                    // getHeaderLandscape.
                    add(
                        BodyCellValue(BODY_RATE, mapOf(
                            "value" to listData[j].odds_rate,
                            "status" to listData[j].odds_status.toString(),
                            "index" to ResultDetail.odds_index
                        ), cellOnClickListener)
                    )

                })
            }
        }
    }
}
