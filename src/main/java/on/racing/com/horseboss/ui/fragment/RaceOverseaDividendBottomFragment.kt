/*
 * Turns a list of dividend details into a four-column table for the RaceTableFragment framework.
 * newInstance supplies the list, and onCreate sets the inherited heights. getBody builds one
 * coloured row per detail, grouped by pool. getFirstBody adds a matching blank frozen cell for
 * each row. The landscape methods reuse the portrait output.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.DividendDetail
import on.racing.com.horseboss.gson.OverseaDividend
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceOverseaDividendBottomFragment : RaceTableFragment(), CellType {
    var listData = ArrayList<DividendDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 0
        COLUMN_HEIGHT = 32
    }

    override fun getFirstHeader(): List<HeaderCellValue> {
        val firstHeaders = arrayListOf<HeaderCellValue>()
        firstHeaders.add(HeaderCellValue())
        return firstHeaders
    }

    override fun getHeader(): List<HeaderCellValue> {
        val headers = arrayListOf<HeaderCellValue>()
        val width = rowWidth
        headers.add(HeaderCellValue(10, ""))
        // The 10 subtracted here pays for the 10-wide spacer column, so the spacer and this column
        // together take the 20% share.
        headers.add(HeaderCellValue(getDp(width * 0.2) - 10, ""))
        headers.add(HeaderCellValue(getDp(width * 0.5), ""))
        headers.add(HeaderCellValue(getDp(width * 0.3), ""))
        return headers
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val firstBodies = arrayListOf<List<BodyCellValue>>()
        // getBody runs only to count rows, so the frozen column always has as many rows as the
        // body, skipped pools included.
        for (i in getBody().indices) {
            val firstBody = arrayListOf<BodyCellValue>()
            firstBody.add(BodyCellValue())
            firstBodies.add(firstBody)
        }
        return firstBodies
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val bodies = arrayListOf<List<BodyCellValue>>()
        // The index starts at 1 and is bumped on each new pool, so the first pool's rows use
        // colour 2 and the next pool's rows use colour 3.
        var colorIndex = 1
        var oldPool = ""
        for (i in listData.indices) {
            val body = arrayListOf<BodyCellValue>()
            val pool = listData[i].pool.uppercase()
            // Rows of the same pool share a background colour; the pool title is shown only on its first row
            if (pool == oldPool) {
                body.add(BodyCellValue(BODY_BASIC, mapOf("bg_color" to colorIndex.toString())))
                body.add(BodyCellValue(BODY_POOL, mapOf("bg_color" to colorIndex.toString())))
            } else {
                // A pool with no title is dropped: continue skips the row and leaves oldPool
                // unchanged, so every later row of that pool is skipped too.
                val title = getBettingPoolTitle(pool) ?: continue
                oldPool = pool
                colorIndex++
                body.add(BodyCellValue(BODY_BASIC, mapOf("bg_color" to colorIndex.toString())))
                body.add(BodyCellValue(BODY_POOL, mapOf("value" to title, "bg_color" to colorIndex.toString())))
            }
            body.add(BodyCellValue(BODY_GRAVITY_LEFT, mapOf("value" to listData[i].hrno, "bg_color" to colorIndex.toString())))
            // Commas are stripped before parsing, so "1,234.5" becomes 1234.5; text that won't
            // parse leaves the cell empty.
            val value = listData[i].dividend.replace(",", "").toDoubleOrNull()
            body.add(BodyCellValue(BODY_GRAVITY_RIGHT, mapOf("value" to (if (value != null) DividendDecFormat.format(value) else ""), "bg_color" to colorIndex.toString(), "padding" to "10")))
            bodies.add(body)
        }
        return bodies
    }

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

    private fun getBettingPoolTitle(key: String): String? {
        // Any null along the config chain returns null, and the caller then skips the row.
        return BasicConfigIns.config?.remoteSetting?.bettingPoolKeyToTitleMap?.get(key.uppercase())
    }

    companion object {
        fun newInstance(list: OverseaDividend): RaceOverseaDividendBottomFragment {
            val fragment = RaceOverseaDividendBottomFragment()
            // A fragment made without this method starts with an empty list and shows no rows.
            fragment.listData = list.details
            return fragment
        }
    }
}
