/*
 * Builds a four-column dividend table from a list of Dividend records for the RaceTableFragment
 * base, with zero header height and 32-unit rows. getBody walks listData in order and groups
 * consecutive records that share an upper-cased pool. Only the first row of a group shows the pool
 * title, and each new group raises a background index that every cell in its rows carries.
 * getFirstBody returns one empty cell per body row, and the landscape methods reuse the portrait
 * output.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import java.util.Locale

import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.Dividend
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceDividendBottomFragment : RaceTableFragment(), CellType {

    var listData = ArrayList<Dividend>()

    companion object {
        fun newInstance(list: ArrayList<Dividend>): RaceDividendBottomFragment {
            val fragment = RaceDividendBottomFragment()
            fragment.listData = list
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 0
        COLUMN_HEIGHT = 32
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val result = mutableListOf<HeaderCellValue>()
        result.add(HeaderCellValue())
        return result
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val result = mutableListOf<HeaderCellValue>()
        val width = getRowWidth()
        // Columns are a 10-unit spacer, then 20%, 50% and 30% of the row width; the spacer is
        // subtracted from the second column, so with getDp(80) for a 400 width the first two
        // columns still total getDp(80).
        fun getValueWidth(percent: Double) = getDp(width * percent)
        result.add(HeaderCellValue(10, ""))
        result.add(HeaderCellValue(getValueWidth(0.2)-10,""))
        result.add(HeaderCellValue(getValueWidth(0.5),""))
        result.add(HeaderCellValue(getValueWidth(0.3),""))
        return result
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val result = mutableListOf<MutableList<BodyCellValue>>()
        // getBody is called only to count rows, so rows skipped there are also absent here and
        // both sides stay aligned.
        for (i in getBody().indices) {
            val tr = mutableListOf<BodyCellValue>()
            tr.add(BodyCellValue())
            result.add(tr)
        }
        return result
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val result = mutableListOf<MutableList<BodyCellValue>>()
        // Starting from "" means a first record whose pool is empty joins a group under bgIndex 1
        // and gets no title.
        var pool: String? = ""

        // The first titled group raises this to 2, the next to 3, and so on.
        var bgIndex = 1
        for (data in listData) {
            val tr = mutableListOf<BodyCellValue>()

            val poolKey = data.pool.uppercase(Locale.ROOT)
            // Rows that continue a group leave the pool cell without a value.
            if(poolKey == pool) {
                tr.add(BodyCellValue(BODY_BASIC, mapOf("bg_color" to bgIndex.toString())))
                tr.add(BodyCellValue(BODY_POOL, mapOf("bg_color" to bgIndex.toString()), bodyCellDefaultTextSize))
            } else {
                // Rows whose pool has no configured title are skipped
                val bettingPoolName = getBettingPoolTitle(poolKey) ?: continue
                bgIndex++
                tr.add(BodyCellValue(BODY_BASIC, mapOf("bg_color" to bgIndex.toString())))
                tr.add(BodyCellValue(
                    BODY_POOL,
                    mapOf(
                        "value" to bettingPoolName,
                        "bg_color" to bgIndex.toString()
                    ),
                    bodyCellDefaultTextSize
                ))
                // The pool is updated only for titled groups, so a record after a skipped pool is
                // compared with the last titled one.
                pool = poolKey
            }
            tr.add(BodyCellValue(
                BODY_GRAVITY_LEFT,
                mapOf(
                    "value" to data.hrno,
                    "bg_color" to bgIndex.toString()
                ),
                bodyCellDefaultTextSize,
            ))

            // Thousands separators are stripped, so "1,234.5" parses to 1234.5; text that does not
            // parse gives a blank cell.
            val dividend = data.dividend_text.replace(",","").toDoubleOrNull()
            tr.add(BodyCellValue(
                BODY_GRAVITY_RIGHT,
                mapOf(
                    "value" to (if(dividend != null) "${DividendDecFormat.format(dividend)} " else ""),
                    "bg_color" to bgIndex.toString(),
                    "padding" to "10",
                ),
                bodyCellDefaultTextSize
            ))

            result.add(tr)
        }
        return result
    }

    /**
     * Landscape shows the same table as portrait.
     */
    override fun getFirstHeaderLandscape() = getFirstHeader()
    override fun getHeaderLandscape() = getHeader()
    override fun getFirstBodyLandscape() = getFirstBody()
    override fun getBodyLandscape() = getBody()

    /**
     * Get betting pool title from the remote setting
     */
    private fun getBettingPoolTitle(bettingPool : String) = BasicConfigIns.config?.remoteSetting?.bettingPoolKeyToTitleMap?.get(bettingPool.uppercase(Locale.ROOT))
}
