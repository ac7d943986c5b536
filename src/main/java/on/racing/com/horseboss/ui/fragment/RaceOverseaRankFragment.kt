/*
 * Builds the cells of a table of overseas race starters and hands them to the RaceTableFragment
 * base through overridden getters. The first part of each layout holds bracket, horse number and
 * horse name, and the second part holds the other 13 columns. Each getter rebuilds its list from
 * listData when called, and all walk listData in the same order, so row i of every body list
 * describes the same starter. In landscape, when the screen is wide enough for all 16 columns, the
 * first part shrinks to one empty cell and the second part takes every column; otherwise the
 * portrait lists are reused.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.OverseaStarter
import on.racing.com.horseboss.gson.StarterDetail
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 * Implements CellType for the HEADER_* and BODY_* cell kinds used below, and overrides the base
 * getters that supply header and body lists.
 */
class RaceOverseaRankFragment : RaceTableFragment(), CellType{

    companion object {

        /**
         * Creates the fragment and sets its fields directly rather than through arguments.
         * listData takes the starters' details list and callback takes the given lambda.
         */
        fun newInstance(list: OverseaStarter, callback: () -> Unit): RaceOverseaRankFragment{
            val fragment =  RaceOverseaRankFragment()
            fragment.listData = list.details
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Starts empty, so until newInstance sets it every body getter returns an empty row list. It
     * is read on each getter call, so replacing it changes the next rows built.
     */
    var listData = arrayListOf<StarterDetail>()
    // sum of all column widths
    val totalWidth = 38 + 38 + 72 + 40 + 40 + 55 + 28 + 83 + 66 + 100 + 66 + 28 + 99 + 99 + 99 + 310

    /**
     * Calls the stored callback once, after the base onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback.invoke()
    }

    /**
     * Builds the three header cells of the first part. Their widths (38, 38, 72) must match the
     * first three values summed into totalWidth and the widths given in getFirstBody.
     */
    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val list = arrayListOf<HeaderCellValue>()
        list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_bracket)))
        list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
        list.add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
        return list
    }

    /**
     * Builds the 13 headers of the second part, in the same order as the cells each getBody row
     * adds. The last column is 310 wide and uses HEADER_MATCH_GRAVITY_LEFT, while the others use
     * HEADER_BASIC.
     */
    override fun getHeader(): MutableList<HeaderCellValue> {
        val list = arrayListOf<HeaderCellValue>()
        list.add(HeaderCellValue(40,HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))
        list.add(HeaderCellValue(40,HEADER_BASIC, context!!.resources.getString(R.string.table_header_place)))
        list.add(HeaderCellValue(55,HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
        list.add(HeaderCellValue(28,HEADER_BASIC, context!!.resources.getString(R.string.table_header_drawno)))
        list.add(HeaderCellValue(83,HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))
        list.add(HeaderCellValue(66,HEADER_BASIC, context!!.resources.getString(R.string.table_header_weight)))
        list.add(HeaderCellValue(100,HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable_oversea)))
        list.add(HeaderCellValue(66,HEADER_BASIC, context!!.resources.getString(R.string.table_header_rating)))
        list.add(HeaderCellValue(28,HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))
        list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_racecnt)))
        list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_distancecnt)))
        list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_history)))
        list.add(HeaderCellValue(310,HEADER_MATCH_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_oversea_3_result)))
        return list
    }

    /**
     * Makes one three-cell row per starter, with explicit widths equal to those in getFirstHeader,
     * so an empty listData gives an empty list.
     */
    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val list = arrayListOf<MutableList<BodyCellValue>>()
        for (i in listData.indices) {
            val items = arrayListOf<BodyCellValue>()
            items.add(BodyCellValue(38,BODY_BASIC, listData[i].bracket))
            items.add(BodyCellValue(38,BODY_HRNUM, listData[i].hrno))
            items.add(BodyCellValue(72,BODY_HRNAME, listData[i].hrname_c))
            list.add(items)
        }
        return list
    }

    /**
     * Makes one 13-cell row per starter, matching getHeader column for column. Unlike
     * getFirstBody, these cells are built without a width argument.
     */
    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val list = arrayListOf<MutableList<BodyCellValue>>()
        for (i in listData.indices) {
            val items = arrayListOf<BodyCellValue>()
            // Win odds and win favour go into one cell as a map under the keys "value" and
            // "favor". The place cell on the next line uses the same keys.
            items.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].winodds, "favor" to listData[i].winfavor)))
            items.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].plaodds, "favor" to listData[i].plafavor)))
            items.add(BodyCellValue(BODY_BASIC, listData[i].blinker))
            items.add(BodyCellValue(BODY_BASIC, listData[i].drawno))
            items.add(BodyCellValue(BODY_BASIC, listData[i].jockey))
            items.add(BodyCellValue(BODY_BASIC, listData[i].weight))
            items.add(BodyCellValue(BODY_BASIC, listData[i].stable))
            items.add(BodyCellValue(BODY_BASIC, listData[i].rating))
            items.add(BodyCellValue(BODY_BASIC, listData[i].age))
            items.add(BodyCellValue(BODY_BASIC, listData[i].racecnt))
            items.add(BodyCellValue(BODY_BASIC, listData[i].distancecnt))
            items.add(BodyCellValue(BODY_BASIC, listData[i].history))
            // The three recent results go into a single cell as a map keyed history1 to history3,
            // filling the 310-wide last column.
            items.add(BodyCellValue(BODY_OVERSEA_RECRNT_3_RACE, mapOf("history1" to listData[i].history1, "history2" to listData[i].history2, "history3" to listData[i].history3)))
            list.add(items)
        }
        return list
    }


    /**
     * The columns add up to 1261: 38+38+72 for the first part and 951 for the rest. Because the
     * test is a strict >, a getDp result of 1300 gives the single empty placeholder header here,
     * while 1261 or less falls back to getFirstHeader.
     */
    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
        return if ( getDp(landscapeScreenWidth) > totalWidth) {
            val list = arrayListOf<HeaderCellValue>()
            list.add(HeaderCellValue())
            list
        } else {
            getFirstHeader()
        }
    }

    /**
     * When wide, this returns all 16 headers in one list: the three first-part headers, using the
     * same widths as getFirstHeader, followed by the 13 from getHeader. In that case the first
     * part holds only the placeholder. Otherwise it returns getHeader unchanged.
     */
    override fun getHeaderLandscape(): MutableList<HeaderCellValue> {
        return if ( getDp(landscapeScreenWidth) > totalWidth) {
            val list = arrayListOf<HeaderCellValue>()
            list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_bracket)))
            list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
            list.add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
            list.add(HeaderCellValue(40,HEADER_BASIC, context!!.resources.getString(R.string.table_header_win)))
            list.add(HeaderCellValue(40,HEADER_BASIC, context!!.resources.getString(R.string.table_header_place)))
            list.add(HeaderCellValue(55,HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
            list.add(HeaderCellValue(28,HEADER_BASIC, context!!.resources.getString(R.string.table_header_drawno)))
            list.add(HeaderCellValue(83,HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))
            list.add(HeaderCellValue(66,HEADER_BASIC, context!!.resources.getString(R.string.table_header_weight)))
            list.add(HeaderCellValue(100,HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable_oversea)))
            list.add(HeaderCellValue(66,HEADER_BASIC, context!!.resources.getString(R.string.table_header_rating)))
            list.add(HeaderCellValue(28,HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))
            list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_racecnt)))
            list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_distancecnt)))
            list.add(HeaderCellValue(99,HEADER_BASIC, context!!.resources.getString(R.string.table_header_oversea_history)))
            list.add(HeaderCellValue(310,HEADER_MATCH_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_oversea_3_result)))
            list
        } else {
            getHeader()
        }

    }

    /**
     * Uses the same width test as the header getters, so each body row lines up with the header
     * layout chosen. When wide, every starter gets a row with just one empty cell, keeping the row
     * count equal to listData's size.
     */
    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return if ( getDp(landscapeScreenWidth) > totalWidth) {
            val list = arrayListOf<MutableList<BodyCellValue>>()
            for (i in listData.indices) {
                val items = arrayListOf<BodyCellValue>()
                items.add(BodyCellValue())
                list.add(items)
            }
            list
        } else {
            getFirstBody()
        }
    }

    /**
     * When wide, each row joins the three getFirstBody cells with the 13 getBody cells, in the
     * same order as getHeaderLandscape. Any column change must be made in getFirstHeader,
     * getHeader, getFirstBody, getBody, the two wide branches and totalWidth together.
     */
    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        return if ( getDp(landscapeScreenWidth) > totalWidth) {
            val list = arrayListOf<MutableList<BodyCellValue>>()
            for (i in listData.indices) {
                val items = arrayListOf<BodyCellValue>()
                items.add(BodyCellValue(38,BODY_BASIC, listData[i].bracket))
                items.add(BodyCellValue(38,BODY_HRNUM, listData[i].hrno))
                items.add(BodyCellValue(72,BODY_HRNAME, listData[i].hrname_c))
                items.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].winodds, "favor" to listData[i].winfavor)))
                items.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].plaodds, "favor" to listData[i].plafavor)))
                items.add(BodyCellValue(BODY_BASIC, listData[i].blinker))
                items.add(BodyCellValue(BODY_BASIC, listData[i].drawno))
                items.add(BodyCellValue(BODY_BASIC, listData[i].jockey))
                items.add(BodyCellValue(BODY_BASIC, listData[i].weight))
                items.add(BodyCellValue(BODY_BASIC, listData[i].stable))
                items.add(BodyCellValue(BODY_BASIC, listData[i].rating))
                items.add(BodyCellValue(BODY_BASIC, listData[i].age))
                items.add(BodyCellValue(BODY_BASIC, listData[i].racecnt))
                items.add(BodyCellValue(BODY_BASIC, listData[i].distancecnt))
                items.add(BodyCellValue(BODY_BASIC, listData[i].history))
                items.add(BodyCellValue(BODY_OVERSEA_RECRNT_3_RACE, mapOf("history1" to listData[i].history1, "history2" to listData[i].history2, "history3" to listData[i].history3)))
                list.add(items)
            }
            list
        } else {
            getBody()
        }
    }
}
