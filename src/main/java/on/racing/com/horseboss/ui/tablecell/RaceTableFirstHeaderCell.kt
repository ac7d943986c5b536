/*
 * Builds the fixed top-left header cell of a race table from a list of header values, rebuilding
 * its children on every bind. Each value's type picks a layout. Double and forecast layouts only
 * get their text sizes set. Sorting and default entries are built from their width, value and text
 * size, and the empty type just recolours the cell. Sorting entries show an icon for their sort
 * status and run their own callback when tapped.
 */
package on.racing.com.horseboss.ui.tablecell

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceTableFirstHeaderCell(context: FragmentActivity) : RaceTableCell(context), CellType, TableFixHeaderAdapter.FirstHeaderBinder<List<HeaderCellValue>> {

    /**
     * The basic layout inflated here is removed by removeAllViews on the first bind, so only the
     * per-entry views remain after binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_basic, this, true)
    }

    override fun bindFirstHeader(listValue: List<HeaderCellValue>) {
        // Clears the previous bind's children so that rebinding a recycled cell does not stack
        // views.
        removeAllViews()

        for (position in listValue.indices) {

            when (listValue[position].type) {
                HEADER_DOUBLE -> {
                    val view = getCell(R.layout.cell_race_table_first_header_double, -1)
                    view.findViewById<CusTranslateTextView>(R.id.txtCheckpointA).textSize = listValue[position].textSize
                    view.findViewById<CusTranslateTextView>(R.id.txtCheckpointB).textSize = listValue[position].textSize
                    addView(view)
                }
                HEADER_FORECAST -> {
                    val view = getCell(R.layout.cell_race_table_first_header_forecast, -1)
                    view.findViewById<CusTranslateTextView>(R.id.txtFirstHorse).textSize = listValue[position].textSize
                    view.findViewById<CusTranslateTextView>(R.id.txtSecondHorse).textSize = listValue[position].textSize
                    addView(view)
                }
                // Adds no child; it only colours the whole cell. A later default entry in the same
                // list replaces this colour because both set the same background.
                HEADER_EMPTY -> setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_light_bg))
                HEADER_SORTING -> {
                    val view = getCell(R.layout.cell_race_table_first_header_sorting, listValue[position].width, listValue[position].value, listValue[position].textSize)
                    // The separator shows only after the last entry and only when that entry's
                    // width is positive. For example, in a list of three, only index 2 with width
                    // 80 shows it.
                    if (position + 1 == listValue.size && listValue[position].width > 0)
                        view.findViewById<View>(R.id.speratorLine).visibility = View.VISIBLE

                    val sortStatus = listValue[position].value("sorting")

                    // Status "0" shows the inactive icon, "2" the ascending icon, and any other
                    // value the active descending icon.
                    if(sortStatus == "0"){
                        view.findViewById<ImageView>(R.id.imgSorting).setImageResource( R.drawable.cell_race_table_smartmoney_sorting_down_off )
                    }else if(sortStatus == "2"){
                        view.findViewById<ImageView>(R.id.imgSorting).setImageResource( R.drawable.cell_race_table_sorting_up_on )
                    }else{
                        view.findViewById<ImageView>(R.id.imgSorting).setImageResource( R.drawable.cell_race_table_sorting_down_on )
                    }


                    // Each listener captures its own position, so a tap runs only that entry's
                    // callback.
                    view.setOnClickListener { listValue[position].sortingCallback.invoke() }
                    addView(view)
                }
                else -> {
                    val view = getCell(R.layout.cell_race_table_first_header, listValue[position].width, listValue[position].value, listValue[position].textSize)

                    // This colours the whole cell rather than the child view, so it is reapplied
                    // for every default entry.
                    setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_header_bg))


                    if (position + 1 == listValue.size && listValue[position].width > 0)
                        view.findViewById<View>(R.id.speratorLine).visibility = View.VISIBLE

                    addView(view)
                }
            }

        }
    }
}
