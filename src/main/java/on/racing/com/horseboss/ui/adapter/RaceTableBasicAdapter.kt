/*
 * Supplies a fixed-header race table with its cell views, column widths and row heights,
 * converting dp values to pixels with the screen density. setHeaderValue stores the header cells
 * and rebuilds the width list that getHeaderWidths returns, and setBodyValue stores the body rows.
 * The table then calls the inflate methods for cells and the height getters for each row.
 * isSection marks the closing separator row.
 */
package on.racing.com.horseboss.ui.adapter

import androidx.fragment.app.FragmentActivity
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.ui.tablecell.RaceTableBodyCell
import on.racing.com.horseboss.ui.tablecell.RaceTableFirstBodyCell
import on.racing.com.horseboss.ui.tablecell.RaceTableFirstHeaderCell
import on.racing.com.horseboss.ui.tablecell.RaceTableHeaderCell
import on.racing.com.horseboss.ui.tablecell.RaceTableSectionCell
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

open class RaceTableBasicAdapter(
    val context: FragmentActivity?, val HEADER_HEIGHT: Int,
    val COLUMN_HEIGHT: Int,
) : TableFixHeaderAdapter(context) {

    /**
     * Pixel widths: the summed frozen first column comes first, then one entry per header cell.
     */
    val listColumnWidths: MutableList<Int> = ArrayList()
    /**
     * Read once at construction, so the context must be non-null when the adapter is created.
     */
    val DENSITY = context!!.resources.displayMetrics.density
    val BOTTOM_LINE_HEIGHT = 10

    fun setHeaderValue(
        listFirstHeader: List<HeaderCellValue>,
        listHeader: List<HeaderCellValue>
    ) {
        this.setFirstHeader(listFirstHeader)
        this.setHeader(listHeader)
        // Cleared before rebuilding, so a second setHeaderValue call replaces the widths instead
        // of adding to the old ones.
        this.listColumnWidths?.clear()
        var firstHeaderWidth = 0
        val firstHeaderSize = listFirstHeader.size

        // Each first-header width is truncated after scaling, and the results are summed into one
        // frozen column, e.g. 50 and 25 dp at density 2 give 100 + 50 = 150 px.
        for (i in 0 until firstHeaderSize) {
            firstHeaderWidth += (listFirstHeader[i].width * DENSITY).toInt()
        }

        this.listColumnWidths.add(firstHeaderWidth)
        val headerSize = listHeader.size
        for (i in 0 until headerSize) {
            this.listColumnWidths.add((listHeader[i].width * DENSITY).toInt())
        }
    }

    fun setBodyValue(
        listFirstBody: List<List<BodyCellValue>>,
        listBody: List<List<BodyCellValue>>
    ) {

        this.setFirstBody(listFirstBody)
        this.setBody(listBody)
        // Sections are taken from the first-column rows, not from the scrollable body.
        this.setSection(listFirstBody)

    }

    override fun inflateFirstHeader(): RaceTableFirstHeaderCell {
        return RaceTableFirstHeaderCell(context!!)

    }

    override fun inflateHeader(): RaceTableHeaderCell {
        return RaceTableHeaderCell(context)
    }

    override fun inflateFirstBody(): RaceTableFirstBodyCell {
        return RaceTableFirstBodyCell(context!!)
    }

    override fun inflateBody(): RaceTableBodyCell {
        return RaceTableBodyCell(context!!)
    }

    override fun inflateSection(): RaceTableSectionCell {
        return RaceTableSectionCell(context)
    }

    override fun getHeaderWidths(): List<Int> {
        return listColumnWidths

    }

    override fun getHeaderHeight(): Int {
        return Math.round(HEADER_HEIGHT * DENSITY)
    }

    override fun getBodyHeight(): Int {
        // Example: a 30 dp row at density 3 becomes 90 px.
        return Math.round(COLUMN_HEIGHT * DENSITY)

    }

    override fun getSectionHeight(): Int {
        // Tables of zero or one row get no separator; otherwise it is 10 dp rounded, e.g. 26.25
        // becomes 26 px at density 2.625.
        return if (rowCount > 1) Math.round(BOTTOM_LINE_HEIGHT * DENSITY) else 0
    }

    // The last row is a section when it has no cells
    open override fun isSection(listBody: List<*>, row: Int): Boolean {
        // Example: among three rows only row 2 can be a section, and only when it holds no cells.
        return row + 1 == listBody.size && (listBody[row] as List<*>).size == 0
    }
}
