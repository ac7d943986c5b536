/*
 * Shows two lists of race starters side by side in one table. Each half has a horse-number column,
 * a name column and an odds column, with a one-unit divider column between the halves. The body
 * builders read both lists, so they must be set, for example through newInstance, before the body
 * is built. The number of rows equals the size of the longer list, and the shorter side is padded
 * with blank cells. This keeps every row at seven cells, matching the seven header cells. The
 * landscape builders return the portrait results unchanged.
 */
package on.racing.com.horseboss.ui.fragment

import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceRealTimeOddsDoubleStarterFragment : RaceTableFragment(), CellType {
    var listStarter: ArrayList<Starter> = arrayListOf()
    var listStarter2: ArrayList<Starter> = arrayListOf()

    companion object{
        fun newInstance(listStarter: ArrayList<Starter> ,listStarter2: ArrayList<Starter>) : RaceRealTimeOddsDoubleStarterFragment{
            var fragment = RaceRealTimeOddsDoubleStarterFragment()
            fragment.listStarter = listStarter
            fragment.listStarter2 = listStarter2
            return fragment
        }
    }


    /**
     * The first-column header is a single HeaderCellValue built with default arguments, with no
     * width or title given.
     */
    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        var fakeElement:MutableList<HeaderCellValue> = mutableListOf()
        fakeElement.add(HeaderCellValue())
        return fakeElement
    }


    override fun getHeader(): MutableList<HeaderCellValue> {

        var header : MutableList<HeaderCellValue> = mutableListOf()
        // Each half takes 0.12 + 0.25 + 0.13 = 0.50 of getRowWidth.
        header.add(HeaderCellValue(getDp(0.12 * getRowWidth()), HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_hrnum)))
        header.add(HeaderCellValue(getDp(0.25 * getRowWidth()), HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_hrname)))
        // The left win column is one unit narrower to make room for the 1-wide divider below. The
        // two halves plus the divider therefore total the same width as two unreduced halves.
        header.add(HeaderCellValue(getDp(0.13 * getRowWidth())-1, HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_win)))
        // This divider header has an empty title and lines up with the BODY_LINE cell added to
        // every body row.
        header.add(HeaderCellValue(1, HEADER_SUB_TITLE,""))
        header.add(HeaderCellValue(getDp(0.12 * getRowWidth()), HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_hrnum)))
        header.add(HeaderCellValue(getDp(0.25 * getRowWidth()), HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_hrname)))
        header.add(HeaderCellValue(getDp(0.13 * getRowWidth()), HEADER_SUB_TITLE,context!!.getResources().getString(R.string.table_header_win)))
        return header
    }

    /**
     * Adds one empty row per body row so that this column's row count matches getBody. When both
     * lists are empty, there are zero rows.
     */
    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {

        var body : MutableList<MutableList<BodyCellValue>> = mutableListOf()


        for (i in 0 until getLargeListSize()) {
            body.add(mutableListOf())
        }


        return body
    }


    /**
     * Row i is built from left starter i, a divider, then right starter i. For example, with 8
     * left and 6 right starters there are 8 rows, and rows 6 and 7 get three blank cells on the
     * right.
     */
    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        var body : MutableList<MutableList<BodyCellValue>> = mutableListOf()

        for (i in 0 until getLargeListSize()) {
            var element : MutableList<BodyCellValue> = mutableListOf()

            if (i >= listStarter.size) {
                element.add(BodyCellValue(BODY_BASIC, ""))
                element.add(BodyCellValue(BODY_BASIC, ""))
                element.add(BodyCellValue(BODY_BASIC, ""))

            }
            else {
                element.add(BodyCellValue(BODY_HRNUM,listStarter.get(i).hrno))
                element.add(BodyCellValue(BODY_BOLD,listStarter.get(i).hrname_c))
                // The odds cell carries the starter's odds, favourite flag and win-odds drop, with
                // isFavorLongBg set to the string "true".
                element.add(BodyCellValue(BODY_ODDS, mapOf("value" to listStarter[i].odds, "favor" to listStarter[i].odds_favor, "drop" to listStarter[i].win_odds_drop, "isFavorLongBg" to "true")))


            }
            // The divider is added in both branches, so the right-hand cells always sit at
            // positions 4 to 6.
            element.add(BodyCellValue(BODY_LINE, ""))


            if (i >= listStarter2.size) {
                element.add(BodyCellValue(BODY_BASIC, ""))
                element.add(BodyCellValue(BODY_BASIC, ""))
                element.add(BodyCellValue(BODY_BASIC, ""))
            }
            else {
                element.add(BodyCellValue(BODY_HRNUM,listStarter2.get(i).hrno))
                element.add(BodyCellValue(BODY_BOLD,listStarter2.get(i).hrname_c))
                element.add(BodyCellValue(BODY_ODDS, mapOf("value" to listStarter2[i].odds, "favor" to listStarter2[i].odds_favor, "drop" to listStarter2[i].win_odds_drop, "isFavorLongBg" to "true")))
            }
            body.add(element)

        }


        return body
    }


    /**
     * Returns the larger of the two sizes; on a tie, listStarter.size is returned, which is the
     * same value.
     */
    private fun getLargeListSize():Int{
        if(listStarter.size >= listStarter2.size){
            return listStarter.size
        }else{
            return listStarter2.size
        }
    }

    //landscape
    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> {
        return getFirstHeader()
    }
    /**
     * Because this returns getHeader, any change to the portrait columns also changes the
     * landscape layout.
     */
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
