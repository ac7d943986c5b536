/*
 * Builds a month-by-month tips results table from a list of YearMonth rows. It fills the
 * RaceTableFragment hooks for a fixed first column holding the month label and a body holding the
 * ranking, two icon-and-count pairs and the gain amount. newInstance sets listData, callback and
 * onYearMonthClick, and onCreate invokes callback at once. Landscape reuses the portrait cells,
 * and rows whose isMonTxtDimColor is "true" show no icons and ignore taps.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.tips.YearMonth
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class TipsYearMonthResultFragment: RaceTableFragment(), CellType {

    /**
     * Assigned only in newInstance, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onYearMonthClick: (YearMonth) -> Unit
    /**
     * Feeds both the first column and the body; null produces a table with no rows.
     */
    var listData: List<YearMonth>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once per onCreate call, using the callback that newInstance
        // stored.
        callback.invoke()

    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val data = mutableListOf<HeaderCellValue>()
        // Widths are fractions of getRowWidth passed through getDp: the first column takes 0.16
        // and the body takes 0.16+0.07+0.17+0.07+0.17+0.20 = 0.84, so a full row adds up to 1.0.
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.16), context!!.resources.getString(R.string.table_tips_result_month)))
        return data
    }

    override fun getHeader(): List<HeaderCellValue> {
        val data = mutableListOf<HeaderCellValue>()

        data.add(HeaderCellValue( getDp(getRowWidth() * 0.16), context!!.resources.getString(R.string.table_tips_result_ranking)))
        // The icon and count columns have blank headers, so only the ranking and gain amount
        // columns are labelled.
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.07), ""))
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.17), ""))
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.07), ""))
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.17), ""))
        data.add(HeaderCellValue( getDp(getRowWidth() * 0.20), context!!.resources.getString(R.string.table_tips_result_gain_amount)))

        return data
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val data = mutableListOf<MutableList<BodyCellValue>>()

        listData?.forEach {yearMonth ->
            val row = mutableListOf<BodyCellValue>()
            // The dim flag travels as "T" or "F" in the cell map, and any value other than exactly
            // "true" becomes "F".
            row.add(BodyCellValue( getDp(getRowWidth() * 0.16), BODY_DIMMABLE_BOLD_TEXT, mutableMapOf("isDimColor" to (if (yearMonth.isMonTxtDimColor == "true") "T" else "F"), "value" to yearMonth.monTxt)))

            data.add(row)
        }

        return data
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val data = mutableListOf<MutableList<BodyCellValue>>()
        // onClick captures this same list, so the row index the table reports maps straight back
        // to its YearMonth; rows must stay in the same order as getFirstBody.
        val rows = listData ?: emptyList()

        // Clicking any cell of a row opens that month, unless the month is dimmed
        val onClick: (View, Int, String) -> Unit = { _, index, _ ->
            if (rows[index].isMonTxtDimColor != "true")
                onYearMonthClick.invoke(rows[index])
        }

        rows.forEach {yearMonth ->
            val row = mutableListOf<BodyCellValue>()
            val isDimColor = yearMonth.isMonTxtDimColor == "true"

            row.add(BodyCellValue( getDp(getRowWidth() * 0.16), BODY_BOLD, yearMonth.rankNo, onClick))
            // A dimmed row gets an empty BODY_BASIC cell in place of the icon, while other rows
            // pass the drawable id as a string with 2 dp of padding.
            row.add(
                BodyCellValue(
                    getDp(getRowWidth() * 0.07),
                    if (isDimColor) BODY_BASIC else BODY_ICON_WITH_PADDING,
                    mutableMapOf(
                        "value" to if (isDimColor) "" else R.drawable.up.toString(),
                        "dp" to 2.toString()
                    ),
                    onClick
                )
            )
            row.add(BodyCellValue( getDp(getRowWidth() * 0.17), BODY_TIPS_HIGHLIGHT_TEXT, yearMonth.fctGainCount, onClick))
            row.add(
                BodyCellValue(
                    getDp(getRowWidth() * 0.07),
                    if (isDimColor) BODY_BASIC else BODY_ICON_WITH_PADDING,
                    mutableMapOf(
                        "value" to if (isDimColor) "" else R.drawable.trifecta.toString(),
                        "dp" to 2.toString()
                    ),
                    onClick
                )
            )
            row.add(BodyCellValue( getDp(getRowWidth() * 0.17), BODY_TIPS_HIGHLIGHT_TEXT, yearMonth.triGainCount, onClick))
            row.add(BodyCellValue( getDp(getRowWidth() * 0.20), BODY_BOLD, yearMonth.gainAmount, onClick))

            data.add(row)
        }

        return data
    }

    /**
     * The landscape hooks return the portrait lists unchanged, so their widths scale with whatever
     * getRowWidth returns.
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
    companion object{
        /**
         * The fields are set on the new instance before the fragment is attached, which is what
         * onCreate and the click handler depend on.
         */
        fun newInstance(listData: List<YearMonth>?, callback: () -> Unit, onClick: (YearMonth) -> Unit): TipsYearMonthResultFragment {
            val newFragment = TipsYearMonthResultFragment()
            newFragment.listData = listData
            newFragment.callback = callback
            newFragment.onYearMonthClick = onClick

            return newFragment
        }
    }
}
