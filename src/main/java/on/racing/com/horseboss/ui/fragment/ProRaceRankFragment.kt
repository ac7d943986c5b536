/*
 * Shows one race's runners as a two-part table. The left part holds remark, horse number and name;
 * the right part holds odds, draw, jockey, weight, stable, rating, age and horse weight. Each
 * header builder emits its columns in the same order as the cells its body builder emits, and
 * every row comes from listData[0].content. Sort state lives in sortingList, one slot per sortable
 * column, and tapping a sortable header goes through changeSortingOrder, which reorders the rows,
 * resets the other marks and calls dataSetChanged. In landscape, when the screen is wider than
 * totalWidth, every column moves to the right part and the left part keeps only empty
 * placeholders.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.preference.PreferenceManager

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceRankFragment : ProRaceTableFragment(), CellType {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // callback is set by newInstance and is invoked on every onCreate, before the sort state
        // is built.
        callback.invoke()

        // Only the add belongs to the loop. The five OFF entries give one slot per INDEX_ constant
        // (0 to 4), which the header builders and changeSortingOrder index into.
        for (i in 1..5)
            sortingList.add(SORTING_ORDER_OFF)


            // Runs once, after the loop. changeSortingOrder stores the order it was given rather
            // than the toggled one, so replaying it with currentIndex and currentOrder yields the
            // same sort again: a column last tapped from OFF was stored as OFF and comes back as
            // DOWN.
            changeSortingOrder(currentIndex, currentOrder)

    }

    /**
     * Slots in sortingList for the five sortable columns; changeSortingOrder also switches on
     * these values to pick the sort key.
     */
    var INDEX_REMARK = 0
        private set
    val INDEX_HRNO = 1
    val INDEX_WIN = 2
    val INDEX_PLACE = 3
    val INDEX_DRAWNO = 4

    /**
     * Portrait left part: a 7-wide spacer, remark and horse number with sort marks, then the name,
     * 190 wide in all. Each sortable cell carries its label and the current mark of its
     * sortingList slot as a string. Its callback passes that mark to changeSortingOrder, which
     * toggles it.
     */
    override fun getProFirstHeader(): List<ProHeaderCellValue> = mutableListOf<ProHeaderCellValue>().apply {
        add(ProHeaderCellValue(7, ""))
        add(ProHeaderCellValue(38, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_remark), "sorting" to sortingList[INDEX_REMARK].toString()), sortingCallback = {
            changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK])
        }))
        add(ProHeaderCellValue(63, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum), "sorting" to sortingList[INDEX_HRNO].toString()), sortingCallback = {
            changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
        }))
        add(ProHeaderCellValue(82, context!!.resources.getString(R.string.table_header_hrname)))
    }

    /**
     * Thirteen columns in the order getBody emits its cells, 598 wide in total. Weight, rating and
     * horse weight each get two columns, a value and a difference, and their label is split across
     * the pair so it reads as one caption over both.
     */
    override fun getProHeader(): List<ProHeaderCellValue> = mutableListOf<ProHeaderCellValue>().apply {
        add(ProHeaderCellValue(80, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_win), "sorting" to sortingList[INDEX_WIN].toString()), sortingCallback =  {
            changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN])
        }))
        add(ProHeaderCellValue(80, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_place), "sorting" to sortingList[INDEX_PLACE].toString()), sortingCallback =  {
            changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE])
        }))
        add(ProHeaderCellValue(55, HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
        add(ProHeaderCellValue(28, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_drawno), "sorting" to sortingList[INDEX_DRAWNO].toString()), sortingCallback =  {
            changeSortingOrder(INDEX_DRAWNO, sortingList[INDEX_DRAWNO])
        }))
        add(ProHeaderCellValue(83, HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))

        // The right-aligned half takes the first character and the left-aligned half takes the
        // rest; the label must be non-empty or substring throws.
        add(ProHeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_weight).substring(0,1)))
        add(ProHeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_weight).substring(1)))

        add(ProHeaderCellValue(38, HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable)))

        add(ProHeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_rating).substring(0,1)))
        add(ProHeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_rating).substring(1)))

        add(ProHeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))

        // This label is split after two characters, so it needs at least two or substring(0,2)
        // throws.
        add(ProHeaderCellValue(37, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_hrweight).substring(0,2)))
        add(ProHeaderCellValue(37, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_hrweight).substring(2)))
    }

    /**
     * One row per entry of listData[0].content, with four cells matching the getProFirstHeader
     * widths. An empty listData gives no rows, and elements after the first are ignored.
     */
    override fun getFirstBody(): List<List<BodyCellValue>> = mutableListOf<MutableList<BodyCellValue>>().apply {
        if(listData.size>0){
            for(i in 0 until listData[0].content.size){
                add(mutableListOf<BodyCellValue>().apply {
                    // The wrapper reads cellOnClick only when a remark cell is clicked, so the
                    // lateinit field must be set by then or the click throws
                    // UninitializedPropertyAccessException.
                    val onclick = fun (view:View, position:Int, value:String){
                        cellOnClick.invoke(view, position, value)
                    }
                    add(BodyCellValue(7, BODY_BASIC, ""))
                    add(BodyCellValue(38, BODY_REMARK, listData[0].content[i].userRemark,onclick))
                    add(BodyCellValue(63, BODY_HRNUM, mapOf("value" to listData[0].content[i].hrno, "color" to listData[0].content[i].image)))
                    add(BodyCellValue(82, BODY_HRNAME, listData[0].content[i].hrname))
                })
            }
        }
    }

    /**
     * These cells carry no width. Their count and order, thirteen per row, must stay in step with
     * getProHeader.
     */
    override fun getBody(): List<List<BodyCellValue>> = mutableListOf<MutableList<BodyCellValue>>().apply {
        // Preferences, token and config are read once per call and shared by every row.
        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(App.instance)
        val tempTokenHolder = TokenHolder(sharedPreference)
        val basicConfig = BasicConfigIns.config
        // If the config or any link of this chain is null, String?.plus writes it as the text
        // null, so the prefix then starts with null.
        val imgPrefix = basicConfig?.remoteSetting?.cdnHost?.userinfoJsHost +"/horseBoss/app"
        // The bearer token and app id travel in each odds cell's map beside the image path built
        // from imgPrefix.
        val auth = "Bearer "+tempTokenHolder.accessToken
        val appid = tempTokenHolder.appId
        if(listData.size>0){
            for(i in 0 until listData[0].content.size){
                add(mutableListOf<BodyCellValue>().apply {
                    // Both odds cells use the key imgwin for their image path; the place cell
                    // fills it from imgpla.
                    add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[0].content[i].win_odds, "favor" to listData[0].content[i].win_odds_favor, "drop" to listData[0].content[i].win_odds_drop, "imgwin" to imgPrefix+listData[0].content[i].imgwin, "auth" to auth, "appid" to appid)))
                    add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[0].content[i].place_odds, "favor" to listData[0].content[i].place_odds_favor, "drop" to listData[0].content[i].place_odds_drop, "imgwin" to imgPrefix+listData[0].content[i].imgpla, "auth" to auth, "appid" to appid)))
                    add(BodyCellValue(BODY_BASIC, listData[0].content[i].blinker))
                    add(BodyCellValue(BODY_BASIC, listData[0].content[i].drawno))
                    add(BodyCellValue(BODY_BASIC, listData[0].content[i].jockey))

                    // Each value cell is followed by its difference cell, matching the split
                    // header columns.
                    add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].weight))
                    add(BodyCellValue(BODY_DIFF, listData[0].content[i].wht_diff))

                    add(BodyCellValue(BODY_BASIC, listData[0].content[i].stable))

                    add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].rating))
                    add(BodyCellValue(BODY_DIFF, listData[0].content[i].rate_diff))

                    add(BodyCellValue(BODY_BASIC, listData[0].content[i].age))

                    add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].hrweight))
                    add(BodyCellValue(BODY_DIFF, listData[0].content[i].hrwht_diff))
                })
            }
        }
    }

    /**
     * totalWidth (771) equals the landscape widths summed: 10+38+63+62 on the left plus 598 on the
     * right. At a width of 800, for example, the left part shrinks to one default header cell and
     * all columns move to getProHeaderLandscape; at 700 the portrait split is reused.
     */
    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        if(getDp(getLandscapeScreenWidth())>totalWidth)
        return mutableListOf<ProHeaderCellValue>().apply {
            add(ProHeaderCellValue())
        }
        else
            return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        // Same columns as getProHeader, preceded by the left-part columns with a 10-wide spacer
        // and a 62-wide name instead of 7 and 82, so the total is 771.
        if(getDp(getLandscapeScreenWidth())>totalWidth){
            return mutableListOf<ProHeaderCellValue>().apply {
                add(ProHeaderCellValue(10, ""))
                add(ProHeaderCellValue(38, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_remark), "sorting" to sortingList[INDEX_REMARK].toString()), sortingCallback = {
                    changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK])
                }))
                add(ProHeaderCellValue(63, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_hrnum), "sorting" to sortingList[INDEX_HRNO].toString()), sortingCallback = {
                    changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO])
                }))
                add(ProHeaderCellValue(62, context!!.resources.getString(R.string.table_header_hrname)))
                add(ProHeaderCellValue(80, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_win), "sorting" to sortingList[INDEX_WIN].toString()), sortingCallback =  {
                    changeSortingOrder(INDEX_WIN, sortingList[INDEX_WIN])
                }))
                add(ProHeaderCellValue(80, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_place), "sorting" to sortingList[INDEX_PLACE].toString()), sortingCallback =  {
                    changeSortingOrder(INDEX_PLACE, sortingList[INDEX_PLACE])
                }))
                add(ProHeaderCellValue(55, HEADER_BASIC, context!!.resources.getString(R.string.table_header_blinker)))
                add(ProHeaderCellValue(28, HEADER_PRO_SORTING, mapOf("value" to context!!.resources.getString(R.string.table_header_drawno), "sorting" to sortingList[INDEX_DRAWNO].toString()), sortingCallback =  {
                    changeSortingOrder(INDEX_DRAWNO, sortingList[INDEX_DRAWNO])
                }))
                add(ProHeaderCellValue(83, HEADER_BASIC, context!!.resources.getString(R.string.table_header_jockey)))

                add(ProHeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_weight).substring(0,1)))
                add(ProHeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_weight).substring(1)))

                add(ProHeaderCellValue(38, HEADER_BASIC, context!!.resources.getString(R.string.table_header_stable)))

                add(ProHeaderCellValue(33, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_rating).substring(0,1)))
                add(ProHeaderCellValue(33, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_rating).substring(1)))

                add(ProHeaderCellValue(28, HEADER_BASIC, context!!.resources.getString(R.string.table_header_age)))

                add(ProHeaderCellValue(37, HEADER_GRAVITY_RIGHT, context!!.resources.getString(R.string.table_header_hrweight).substring(0,2)))
                add(ProHeaderCellValue(37, HEADER_GRAVITY_LEFT, context!!.resources.getString(R.string.table_header_hrweight).substring(2)))
            }
        }else
        return getProHeader()
    }

    /**
     * Keeps one default placeholder cell per data row, so the left part has the same row count as
     * the body.
     */
    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        if(getDp(getLandscapeScreenWidth())>totalWidth)
            return mutableListOf<MutableList<BodyCellValue>>().apply {
                if(listData.size>0){
                    for(i in 0 until listData[0].content.size){
                        add(mutableListOf<BodyCellValue>().apply {
                            add(BodyCellValue())
                        })
                    }
                }
            }
        else
            return getFirstBody()
    }

    /**
     * Cell for cell the same as getFirstBody followed by getBody, with widths 10 and 62 to match
     * getProHeaderLandscape.
     */
    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        if(getDp(getLandscapeScreenWidth())>totalWidth)
        return mutableListOf<MutableList<BodyCellValue>>().apply {
            if(listData.size>0){
                for(i in 0 until listData[0].content.size){
                    add(mutableListOf<BodyCellValue>().apply {
                        // Unlike getBody, this reads preferences and config again for each row,
                        // and the values are the same for every row.
                        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(App.instance)
                        val tempTokenHolder = TokenHolder(sharedPreference)
                        val basicConfig = BasicConfigIns.config
                        val imgPrefix = basicConfig?.remoteSetting?.cdnHost?.userinfoJsHost +"/horseBoss/app"
                        val auth = "Bearer "+tempTokenHolder.accessToken
                        val appid = tempTokenHolder.appId
                        val onclick = fun (view:View, position:Int, value:String){
                            cellOnClick.invoke(view, position, value)
                        }
                        add(BodyCellValue(10, BODY_BASIC, ""))
                        add(BodyCellValue(38, BODY_REMARK, listData[0].content[i].userRemark,onclick))
                        add(BodyCellValue(63, BODY_HRNUM, mapOf("value" to listData[0].content[i].hrno, "color" to listData[0].content[i].image)))
                        add(BodyCellValue(62, BODY_HRNAME, listData[0].content[i].hrname))
                        add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[0].content[i].win_odds, "favor" to listData[0].content[i].win_odds_favor, "drop" to listData[0].content[i].win_odds_drop, "imgwin" to imgPrefix+listData[0].content[i].imgwin, "auth" to auth, "appid" to appid)))
                        add(BodyCellValue(BODY_ODDS, mapOf("value" to listData[0].content[i].place_odds, "favor" to listData[0].content[i].place_odds_favor, "drop" to listData[0].content[i].place_odds_drop, "imgwin" to imgPrefix+listData[0].content[i].imgpla, "auth" to auth, "appid" to appid)))
                        add(BodyCellValue(BODY_BASIC, listData[0].content[i].blinker))
                        add(BodyCellValue(BODY_BASIC, listData[0].content[i].drawno))
                        add(BodyCellValue(BODY_BASIC, listData[0].content[i].jockey))

                        add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].weight))
                        add(BodyCellValue(BODY_DIFF, listData[0].content[i].wht_diff))

                        add(BodyCellValue(BODY_BASIC, listData[0].content[i].stable))

                        add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].rating))
                        add(BodyCellValue(BODY_DIFF, listData[0].content[i].rate_diff))

                        add(BodyCellValue(BODY_BASIC, listData[0].content[i].age))

                        add(BodyCellValue(BODY_GRAVITY_RIGHT, listData[0].content[i].hrweight))
                        add(BodyCellValue(BODY_DIFF, listData[0].content[i].hrwht_diff))
                    })
                }
            }
        }
        else
            return getBody()
    }

    companion object {
        /**
         * Sets the data, callbacks and saved sort directly on the new instance. These must be in
         * place before onCreate, which invokes callback and replays currentIndex and currentOrder.
         */
        fun newInstance(list: ArrayList<ProStarter>, callback: () -> Unit, cellOnClick: (View, Int, String)->Unit, currentIndex:Int, currentOrder:Int): ProRaceRankFragment {
            return ProRaceRankFragment().apply {
                listData = list
                this.callback = callback
                this.cellOnClick = cellOnClick
                this.currentIndex = currentIndex
                this.currentOrder = currentOrder
            }
        }
    }

    /**
     * Landscape width threshold, equal to the sum of the landscape header widths (173 + 598).
     */
    val totalWidth = 771
    /**
     * Only element 0 is read for rows; changeSortingOrder replaces its content with a sorted copy.
     */
    var listData = ArrayList<ProStarter>()
    lateinit var cellOnClick:((View, Int,String)->Unit)




    /**
     * Toggles OFF to DOWN, DOWN to UP and any other value to DOWN. It then clears every other mark
     * so only one column shows one, and reorders the rows. index must address an existing
     * sortingList slot, or set throws.
     */
    fun changeSortingOrder(index:Int, order:Int) {

        val newOrder = if (order == SORTING_ORDER_OFF) SORTING_ORDER_DOWN else {
            if (order == SORTING_ORDER_DOWN) SORTING_ORDER_UP else SORTING_ORDER_DOWN
        }

        for (i in 0 until sortingList.size) {
            sortingList[i] = SORTING_ORDER_OFF
        }
        sortingList.set(index, newOrder)
        // With an empty listData nothing is sorted, but the marks, current state and
        // dataSetChanged still apply.
        if(listData.size>0 && newOrder > SORTING_ORDER_OFF){
            // Presorting by horse number gives ties a known order, because the stable sorts below
            // keep equal keys in this order. Non-numeric numbers map to null and come first here,
            // since sortedBy puts nulls before values.
            listData[0].content = listData[0].content.sortedBy {
                it.hrno.toIntOrNull()
            }
            // Multiplying keys by -1 reverses the order of numbers, while nullsLast keeps
            // unparsable values at the end in both directions. For win odds 2.5, 10 and a text
            // value, DOWN gives 2.5, 10, text; UP sorts on -2.5 and -10 and gives 10, 2.5, text.
            var sort_direction = if(newOrder == SORTING_ORDER_DOWN) 1 else -1
            // Entries without a parsable value go to the end
            listData[0].content = when(index){
                INDEX_REMARK -> listData[0].content.sortedWith(compareBy(nullsLast<Int>()) { it.userRemark.toIntOrNull()?.times(sort_direction) })
                INDEX_HRNO -> listData[0].content.sortedWith(compareBy(nullsLast<Int>()) { it.hrno.toIntOrNull()?.times(sort_direction) })
                INDEX_WIN -> listData[0].content.sortedWith(compareBy(nullsLast<Double>()) { it.win_odds.toDoubleOrNull()?.times(sort_direction) })
                INDEX_PLACE -> listData[0].content.sortedWith(compareBy(nullsLast<Double>()) { it.place_odds.toDoubleOrNull()?.times(sort_direction) })
                // Here unparsable draw numbers get key 0 instead of null. With draws 1 to 14, DOWN
                // puts them first; under UP the keys run -14 to -1, so they come last.
                INDEX_DRAWNO -> listData[0].content.sortedBy {
                    if (it.drawno.toIntOrNull() == null) 0 else it.drawno.toInt() * sort_direction
                }
                else -> emptyList()
            }

        }
        // currentOrder keeps the order passed in, not newOrder, which is what lets onCreate replay
        // this call to the same result.
        currentIndex = index
        currentOrder = order

        // Called after the marks and rows are updated, whether or not any rows were sorted.
        dataSetChanged()

    }
}
