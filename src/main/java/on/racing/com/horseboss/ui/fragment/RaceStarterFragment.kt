/*
 * Supplies the content of a race starters table to the RaceTableFragment base class. The table has
 * one header row of six columns, one body row per Starter, and blank rows that fill the body to 14
 * rows. Column widths are fractions of rowWidth. Landscape content is the same as portrait. The
 * fields must be set, normally through newInstance, before the table asks for its header or body.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceStarterFragment : RaceTableFragment(), CellType {
    var listData = ArrayList<Starter>()
    /**
     * Passed as a string into each odds cell's map under the key "isFavorLongBg"; nothing in this
     * class changes it.
     */
    var isFavorLongBg: String = "false"
    var isUsingStable2Text = false

    companion object {
        /**
         * Assigns the list and the flag directly on the new instance, so getHeader and getBody
         * read them later.
         */
        fun newInstance(list: ArrayList<Starter>, isUsingStable2Text: Boolean = false): RaceStarterFragment {
            val frag = RaceStarterFragment()
            frag.listData = list
            frag.isUsingStable2Text = isUsingStable2Text
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val list = ArrayList<HeaderCellValue>()
        list.add(HeaderCellValue())
        return list
    }

    override fun getHeader(): List<HeaderCellValue> {
        val list = ArrayList<HeaderCellValue>()
        // The width fractions add up to 1.0, so a rowWidth of 400 gives 54, 92, 74, 60, 60 and 60
        // before getDp converts them.
        val width = rowWidth.toDouble()

        list.add(HeaderCellValue(getDp(0.135 * width), HEADER_STARTER, context!!.resources.getString(R.string.table_header_hrnum)))
        list.add(HeaderCellValue(getDp(0.230 * width), HEADER_STARTER, context!!.resources.getString(R.string.table_header_hrname)))
        list.add(HeaderCellValue(getDp(0.185 * width), HEADER_STARTER, context!!.resources.getString(R.string.table_header_jockey)))
        list.add(HeaderCellValue(getDp(0.150 * width), HEADER_STARTER,
                if (isUsingStable2Text) context!!.resources.getString(R.string.table_header_stable2) else context!!.resources.getString(R.string.table_header_stable)))
        list.add(HeaderCellValue(getDp(0.150 * width), HEADER_STARTER, context!!.resources.getString(R.string.table_header_win)))
        list.add(HeaderCellValue(getDp(0.150 * width), HEADER_STARTER, context!!.resources.getString(R.string.table_header_place)))

        return list
    }

    /**
     * Gives 14 empty rows, which matches the 14 rows that getBody returns when there are at most
     * 14 starters.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list = ArrayList<List<BodyCellValue>>()

        for (i in 1..14) {
            list.add(ArrayList())
        }

        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list = ArrayList<List<BodyCellValue>>()

        for (i in 0..listData.size - 1) {
            // The cells follow the same order as the six header columns.
            val list2 = ArrayList<BodyCellValue>()
            list2.add(BodyCellValue(BODY_HRNUM, listData[i].hrno))
            list2.add(BodyCellValue(BODY_BOLD, listData[i].hrname_c))
            list2.add(BodyCellValue(BODY_BASIC, listData[i].jockey))
            list2.add(BodyCellValue(BODY_BASIC, listData[i].stable))
            // Odds cells get a map of the odds value with its favor and drop fields, plus the
            // shared isFavorLongBg flag.
            list2.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].odds, "favor" to listData[i].odds_favor, "drop" to listData[i].win_odds_drop, "isFavorLongBg" to isFavorLongBg)))
            list2.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[i].place_odds_max, "favor" to listData[i].place_odds_favor, "drop" to listData[i].place_odds_drop, "isFavorLongBg" to isFavorLongBg)))
            list.add(list2)
        }

        // pad with blank rows up to 14 rows
        for (i in 1..(14 - listData.size)) {
            // With 10 starters this loop adds 4 blank rows. With 14 or more, the range 1..0 or
            // lower is empty, so nothing is added.
            val list2 = ArrayList<BodyCellValue>()
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list2.add(BodyCellValue(BODY_BASIC, ""))
            list.add(list2)
        }

        return list
    }

    /**
     * All four landscape getters return the portrait content unchanged.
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
}
