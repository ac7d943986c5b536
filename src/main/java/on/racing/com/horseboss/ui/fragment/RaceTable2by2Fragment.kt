/*
 * Builds a two-column race table in which each body row shows two consecutive entries of
 * bodyData.dataList side by side. Each entry is shown as a basic cell and an odds cell, and a
 * narrow line cell separates the two entries. The header repeats the left and right subtitles for
 * both halves, with a 4dp gap that lines up with the line cell. getFirstBody pads an odd-length
 * list with a blank entry before it builds one empty first-column row per pair, and getBody
 * depends on that padding to reach the last entry. The landscape methods reuse the portrait
 * layout.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.data.tableData.ListData
import on.racing.com.horseboss.data.tableData.RaceTable2by2Data
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceTable2by2Fragment : RaceTableFragment(), CellType {
    companion object {
        /**
         * Stores the data and callback directly on the new instance rather than in Bundle
         * arguments, so every reader of bodyData checks isInitialized first.
         */
        fun newInstance(
            bodyData: RaceTable2by2Data,
            callback: () -> Unit
        ): RaceTable2by2Fragment {
            val fragment = RaceTable2by2Fragment()
            fragment.bodyData = bodyData
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Read only behind isInitialized guards; when it is unset, each builder returns an empty list.
     */
    lateinit var bodyData: RaceTable2by2Data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback()
    }

    override fun refresh() {
        super.refresh()
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val header = mutableListOf<HeaderCellValue>()
        header.add(HeaderCellValue())
        return header
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val header = mutableListOf<HeaderCellValue>()
        // Each of the four data columns is a quarter of rowWidth less 1dp; for example, a rowWidth
        // of 400 gives getDp(100) - getDp(1).
        val leftRowWidth = rowWidth
        if (this::bodyData.isInitialized) {
            val dSubTitleLeft = bodyData.subTitleLeft
            val dSubTitleRight = bodyData.subTitleRight

            header.add(
                HeaderCellValue(
                    getDp(leftRowWidth * 0.25) - getDp(1),
                    HEADER_SUB_TITLE,
                    dSubTitleLeft
                )
            )
            header.add(
                HeaderCellValue(
                    getDp(leftRowWidth * 0.25) - getDp(1),
                    HEADER_SUB_TITLE,
                    dSubTitleRight
                )
            )
            // Spacer column whose 4dp width matches the BODY_LINE cell placed between the two
            // entries of each body row.
            header.add(HeaderCellValue(getDp(4), HEADER_SUB_TITLE, ""))
            header.add(
                HeaderCellValue(
                    getDp(leftRowWidth * 0.25) - getDp(1),
                    HEADER_SUB_TITLE,
                    dSubTitleLeft
                )
            )
            header.add(
                HeaderCellValue(
                    getDp(leftRowWidth * 0.25) - getDp(1),
                    HEADER_SUB_TITLE,
                    dSubTitleRight
                )
            )
        }

        return header
    }

    /**
     * Mutates dataList in place, so the padding stays for later refreshes; once the size is even,
     * further calls add nothing.
     */
    private fun checkListSizeIsEven() {
        //check size even
        if (this::bodyData.isInitialized) {
            if (bodyData.dataList.size % 2 != 0) {
                // A blank entry turns, for example, 5 entries into 6, so the fifth entry still
                // gets a partner and is drawn in row 3.
                bodyData.dataList.add(
                    ListData(
                        "", Pair("", "")
                    )
                )
            }
        }
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val firstBody = mutableListOf<MutableList<BodyCellValue>>()
        checkListSizeIsEven()
        if (this::bodyData.isInitialized) {
            // Adds size/2 empty rows, one per body row; an empty list gives the range 1..0, which
            // adds nothing.
            for (i in 1..bodyData.dataList.size / 2) {
                firstBody.add(mutableListOf())
            }
        }
        return firstBody
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val bodyReturn = mutableListOf<MutableList<BodyCellValue>>()
        if (this::bodyData.isInitialized) {

            // Row i pairs the entries at 2i and 2i+1, so row 1 shows entries 2 and 3; with an odd
            // size and no prior padding, integer division leaves the last entry out.
            for (i in 0 until bodyData.dataList.size / 2) {

                val bodyCell = mutableListOf<BodyCellValue>()
                val dataA = bodyData.dataList[i * 2]
                val dataB = bodyData.dataList[i * 2 + 1]
                bodyCell.add(
                    BodyCellValue(
                        BODY_BASIC, dataA.leftValue
                    )
                )
                // The odds cell gets a map whose "value" and "favor" keys take the first and
                // second parts of rightValue.
                bodyCell.add(
                    BodyCellValue(
                        BODY_ODDS, mapOf(
                            "value" to dataA.rightValue.first,
                            "favor" to dataA.rightValue.second
                        )
                    )
                )

                bodyCell.add(BodyCellValue(BODY_LINE, ""))

                bodyCell.add(
                    BodyCellValue(
                        BODY_BASIC, dataB.leftValue
                    )
                )

                bodyCell.add(
                    BodyCellValue(
                        BODY_ODDS, mapOf(
                            "value" to dataB.rightValue.first,
                            "favor" to dataB.rightValue.second
                        )
                    )
                )

                bodyReturn.add(bodyCell)
            }

        }
        return bodyReturn
    }


    /**
     * The landscape variants return the portrait lists, so both orientations share one layout.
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
