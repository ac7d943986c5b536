/*
 * Binds the section cells of a race table. The background colour is set once at construction, and
 * each bind only toggles visibility by row, ignoring the values and the column.
 */
package on.racing.com.horseboss.ui.tablecell

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter

import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue

class RaceTableSectionCell(context: FragmentActivity?) : RaceTableCell(context!!), TableFixHeaderAdapter.SectionBinder<List<BodyCellValue>> {

    init {
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_basic, this, true)
        // The colour is set here, not in bindSection, so every bind keeps the same section colour.
        setBackgroundColor(ContextCompat.getColor(context!!, R.color.cell_race_table_section_bg))
    }

    override fun bindSection(listValue: List<BodyCellValue>, row: Int, column: Int) {
        // Only rows at or below 0 are hidden. Binding any other row makes the cell visible.
        visibility = if (row <= 0) View.INVISIBLE else View.VISIBLE
    }

}
