/*
 * Builds the first header row of a pro race table by adding one child view per ProHeaderCellValue,
 * in list order, and choosing each child's layout by the entry's type. Sorting entries show one of
 * three sort icons and run the entry's sortingCallback when clicked. Empty entries colour
 * themselves and the whole row. Double and forecast entries only set the text size of their two
 * text views. Any other type gets a plain header cell, and the last sorting or plain cell may show
 * a separator line.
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
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceTableFirstHeaderCell(context: FragmentActivity) : ProRaceTableCell(context),
    CellType, TableFixHeaderAdapter.FirstHeaderBinder<MutableList<ProHeaderCellValue>> {

    /**
     * This layout is attached as children of the row, but bindFirstHeader begins with
     * removeAllViews, so those children stay only until the first bind.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.cell_race_table_basic, this, true)
    }

    override fun bindFirstHeader(listValue: MutableList<ProHeaderCellValue>) {
        // Clearing first keeps repeated binds from stacking cells on top of old ones; an empty
        // list leaves the row with no children.
        removeAllViews()
        (0 until listValue.size).forEach { index ->
            when (listValue[index].type) {
                HEADER_PRO_SORTING -> {
                    val view = getCell(
                        R.layout.cell_race_table_pro_first_header_sorting,
                        listValue[index].width,
                        listValue[index].value, listValue[index].textSize
                    )
                    // Only the last entry can show the separator, and only when its width is
                    // positive; with three entries, index 2 qualifies because 2 + 1 == 3.
                    if (index + 1 == listValue.size) {
                        if (listValue[index].width > 0)
                            view.findViewById<View>(R.id.speratorLine).visibility = View.VISIBLE
                    }

                    // "0" selects the off icon and "2" the up-on icon; any other result falls to
                    // the down-on icon.
                    when (listValue[index].value("sorting")) {
                        "0" -> {
                            view.findViewById<ImageView>(R.id.imgSorting)
                                .setImageResource(R.drawable.cell_race_table_sorting_down_off)
                        }
                        "2" -> {
                            view.findViewById<ImageView>(R.id.imgSorting)
                                .setImageResource(R.drawable.pro_cell_race_table_sorting_up_on)
                        }
                        else -> {
                            view.findViewById<ImageView>(R.id.imgSorting)
                                .setImageResource(R.drawable.pro_cell_race_table_sorting_down_on)
                        }
                    }
                    // The listener is set on the whole cell, not just the icon, so a click
                    // anywhere in it runs the entry's callback.
                    view.setOnClickListener {
                        listValue[index].sortingCallback.invoke()
                    }
                    addView(view)
                }
                HEADER_EMPTY -> {
                    val view = getCell(
                        R.layout.cell_race_table_pro_first_header_empty,
                        listValue[index].width,
                        listValue[index].value, listValue[index].textSize
                    )
                    // The same colour goes on the cell, then its txtVal, then the row itself.
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cell_race_table_pro_odds_light_frame_bg
                        )
                    )
                    view.findViewById<CusTranslateTextView>(R.id.txtVal)
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.cell_race_table_pro_odds_light_frame_bg
                            )
                        )
                    // This padding and the background below are set on the row, not on the cell,
                    // so one empty entry changes the frame of the whole row. Padding is
                    // getPixels(1) on left, right and bottom and zero on top, and removeAllViews
                    // on a later bind does not undo it.
                    setPadding(getPixels(1), 0, getPixels(1), getPixels(1))
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.cell_race_table_pro_odds_light_frame_bg
                        )
                    )
                    addView(view)
                }
                HEADER_DOUBLE -> {
                    // This branch passes -1 as the width and no value; of the entry, only its
                    // textSize is read.
                    val view = getCell(R.layout.cell_pro_race_table_first_header_double, -1)
                    view.findViewById<CusTranslateTextView>(R.id.txtCheckpointA)
                        .setTextSize(listValue[index].textSize)
                    view.findViewById<CusTranslateTextView>(R.id.txtCheckpointB)
                        .setTextSize(listValue[index].textSize)
                    addView(view)
                }
                HEADER_FORECAST -> {
                    // Like the double header, only the entry's textSize reaches the two horse text
                    // views.
                    val view = getCell(R.layout.cell_pro_race_table_first_header_forecast, -1)
                    view.findViewById<CusTranslateTextView>(R.id.txtFirstHorse)
                        .setTextSize(listValue[index].textSize)
                    view.findViewById<CusTranslateTextView>(R.id.txtSecondHorse)
                        .setTextSize(listValue[index].textSize)
                    addView(view)
                }
                else -> {
                    // Fallback for every type not matched above, built from the entry's width,
                    // value and text size.
                    val view = getCell(
                        R.layout.cell_race_table_pro_first_header,
                        listValue[index].width,
                        listValue[index].value, listValue[index].textSize
                    )
                    // Same last-entry separator rule as in the sorting branch.
                    if (index + 1 == listValue.size) {
                        if (listValue[index].width > 0)
                            view.findViewById<View>(R.id.speratorLine).visibility = View.VISIBLE
                    }
                    addView(view)
                }
            }
        }

    }
}
