/*
 * Builds the data for a two-part race-history table, with one row per History entry in listData.
 * The fixed left part holds the horse number, name, jockey and stable abbreviations. The right
 * part holds five past races, each with date, distance or remark, jockey, win odds and finishing
 * order. Header widths and cell order are built to match the body rows column for column. The
 * landscape getters return the portrait layouts unchanged, and the callback passed to newInstance
 * runs when the fragment is created.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.History
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceHistoryFragment : RaceTableFragment(), CellType
{
    // Each entry becomes one row in both bodies, so an empty list yields headers with no rows.
    var listData = ArrayList<History>()

    companion object{
        // The list reference and callback are assigned straight to fields, so later changes to the
        // caller's list show up in the next table build.
        fun newInstance(list: ArrayList<History>, callback :() -> Unit) : RaceHistoryFragment
        {
            val fragment = RaceHistoryFragment()
            fragment.listData = list
            fragment.callback = callback

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, once for each time onCreate is called on this instance.
        callback.invoke()
    }

    override fun getFirstHeader(): List<HeaderCellValue>
    {
        val header = mutableListOf<HeaderCellValue>()

        // The widths 38, 72, 28 and 28 repeat the widths used in getFirstBody, so each header sits
        // over its own column.
        header.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
        header.add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
        header.add(HeaderCellValue(28, context!!.resources.getString(R.string.table_header_jockey_single_word)))
        header.add(HeaderCellValue(28, context!!.resources.getString(R.string.table_header_stababb)))

        return header
    }

    override fun getHeader(): List<HeaderCellValue>
    {
        val header = mutableListOf<HeaderCellValue>()
        // Each pass adds five columns plus a width-7 divider for passes 1 to 4, giving 5×5+4 = 29
        // headers. getBody adds its BODY_HISTORY_LINE cells at the same places so each row also
        // has 29 cells.
        for (i in 1..5)
        {
            header.add(HeaderCellValue(50, context!!.resources.getString(R.string.table_header_date)))
            header.add(HeaderCellValue(67, context!!.resources.getString(R.string.table_header_distance)))
            header.add(HeaderCellValue(37, context!!.resources.getString(R.string.table_header_jockey_single_word)))
            header.add(HeaderCellValue(37, context!!.resources.getString(R.string.table_header_winodds)))
            header.add(HeaderCellValue(44, context!!.resources.getString(R.string.table_header_order)))

            // Divider between consecutive past races
            if (i < 5)
            {
                header.add(HeaderCellValue(7, ""))
            }
        }
        return header
    }

    override fun getFirstBody(): List<List<BodyCellValue>>
    {
        val body = mutableListOf<List<BodyCellValue>>()
        val lines = listData.size
        for (line in 0 until lines)
        {
            val row = mutableListOf<BodyCellValue>()

            row.add(BodyCellValue(38, BODY_HRNUM, listData[line].hrno))
            row.add(BodyCellValue(72, BODY_HRNAME, listData[line].hrname_c))
            row.add(BodyCellValue(28, BODY_BASIC, listData[line].jockabb))
            row.add(BodyCellValue(28, BODY_BASIC, listData[line].stababb))

            body.add(row)
        }
        return body
    }

    override fun getBody(): List<List<BodyCellValue>>
    {
        val body = mutableListOf<List<BodyCellValue>>()
        val lines = listData.size
        for (line in 0 until lines)
        {
            val row = mutableListOf<BodyCellValue>()
            for (i in 1..5)
            {
                // Here i selects the i-th past race from the History getters, and the raw date is
                // shortened by getDate.
                row.add(BodyCellValue(BODY_BASIC, getDate(listData[line].getDate(i))))
                // A non-empty remark takes the place of venue plus distance, so the column count
                // stays the same either way.
                if (listData[line].getRemark(i).isNotEmpty())
                {
                    row.add(BodyCellValue(BODY_BASIC, listData[line].getRemark(i)))
                }
                else
                {
                    row.add(BodyCellValue(BODY_BASIC, listData[line].getVenue(i) + listData[line].getDistance(i)))
                }
                row.add(BodyCellValue(BODY_BASIC, listData[line].getJockabb(i)))
                // The win odds and the favour value travel together in a single cell, as a map
                // under the keys "value" and "favor".
                row.add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[line].getWinodds(i),
                                                                   "favor" to listData[line].getOddsFavor(i))))
                row.add(BodyCellValue(BODY_ORDER, listData[line].getOrder(i)))

                if (i < 5)
                {
                    row.add(BodyCellValue(BODY_HISTORY_LINE, ""))
                }
            }
            body.add(row)
        }

        return body
    }

    override fun getFirstHeaderLandscape(): List<HeaderCellValue>
    {
        return getFirstHeader()
    }

    override fun getHeaderLandscape(): List<HeaderCellValue>
    {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>>
    {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>>
    {
        return getBody()
    }

    // Turns a yyyyMMdd date into dd/MM; shorter strings are returned unchanged
    fun getDate(racedate: String) : String
    {
        var dateStr = racedate

        if (dateStr.length >= 8)
        {
            val day = dateStr.substring(6, 8)
            val month = dateStr.substring(4, 6)

            dateStr = "$day/$month"
        }

        return dateStr
    }
}
