/*
 * Renders one header cell of a fixed-header race table by inflating a header layout into itself
 * and restyling that layout on each bind. bindHeader reads the value's type to choose the sort
 * icon, background and text styling, then alignment, text and a click handler. The type is checked
 * in two separate chains, one for look and one for alignment. A type matched only by the alignment
 * chain therefore gets the default look from the first chain.
 */
package on.racing.com.horseboss.ui.tablecell

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceTableHeaderCell(context: FragmentActivity?) : ProRaceTableCell(context!!),
    TableFixHeaderAdapter.HeaderBinder<ProHeaderCellValue>,
    CellType {
    /**
     * Passing this with attachToRoot true makes the inflated header layout a child of the cell
     * before any bind runs.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_pro_header, this, true)
    }

    override fun bindHeader(value: ProHeaderCellValue, column: Int) {
        val type = value.type
        if (type == HEADER_PRO_SORTING) {
            imgSorting.visibility = View.VISIBLE
            // The "sorting" entry picks the icon: "0" shows the down-off drawable, "2" the up-on
            // drawable, and any other value the down-on drawable.
            val sorting: String = value.value("sorting")
            if (sorting == "0") {
                imgSorting.setImageResource(R.drawable.cell_race_table_sorting_down_off)
            } else if (sorting == "2") {
                imgSorting.setImageResource(R.drawable.pro_cell_race_table_sorting_up_on)
            } else {
                imgSorting.setImageResource(R.drawable.pro_cell_race_table_sorting_down_on)
            }
            setBackgroundColor(ContextCompat.getColor(context!!, R.color.cell_race_table_pro_header_bg))
        } else if (type == HEADER_LINE) {
            imgSorting.visibility = View.GONE
            setBackgroundColor(Color.WHITE)
        } else if (type == HEADER_EMPTY) {
            imgSorting.visibility = View.GONE
            setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.cell_race_table_pro_odds_light_frame_bg
                )
            )
        } else if (type == HEADER_DARK) {
            imgSorting.visibility = View.GONE
            // Dark headers stretch the text to fill the cell and centre it, so its dark background
            // covers the whole inner area.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            txtVal.textSize = value.textSize
            txtVal.layoutParams = params
            txtVal.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.cell_race_table_pro_odds_dark_frame_bg
                )
            )
            // With one pixel of padding on the top, right and bottom, the frame background set
            // next shows as a thin border around the dark text.
            setPadding(0, this.getPixels(1), this.getPixels(1), this.getPixels(1))
            setBackgroundColor(ContextCompat.getColor(context!!, R.color.cell_race_table_frame_bg))
        } else if (type == HEADER_SUB_TITLE) {
            imgSorting.visibility = View.GONE
            txtVal.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.cell_pro_race_table_sub_header_text
                )
            )
            setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.cell_pro_race_table_sub_header_bg
                )
            )
        } else {
            imgSorting.visibility = View.GONE
            setBackgroundColor(ContextCompat.getColor(context!!, R.color.cell_race_table_pro_header_bg))
        }
        // This chain runs apart from the one above, so only these two types change alignment and
        // every other type is centred.
        if (type == HEADER_GRAVITY_LEFT) {
            this.layout.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else if (type == HEADER_GRAVITY_RIGHT) {
            this.layout.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        } else {
            this.layout.gravity = Gravity.CENTER
        }
        this.txtVal.text = value.value
        // The listener is replaced on each bind, so a reused cell calls only the callback of the
        // value it last showed, whatever the header type.
        setOnClickListener { value.sortingCallback.invoke() }
    }
}
