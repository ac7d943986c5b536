/*
 * Builds the fixed first-column cells of a race table by turning a list of BodyCellValue entries
 * into child views of this cell. The table adapter calls bindFirstBody for each row, which clears
 * the previous children, restores the starting padding and row background, and then, for each
 * entry, picks a layout and styling from the entry's type. Some entry types also change the
 * container itself, through its padding, background or row colour, so later entries in the same
 * list can override what earlier ones set. Two private helpers fill in the win-count views shared
 * by the jockey and stable match layouts.
 */
package on.racing.com.horseboss.ui.tablecell

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import miguelbcr.ui.tableFixHeadesWrapper.TableFixHeaderAdapter
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType

/**
 * Works as a recycled table cell, so every bind must undo whatever the previous row changed on the
 * container.
 */
class RaceTableFirstBodyCell(context: FragmentActivity) : RaceTableCell(context), CellType, TableFixHeaderAdapter.FirstBodyBinder<MutableList<BodyCellValue>> {
    init {

        // Attaches the basic layout to this view, but the first bindFirstBody call removes it
        // again through removeAllViews.
        LayoutInflater.from(context).inflate(R.layout.cell_race_table_basic, this, true)
    }

    /**
     * These are read after the init block runs, so they hold the padding the view had before any
     * bind; bindFirstBody restores them because the BODY_DARK and BODY_LIGHT branches shrink the
     * padding to a thin frame.
     */
    private val basePaddingLeft = paddingLeft
    private val basePaddingTop = paddingTop
    private val basePaddingRight = paddingRight
    private val basePaddingBottom = paddingBottom

    /**
     * Adds at most one child per entry, in list order; BODY_EMPTY adds none. Container-level
     * settings such as padding, background and row colour are last-write-wins, so the final entry
     * that sets one decides it.
     */
    override fun bindFirstBody(listValue: MutableList<BodyCellValue>, row: Int) {
        // Clears views left by the previous row so that children don't pile up when the cell is
        // reused.
        removeAllViews()
        setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom)
        // Sets the row-based background first, so that entry branches that set a background or
        // call this again with their own colour can override it.
        setFirstBodyBackgroundColor(row)
        (0 until listValue.size).forEach { i ->
            val c: View
            when (listValue[i].type) {
                // Adds no child view and only repaints the whole container in the light colour,
                // replacing the row colour set above.
                BODY_EMPTY -> {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_light_bg))
                }
                BODY_HRNUM -> {
                    c = getCell(R.layout.cell_race_table_first_body_hrnum, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    val withdraw = c.findViewById<ImageView>(R.id.withdraw)
                    // The flag is upper-cased before it is compared, so "t" and "T" both show the
                    // withdraw marker; any other value, including empty, hides it.
                    withdraw.visibility = if (listValue[i].value("withdraw").uppercase(Locale.getDefault()) == "T") View.VISIBLE else View.GONE
                    addView(c)
                }
                BODY_HRNAME -> {
                    addView(getCell(R.layout.cell_race_table_first_body_hrname, listValue[i].width, listValue[i].value, listValue[i].textSize))
                }
                BODY_JOCK_HRNAME -> {
                    initJockMatchHrnameCell(listValue[i])
                }
                BODY_DATABASE_HRNAME -> {
                    c = getCell(R.layout.cell_race_table_database_first_body_hrname, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    val highlight = listValue[i].value("highlight").uppercase(Locale.getDefault()) == "T"
                    if (highlight) {
                        c.findViewById<ImageView>(R.id.imgVal).visibility = View.VISIBLE
                        c.findViewById<CusTranslateTextView>(R.id.txtVal).setTextColor(Color.WHITE)
                    }
                    addView(c)
                }
                // Uses the same layout as BODY_DATABASE_HRNAME, but when highlighted it also
                // resizes the image to getPixels(65) by getPixels(25), fits it to centre, and
                // centres it in its RelativeLayout parent.
                BODY_DATABASE_OVERSEA_HRNAME -> {
                    c = getCell(R.layout.cell_race_table_database_first_body_hrname, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    val highlight = listValue[i].value("highlight").uppercase(Locale.getDefault()) == "T"
                    if (highlight) {
                        val v = c.findViewById<ImageView>(R.id.imgVal)
                        v.visibility = View.VISIBLE
                        v.scaleType = ImageView.ScaleType.FIT_CENTER
                        c.findViewById<CusTranslateTextView>(R.id.txtVal).setTextColor(Color.WHITE)
                        val rp = RelativeLayout.LayoutParams(getPixels(65), getPixels(25))
                        rp.addRule(RelativeLayout.CENTER_IN_PARENT)
                        v.layoutParams = rp
                    }
                    addView(c)
                }
                BODY_MATCH_STABLE -> {
                    c = getCell(R.layout.cell_race_table_first_body, listValue[i].width, listValue[i].value("stable_name"))
                    c.findViewById<CusTranslateTextView>(R.id.txtVal).setTypeface(null, Typeface.BOLD)
                    // bg_color must parse as an Int to replace the row colour; an empty or
                    // non-numeric value keeps the colour picked from the row index.
                    if (listValue[i].value("bg_color").toIntOrNull() != null)
                        setFirstBodyBackgroundColor(listValue[i].value("bg_color").toInt())
                    addView(c)
                }
                BODY_STAB_MATCH_STABLE -> {
                    initStabMatchCell(listValue[i])
                }
                BODY_DARK -> {
                    c = getCell(R.layout.cell_race_table_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    c.findViewById<CusTranslateTextView>(R.id.txtVal).run {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(ContextCompat.getColor(this@RaceTableFirstBodyCell.context, R.color.cell_race_table_dark_bg))
                    }
                    // Padding of 1 on the left, right and bottom but none on top lets the
                    // frame-coloured container background show around the text as a border that is
                    // open at the top.
                    setPadding(getPixels(1), 0, getPixels(1), getPixels(1))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
                    addView(c)
                }
                BODY_LIGHT -> {
                    c = getCell(R.layout.cell_race_table_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    c.findViewById<CusTranslateTextView>(R.id.txtVal).run {
                        setTextColor(Color.BLACK)
                        setBackgroundColor(ContextCompat.getColor(this@RaceTableFirstBodyCell.context, R.color.cell_race_table_light_bg))
                    }
                    setPadding(getPixels(1), 0, getPixels(1), getPixels(1))
                    setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
                    addView(c)
                }
                BODY_EXPONENT -> {
                    c = getCell(R.layout.cell_race_table_first_body_winrate, listValue[i].width)
                    c.findViewById<ImageView>(R.id.imgItem).run {
                        visibility = View.VISIBLE
                        // value.toInt() truncates, so 3.9 becomes 3 and gives win_rate_3. A result
                        // of 1 gives rate_5, 4 gives rate_2 and 5 or more gives rate_1, while 0 or
                        // a negative number such as 0.5 (truncated to 0) falls to else and gives
                        // rate_5.
                        val value = listValue[i].value.toString().toDoubleOrNull()
                        if (value != null) {
                            when (value.toInt()) {
                                1 -> { setImageResource(R.drawable.cell_race_table_cal_win_rate_5) }
                                2 -> { setImageResource(R.drawable.cell_race_table_cal_win_rate_4) }
                                3 -> { setImageResource(R.drawable.cell_race_table_cal_win_rate_3) }
                                4 -> { setImageResource(R.drawable.cell_race_table_cal_win_rate_2) }
                                in 5..Int.MAX_VALUE -> { setImageResource(R.drawable.cell_race_table_cal_win_rate_1) }
                                else -> {setImageResource(R.drawable.cell_race_table_cal_win_rate_5)}
                            }
                        } else {
                            // A non-numeric value clears the image, but the view stays visible.
                            setImageResource(0)
                        }
                    }

                    addView(c)
                }
                BODY_DATABASE_BRACKET -> {
                    c = getCell(R.layout.cell_race_table_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    c.findViewById<CusTranslateTextView>(R.id.txtVal).setTypeface(null, Typeface.BOLD)
                    addView(c)
                }
                BODY_DIMMABLE_BOLD_TEXT -> {
                    c = getCell(R.layout.cell_race_table_dimmable_bold_text_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize)
                    val colorText = c.findViewById<CusTranslateTextView>(R.id.txtVal)
                    // Matching is case-insensitive; both branches set a colour, so the text colour
                    // is always chosen here rather than left to the layout.
                    val isDim = listValue[i].value("isDimColor").uppercase(Locale.getDefault()) == "T"
                    if (isDim) {
                        colorText.setTextColor(ContextCompat.getColor(context, R.color.color_text_dim))
                    } else {
                        colorText.setTextColor(Color.BLACK)
                    }
                    addView(c)
                }
                else -> {
                    addView(getCell(R.layout.cell_race_table_first_body, listValue[i].width, listValue[i].value, listValue[i].textSize))
                }
            }
        }
    }

    /**
     * The win counts are filled only when all four values are non-empty; if any is missing, all
     * four views keep their layout defaults.
     */
    private fun initJockMatchHrnameCell(bodyCellValue: BodyCellValue) {
        val c = getCell(R.layout.cell_race_table_first_body_jock_hrname, bodyCellValue.width, bodyCellValue.value, bodyCellValue.textSize)
        if (bodyCellValue.value("wincnt1").isNotEmpty() && bodyCellValue.value("wincnt2").isNotEmpty() && bodyCellValue.value("wincnt3").isNotEmpty() && bodyCellValue.value("wincntl").isNotEmpty()) {
            val wincnt1 = c.findViewById<TextView>(R.id.wincnt1)
            val wincnt2= c.findViewById<TextView>(R.id.wincnt2)
            val wincnt3 = c.findViewById<TextView>(R.id.wincnt3)
            val wincntl = c.findViewById<TextView>(R.id.wincntl)

            wincnt1.text = bodyCellValue.value("wincnt1")
            wincnt2.text = bodyCellValue.value("wincnt2")
            wincnt3.text = bodyCellValue.value("wincnt3")
            wincntl.text = bodyCellValue.value("wincntl")
        }
        addView(c)
    }

    /**
     * Works like the BODY_MATCH_STABLE branch, using the bold stable name and the optional numeric
     * bg_color, but with a layout that also holds a score panel.
     */
    private fun initStabMatchCell(bodyCellValue: BodyCellValue) {
        val c = getCell(R.layout.cell_race_table_first_body_stab_match, bodyCellValue.width, bodyCellValue.value("stable_name"))
        c.findViewById<CusTranslateTextView>(R.id.txtVal).setTypeface(null, Typeface.BOLD)
        if (bodyCellValue.value("bg_color").toIntOrNull() != null)
            setFirstBodyBackgroundColor(bodyCellValue.value("bg_color").toInt())

        // String.toBoolean is true only for "true" in any letter case, so "T", "1" or empty leave
        // the score panel as the layout defines it.
        if (bodyCellValue.value("isShowScoreBg").toBoolean()) {
            c.findViewById<LinearLayout>(R.id.linearLayout).visibility = View.VISIBLE

            // Requires all four win counts, as initJockMatchHrnameCell does; the panel can still
            // be visible with its default texts when any count is empty.
            if (bodyCellValue.value("wincnt1").isNotEmpty() && bodyCellValue.value("wincnt2").isNotEmpty() && bodyCellValue.value("wincnt3").isNotEmpty() && bodyCellValue.value("wincntl").isNotEmpty()) {
                val wincnt1 = c.findViewById<TextView>(R.id.wincnt1)
                val wincnt2= c.findViewById<TextView>(R.id.wincnt2)
                val wincnt3 = c.findViewById<TextView>(R.id.wincnt3)
                val wincntl = c.findViewById<TextView>(R.id.wincntl)

                wincnt1.text = bodyCellValue.value("wincnt1")
                wincnt2.text = bodyCellValue.value("wincnt2")
                wincnt3.text = bodyCellValue.value("wincnt3")
                wincntl.text = bodyCellValue.value("wincntl")
            }
        }
        addView(c)
    }
}
