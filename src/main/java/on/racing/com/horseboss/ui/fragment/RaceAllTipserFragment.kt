/*
 * Builds a race table of tipsters and their horse picks: a fixed first column holds each tipster's
 * name, and the scrolling part holds one cell per pick. newInstance stores the data and a
 * callback, and onCreate widens columnCount to the longest pick list before invoking that
 * callback. The header and body builders share widthTipser, widthTips and columnCount. Both widths
 * stay 0 until getFirstHeader has run. The landscape builders return the same lists as the
 * portrait ones.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout

import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.AllTipser
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceAllTipserFragment : RaceTableFragment(), CellType {
    companion object {
        fun newInstance(list: AllTipser?,
                        callback: () -> Unit): RaceAllTipserFragment {
            val fragment = RaceAllTipserFragment()

            fragment.listData = list
            fragment.callback = callback

            return fragment
        }
    }

    var listData: AllTipser? = null

    var widthTipser: Int = 0
    var widthTips: Int = 0
    /**
     * Starts at 4 and only grows, so at least four pick columns are shown; pick lists of sizes 3
     * and 6 give 6.
     */
    var columnCount: Int = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getRowWidth()

        updateColumnCount()

        if(listData != null) {
            for (index in 0 until listData!!.details.content.size) {
                if (listData!!.details.content[index].content.size > columnCount)
                    columnCount = listData!!.details.content[index].content.size
            }
        }

        // Runs only after columnCount has reached its final value for this data.
        callback()
    }
    override fun getFirstHeader(): List<HeaderCellValue> {
        val firstHeader = mutableListOf<HeaderCellValue>()

        if(listData != null) {
            for (index in 0 until listData!!.details.content.size) {
                if (listData!!.details.content[index].content.size > columnCount)
                    columnCount = listData!!.details.content[index].content.size
            }
        }
        // The tipster column takes 15% of the row width and each pick column 21.25%, so a row
        // width of 400 gives 60 and 85 before the dp conversion.
        val rowWidth: Double = getRowWidth().toDouble()
        widthTipser = (rowWidth * 0.15).dp
        widthTips = (rowWidth * 0.2125).dp

        firstHeader.add(
            HeaderCellValue(
                widthTipser,
                HEADER_BASIC,
                context!!.resources.getString(R.string.table_header_tipser)))

        return firstHeader
    }

    override fun getHeader(): List<HeaderCellValue> {
        val header = mutableListOf<HeaderCellValue>()

        for(index in 0 until columnCount) {
            header.add(
                HeaderCellValue(
                    widthTips,
                    HEADER_BASIC,
                    ""
                )
            )
        }

        return header
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val firstBody = mutableListOf<MutableList<BodyCellValue>>()

        if(listData != null) {
            for (indexTipser in 0 until listData!!.details.content.size) {
                val bodyCell = mutableListOf<BodyCellValue>()
                bodyCell.add(
                    BodyCellValue(
                        widthTipser,
                        BODY_BASIC,
                        listData!!.details.content[indexTipser].tipster))

                firstBody.add(bodyCell)
            }
        } else {
            // With no data, a single empty row is returned instead of an empty list.
            firstBody.add(mutableListOf())
        }

        return firstBody
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val body = mutableListOf<List<BodyCellValue>>()

        if(listData != null) {
            for (indexTipser in 0 until listData!!.details.content.size) {
                val list = mutableListOf<BodyCellValue>()
                val tipserContent = listData!!.details.content[indexTipser]

                for (index in 0 until columnCount) {
                    // A tipster with fewer picks than columnCount gets empty cells for the rest,
                    // so every row has columnCount cells and lines up with getHeader.
                    if ((tipserContent.content.size - 1) < index) {
                        list.add(
                            BodyCellValue()
                        )

                        continue
                    }

                    // A hrno of "7" and a hrname of "Comet" give "7.Comet"; an empty hrno yields
                    // an empty value, and the name is dropped.
                    val value = tipserContent.content[index].hrno.let {
                        if(it != "")
                            it + "." +
                                    tipserContent.content[index].hrname
                        else
                            it
                    }
                    list.add(
                        BodyCellValue(
                            BODY_HIGHLIGHT,
                            mapOf("value" to value,
                                "highlight" to tipserContent.highlight),
                            getBodyTextSizes(value, widthTips)))
                }

                body.add(list)
            }
        } else {
            body.add(mutableListOf())
        }

        return body
    }

    fun updateColumnCount() {
        if(listData != null) {

            for (index in 0 until listData!!.details.content.size) {
                if (listData!!.details.content[index].content.size > columnCount)
                    columnCount = listData!!.details.content[index].content.size
            }
        }
    }

    fun setFragmentMargin() {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // Fewer than five columns get 5-unit side margins, and wider tables get 15; the bottom
        // margin is 5 in both cases.
        if (columnCount < 5)
            layoutParams.setMargins(5.getPixels(),
                0, 5.getPixels(), 5.getPixels())
        else
            layoutParams.setMargins(15.getPixels(),
                0, 15.getPixels(), 5.getPixels())

        // The layout parameters apply only if the fragment is attached to an activity and that
        // activity has a view with the id fragment.
        activity?.findViewById<ViewGroup?>(R.id.fragment)?.layoutParams = layoutParams
    }

    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        // Landscape uses the portrait header, so getFirstHeader also sets the column widths here.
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
