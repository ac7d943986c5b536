/*
 * Draws one header cell of a race table from a HeaderCellValue, whose type picks the colours, sort
 * icon, layout and click behaviour. Cells are reused, so bindHeader always starts with resetCell.
 * The first resetCell call records the inflated view's layout params, sort icon visibility and
 * padding, and later calls put them back before a type applies its own changes. A first when
 * styles the cell by type, a second sets the content gravity, and text and size are applied last
 * for every type.
 */
package on.racing.com.horseboss.ui.tablecell

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

/**
 * The nullable activity is force-unwrapped when passed to the superclass, so constructing with
 * null throws.
 */
class RaceTableHeaderCell(context: FragmentActivity?) : RaceTableCell(context!!), TableFixHeaderAdapter.HeaderBinder<HeaderCellValue>,
    CellType {

    init {
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_header, this, true)
    }

    /**
     * The first resetCell call sets this flag. Until then, the default fields below hold no
     * recorded state and nothing is restored.
     */
    private var defaultsSaved = false
    private var defaultTxtValParams: ViewGroup.LayoutParams? = null
    private var defaultLayoutParams: ViewGroup.LayoutParams? = null
    private var defaultSortingVisibility = View.GONE
    /**
     * Holds left, top, right and bottom padding in that order, matching setPadding's arguments on
     * restore.
     */
    private val defaultPadding = IntArray(4)

    /**
     * Returns txtVal2 to its hidden, unstyled state, so a cell last bound as
     * HEADER_MATCH_GRAVITY_LEFT shows only txtVal on its next bind. Also restores the sort icon,
     * click listener, padding and layout params the cell had before its first bind.
     */
    override fun resetCell() {
        // The first call runs at the start of the first bind, before any type has changed the
        // view, so the values captured here are the inflated defaults. That same call restores
        // nothing.
        if (!defaultsSaved) {
            defaultTxtValParams = txtVal.layoutParams
            defaultLayoutParams = layout.layoutParams
            defaultSortingVisibility = imgSorting.visibility
            defaultPadding[0] = paddingLeft
            defaultPadding[1] = paddingTop
            defaultPadding[2] = paddingRight
            defaultPadding[3] = paddingBottom
            defaultsSaved = true
        } else {
            // Layout params are restored by reference. HEADER_DARK and HEADER_DATABASE install new
            // params objects rather than editing these, so the saved ones stay unchanged.
            defaultTxtValParams?.let { txtVal.layoutParams = it }
            defaultLayoutParams?.let { layout.layoutParams = it }
            imgSorting.visibility = defaultSortingVisibility
            setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3])
        }
        // Only the sorting types attach a listener. Clearing it here stops a reused cell from
        // firing an old sortingCallback.
        setOnClickListener(null)
        isClickable = false
        txtVal.visibility = View.VISIBLE
        txtVal2.apply {
            visibility = View.GONE
            text = ""
            setTextColor(Color.BLACK)
            setTypeface(null, Typeface.NORMAL)
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
        }
    }

    override fun bindHeader(value: HeaderCellValue, column: Int) {
        resetCell()

        when (value.type) {
            HEADER_EMPTY -> {
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_light_bg))
            }
            HEADER_LINE -> {
                txtVal.setTextColor(Color.WHITE)
                setBackgroundColor(Color.WHITE)
            }
            HEADER_SUB_TITLE -> {
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_sub_header_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_sub_header_bg))
            }
            HEADER_DARK -> {
                // txtVal fills the cell and takes the dark colour. The padding of getPixels(1) on
                // the top, right and bottom lets the frame colour set on the cell show as a border
                // on those three sides.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.gravity = Gravity.CENTER
                txtVal.layoutParams = layoutParams
                txtVal.setTextColor(Color.WHITE)
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_dark_bg))
                setPadding(0, getPixels(1), getPixels(1), getPixels(1))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
            }
            HEADER_SORTING -> {
                imgSorting.visibility = View.VISIBLE
                // A missing "sorting" entry becomes "" and falls to the else branch. So "0" shows
                // the off icon, "2" shows the up icon, and "1", "" or any other value shows the
                // down-on icon.
                when (value.value("sorting") ?: "") {
                    "0" -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_smartmoney_sorting_down_off)
                    }
                    "2" -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_sorting_up_on)
                    }
                    else -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_sorting_down_on)
                    }
                }

                txtVal?.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_header_text))

                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_header_bg))
                // The lambda captures the value bound now. Tapping calls that value's
                // sortingCallback until resetCell clears the listener on the next bind.
                setOnClickListener { value.sortingCallback() }
            }
            HEADER_DATABASE -> {
                imgSorting.visibility = View.VISIBLE
                when (value.value("sorting") ?: "") {
                    "0" -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_smartmoney_sorting_down_off)
                    }
                    "2" -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_sorting_up_on)
                    }
                    else -> {
                        imgSorting.setImageResource(R.drawable.cell_race_table_sorting_down_on)
                    }
                }
                // Replaces the content layout's params with a full-width strip of height
                // getPixels(17.5f), pinned to the bottom of the parent RelativeLayout. resetCell
                // puts the saved params back.
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPixels(17.5f))
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layout.layoutParams = layoutParams

                txtVal?.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_header_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_database_sub_header_bg))
                setOnClickListener { value.sortingCallback() }
            }
            HEADER_STARTER -> {
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_header_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_header_bg))
            }
            HEADER_MATCH_GRAVITY_LEFT -> {
                // This type shows txtVal2, with left padding, instead of txtVal. txtVal still gets
                // its text and size at the end but stays hidden.
                txtVal.visibility = View.GONE
                txtVal2.visibility = View.VISIBLE
                txtVal2.text = value.value
                txtVal2.setPadding(App.instance.getPixels(12f), 0, 0, 0)
                txtVal2.setTextColor(ContextCompat.getColor(txtVal2.context, R.color.cell_race_table_header_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_header_bg))
            }

            else -> {
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_header_text))
                setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_header_bg))
            }
        }

        // HEADER_GRAVITY_LEFT and HEADER_GRAVITY_RIGHT fall to the else branch of the first when,
        // so they take the default header colours and differ only in alignment here. All other
        // types, including HEADER_MATCH_GRAVITY_LEFT, are centred.
        when (value.type) {
            HEADER_GRAVITY_LEFT -> {
                layout.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            HEADER_GRAVITY_RIGHT -> {
                layout.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }
            else -> {
                layout.gravity = Gravity.CENTER
            }
        }

        txtVal.text = value.value
        // The size goes through getSp and is set on every bind, so a reused cell never keeps its
        // previous size.
        txtVal.textSize = getSp(value.textSize)
    }
}
