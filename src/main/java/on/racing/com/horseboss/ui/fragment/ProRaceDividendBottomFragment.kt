/*
 * Builds a four-column dividend table for a pro race screen from the first ProDividend in
 * listData, supplying rows and headers to the ProRaceTableFragment base through its overrides.
 * getBody turns each dividend entry into a row with a colour marker, pool title, hrno and amount,
 * and consecutive entries of one pool share a colour index. getFirstBody mirrors that row count
 * with empty rows, and the landscape overrides return the portrait results unchanged. listData is
 * set by newInstance and read each time the table asks for content.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.gson.ProDividend
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceDividendBottomFragment : ProRaceTableFragment(), CellType {

    var listData: ArrayList<ProDividend> = ArrayList()

    /**
     * Sets the base class's layout sizes before its table is built: a zero-height header and rows
     * of height 32.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HEADER_HEIGHT = 0
        COLUMN_HEIGHT = 32
    }

    companion object {
        /**
         * The list is stored straight into the field; no arguments bundle is used.
         */
        fun newInstance(list: ArrayList<ProDividend>): ProRaceDividendBottomFragment {
            return ProRaceDividendBottomFragment().also {
                it.listData = list
            }
        }
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val header = mutableListOf<ProHeaderCellValue>()
        val rowWidth = getRowWidth()

        header.add(ProHeaderCellValue(10, ""))
        // The fixed 10 at the front is taken back out of the second column, so the first two
        // columns together equal the 20% share; with rowWidth 400 the widths are 10, getDp(80)-10,
        // getDp(200) and getDp(120).
        header.add(ProHeaderCellValue(getDp(rowWidth * 0.2) - 10, ""))
        header.add(ProHeaderCellValue(getDp(rowWidth * 0.5), ""))
        header.add(ProHeaderCellValue(getDp(rowWidth * 0.3), ""))

        return header

    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val body = mutableListOf<List<BodyCellValue>>()

        if (listData.size >= 1) {
            // One empty row is added for each row of the body.
            for (i in getBody().indices) {
                val items = mutableListOf<BodyCellValue>()
                body.add(items)
            }
        }

        return body
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val body = mutableListOf<List<BodyCellValue>>()

        if (listData.size >= 1) {
            // Only the first ProDividend is shown; any further entries in listData are ignored.
            val item = listData[0]
            val itemDividends = item.dividend
            var pool = ""
            // Starts at 1 and is raised before each new titled group, so groups get 2, 3, and so
            // on; pools WIN, WIN, PLA give indices 2, 2, 3.
            var colorIndex = 1
            for (i in itemDividends.indices) {
                val items = mutableListOf<BodyCellValue>()
                // Upper-casing makes the group comparison ignore case.
                val upperPool = itemDividends[i].pool.uppercase()
                // The pool title is shown only on the first row of each pool group;
                // rows of pools without a configured title are skipped.
                if (upperPool != pool) {
                    val poolTitle = getBettingPoolTitle(upperPool)
                    poolTitle?.let {
                        // An untitled pool neither raises the index nor updates pool. If it sits
                        // between two runs of one titled pool, the later run is treated as a
                        // continuation of the earlier group with no new title.
                        colorIndex += 1

                        items.add(
                            BodyCellValue(
                                BODY_BASIC,
                                mapOf(
                                    "bg_color" to colorIndex.toString()
                                )
                            )
                        )

                        items.add(
                            BodyCellValue(
                                BODY_POOL, mapOf(
                                    "value" to poolTitle,
                                    "bg_color" to colorIndex.toString()
                                ), getBodyCellDefaultTextSize()
                            )
                        )
                        pool = upperPool
                    } ?: continue
                } else {
                    // Continuation rows get an empty pool cell in the group's colour.
                    items.add(
                        BodyCellValue(
                            BODY_BASIC,
                            mapOf(
                                "bg_color" to colorIndex.toString()
                            )
                        )
                    )

                    items.add(
                        BodyCellValue(
                            BODY_POOL, mapOf(
                                "bg_color" to colorIndex.toString()
                            ), getBodyCellDefaultTextSize()
                        )
                    )
                }

                items.add(
                    BodyCellValue(
                        BODY_GRAVITY_LEFT, mapOf(
                            "value" to itemDividends[i].hrno,
                            "bg_color" to colorIndex.toString()
                        ), getBodyCellDefaultTextSize()
                    )
                )
                // Thousands separators are stripped before parsing, so "1,234.5" becomes 1234.5;
                // text that does not parse leaves the amount cell empty.
                val dividend = itemDividends[i].dividend_text.replace(",", "").toDoubleOrNull()
                items.add(
                    BodyCellValue(
                        BODY_GRAVITY_RIGHT, mapOf(
                            "value" to (dividend?.let { DividendDecFormat.format(dividend) }
                                ?: ""),
                            "bg_color" to colorIndex.toString(),
                            "padding" to "10"
                        ), getBodyCellDefaultTextSize()
                    )
                )

                body.add(items)
            }
        }
        return body
    }

    /**
     * Each landscape override reuses its portrait counterpart.
     */
    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        return getProHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

    /**
     * Returns null when the config, remote setting or map is absent, or when the upper-cased key
     * has no entry.
     */
    private fun getBettingPoolTitle(key: String): String? {
        return BasicConfigIns.config?.remoteSetting?.bettingPoolKeyToTitleMap?.let {
            return it[key.uppercase()]
        }
    }

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val header = mutableListOf<ProHeaderCellValue>()

        // One default header cell is used for the first-column header.
        header.add(ProHeaderCellValue())

        return header
    }
}
