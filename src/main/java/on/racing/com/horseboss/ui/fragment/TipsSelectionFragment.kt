/*
 * Builds a two-part tips table for one race: a left part with horse number, name and jockey, and a
 * right part of checkbox columns laid out by pool type. Rows come from listData, which newInstance
 * sets together with the pool type, the view mode flag and a callback that onCreate invokes. Each
 * checkbox cell carries a click handler that, outside view mode, updates listData with the update
 * extension and then calls dataSetChanged. Column widths are fractions of getRowWidth: the left
 * part always takes 0.58 of the row and the right part 0.42. The landscape getters return the same
 * lists as portrait.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.data.tips.TipsSelection
import on.racing.com.horseboss.data.tips.update
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class TipsSelectionFragment : RaceTableFragment(), CellType {

    /**
     * Row i of getFirstBody and row i of getBody both read element i of this list, so the two
     * parts of the table stay aligned.
     */
    var listData: List<TipsSelection> = listOf()
    var poolType = TipsPoolType.FORECAST
    /**
     * When true, clicks change nothing and every checkbox is sent with "isDimColor" set to "T".
     */
    var isViewMode = true

    companion object {

        /**
         * Sets fields directly on the new instance; callback is not declared here and comes from a
         * supertype.
         */
        fun newInstance(
            list: List<TipsSelection>,
            callback: () -> Unit,
            poolType: TipsPoolType,
            isViewMode: Boolean
        ): TipsSelectionFragment {

            return TipsSelectionFragment().apply {
                this.listData = list
                this.isViewMode = isViewMode
                this.poolType = poolType
                this.callback = callback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the stored callback on each onCreate, after the superclass has finished its own
        // setup.
        callback.invoke()
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val headerList: MutableList<HeaderCellValue> = mutableListOf()
        // The widths 0.1, 0.24 and 0.24 match getFirstBody column for column; a row width of 400
        // gives 40, 96 and 96 before the dp conversion. context!! throws if the fragment has no
        // context.
        val rowWidth = getRowWidth()
        //HRNUM
        var data = HeaderCellValue(
            (rowWidth * 0.1).dp,
            context!!.resources.getString(R.string.table_header_hrnum)
        )
        headerList.add(data)

        //NAME
        data = HeaderCellValue(
            (rowWidth * 0.24).dp,
            context!!.resources.getString(R.string.table_header_hrname)
        )
        headerList.add(data)
        //JOCKEY
        data = HeaderCellValue(
            (rowWidth * 0.24).dp,
            context!!.resources.getString(R.string.table_header_jockabb)
        )
        headerList.add(data)

        return headerList
    }

    override fun getHeader(): List<HeaderCellValue> {
        val headerList: MutableList<HeaderCellValue> = mutableListOf()
        val rowWidth = getRowWidth()
        // FORECAST splits the right part into two 0.21 columns, while TRIO uses one 0.42 column,
        // so the right part is 0.42 of the row in both cases.
        when (poolType) {
            TipsPoolType.FORECAST -> {
                var data = HeaderCellValue(
                    (rowWidth * 0.21).dp,
                    context!!.resources.getString(R.string.table_tips_marker_place_first)
                )
                headerList.add(data)
                data = HeaderCellValue(
                    (rowWidth * 0.21).dp,
                    context!!.resources.getString(R.string.table_tips_marker_place_second)
                )
                headerList.add(data)
            }
            TipsPoolType.TRIO -> {
                val data = HeaderCellValue(
                    (rowWidth * 0.42).dp,
                    context!!.resources.getString(R.string.table_tips_marker_trio)
                )
                headerList.add(data)
            }
        }

        return headerList
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val bodyList: MutableList<List<BodyCellValue>> = mutableListOf()
        val rowWidth = getRowWidth()
        // Adds one row per list element, so an empty list yields an empty body.
        for (colIndex in listData.indices) {
            val bodyRow: MutableList<BodyCellValue> = mutableListOf()
            //HRNUM
            var data = BodyCellValue(
                (rowWidth * 0.1).dp, BODY_HRNUM, mapOf(
                    "value" to listData[colIndex].hrno,
                    "withdraw" to if (listData[colIndex].withdraw) "T" else "F"
                )
            )
            bodyRow.add(data)
            //HRNAME
            data = BodyCellValue(
                (rowWidth * 0.24).dp, BODY_HRNAME, listData[colIndex].hrnamec
            )
            bodyRow.add(data)
            //JOCKEY
            data = BodyCellValue(
                (rowWidth * 0.24).dp, BODY_BASIC,
                listData[colIndex].jockey
            )
            bodyRow.add(data)

            bodyList.add(bodyRow)
        }
        return bodyList
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val bodyList: MutableList<List<BodyCellValue>> = mutableListOf()
        val rowWidth = getRowWidth()
        for (colIndex in listData.indices) {
            val bodyRow: MutableList<BodyCellValue> = mutableListOf()
            // Selection changes are only applied when not in view mode
            val clickHandler: (View, Int, String) -> Unit = { _: View, index: Int, value: String ->
                if (!isViewMode) {
                    // Changes listData in place according to poolType, then asks for the table to
                    // refresh from the changed data.
                    listData.update(index, value, poolType)
                    dataSetChanged()
                }
            }
            when (poolType) {
                TipsPoolType.FORECAST -> {
                    //PLACE FIRST
                    var data = BodyCellValue(
                        (rowWidth * 0.21).dp, BODY_CHECK_BOX,
                        mapOf(
                            "value" to listData[colIndex].placeFirst,
                            "index" to "0",
                            "isDimColor" to if (isViewMode) "T" else "F"
                        ), clickHandler
                    )
                    bodyRow.add(data)
                    //PLACE SECOND
                    data = BodyCellValue(
                        (rowWidth * 0.21).dp, BODY_CHECK_BOX,
                        mapOf(
                            "value" to listData[colIndex].placeSecond,
                            "index" to "1",
                            "isDimColor" to if (isViewMode) "T" else "F"
                        ), clickHandler
                    )
                    bodyRow.add(data)
                }
                TipsPoolType.TRIO -> {
                    // TRIO's single column reads placeFirst and also uses index "0".
                    val data = BodyCellValue(
                        (rowWidth * 0.42).dp, BODY_CHECK_BOX,
                        mapOf(
                            "value" to listData[colIndex].placeFirst,
                            "index" to "0",
                            "isDimColor" to if (isViewMode) "T" else "F"
                        ), clickHandler
                    )
                    bodyRow.add(data)
                }
            }
            bodyList.add(bodyRow)
        }
        return bodyList
    }

    /**
     * Landscape uses the same columns and widths as portrait.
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
