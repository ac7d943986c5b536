/*
 * Provides the shared base for one race-table cell view: themed colours, dp conversion helpers,
 * cached child views and a family of init* methods that each style the cell for one kind of column
 * value. Each init* method reads a BodyCellValue's main value plus named extras such as "drop",
 * "favor" or "status" and changes only the views it needs. resetCell restores the image, text and
 * recent-race container to a baseline, so it is meant to run before an init* method when a cell is
 * bound again. Where an init* method tests "drop" and then "favor", a favourite overrides the drop
 * colour because its branch runs later.
 */
package on.racing.com.horseboss.ui.tablecell

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.ui.CustomView.CusCellBodyWithFilter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue

/**
 * Subclasses must inflate or attach a layout with the ids looked up below before any lazy view
 * property is read.
 */
abstract class RaceTableCell(context: FragmentActivity) : LinearLayout(context) {

    /**
     * The four row colours are resolved once, at construction, from the activity context, so a
     * theme change after the cell is built does not affect them.
     */
    val colorBodyLightBg = ContextCompat.getColor(context, R.color.cell_race_table_body_light_bg)
    val colorBodyDarkBg = ContextCompat.getColor(context, R.color.cell_race_table_body_dark_bg)
    val colorFirstBodyLightBg =
        ContextCompat.getColor(context, R.color.cell_race_table_first_body_light_bg)
    val colorFirstBodyDarkBg =
        ContextCompat.getColor(context, R.color.cell_race_table_first_body_dark_bg)

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating toward zero. For
     * example, 24 dp at density 2.75 gives 66 px, and null gives 0, so optional padding values
     * collapse to no padding.
     */
    fun getPixels(dp: Int?): Int {
        return when (dp) {
            null -> 0
            else -> (dp * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Float variant with the same truncation. For example, 0.5 dp at density 1.5 gives 0.75, which
     * becomes 0 px.
     */
    fun getPixels(dp: Float?): Int {
        return when (dp) {
            null -> 0
            else -> (dp * context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Scales by density and then divides by scaledDensity, so the returned sp value undoes the
     * user's font scale. With density 2 and scaledDensity 2.4 (font scale 1.2), an input of 12
     * gives 10 sp, which renders as 24 px, the same as 12 dp.
     */
    fun getSp(dp: Float): Float {
        val pix = dp * context.resources.displayMetrics.density
        return pix / context.resources.displayMetrics.scaledDensity
    }

    /**
     * Each lookup runs on first access within this cell's hierarchy and its result is cached, so
     * later layout swaps are not seen.
     */
    val imgItem by lazy { findViewById<ImageView>(R.id.imgItem) }
    val txtVal by lazy { findViewById<CusTranslateTextView>(R.id.txtVal) }
    val txtVal2 by lazy { findViewById<CusTranslateTextView>(R.id.txtVal2) }
    val layout by lazy { findViewById<LinearLayout>(R.id.layout) }
    val imgSorting by lazy { findViewById<ImageView>(R.id.imgSorting) }
    /**
     * The explicit type is needed here because the call names no view type.
     */
    val overseaRecentRaceContainer: LinearLayout by lazy { findViewById(R.id.overseaRecentRaceContainer) }

    /**
     * Inflates a standalone column view whose height always fills the row; width is read as dp
     * when positive, otherwise as a raw LayoutParams value.
     */
    fun getCell(resource: Int, width: Int): View {
        // With no parent, the root's XML layout params are dropped, which is why params are always
        // set below.
        val cell = LayoutInflater.from(context).inflate(resource, null)
        // A positive width is taken as dp. For example, 60 becomes 120 px at density 2.
        if (width > 0) {
            val params = LinearLayout.LayoutParams(getPixels(width), ViewGroup.LayoutParams.FILL_PARENT)
            cell.layoutParams = params
        } else {
            // Zero or negative widths pass through unchanged, so -1 (MATCH_PARENT) and -2
            // (WRAP_CONTENT) keep their meaning and 0 gives a zero-width view.
            val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.FILL_PARENT)
            cell.layoutParams = params
        }

        return cell
    }

    /**
     * The inflated layout must contain txtVal, or the lookup fails.
     */
    fun getCell(resource: Int, width: Int, text: String?): View {
        val cell = getCell(resource, width)
        cell.findViewById<CusTranslateTextView>(R.id.txtVal).text = text
        return cell
    }

    /**
     * The size goes through getSp, so the text keeps a fixed size whatever the user's font scale.
     */
    fun getCell(resource: Int, width: Int, text: String?, textSize: Float): View {
        val cell = getCell(resource, width, text)
        cell.findViewById<CusTranslateTextView>(R.id.txtVal).textSize = getSp(textSize)
        return cell
    }

    /**
     * Even rows get the light shade and odd rows the dark one. A negative odd row also leaves a
     * remainder of -1 and takes the dark branch.
     */
    open fun setFirstBodyBackgroundColor(row: Int) {
        if (row % 2 == 0) {
            setBackgroundColor(colorFirstBodyLightBg)
        } else {
            setBackgroundColor(colorFirstBodyDarkBg)
        }
    }

    /**
     * Uses the same even/odd striping as above, with the regular body colours.
     */
    open fun setBodyBackgroundColor(row: Int) {
        if (row % 2 == 0) {
            setBackgroundColor(colorBodyLightBg)
        } else {
            setBackgroundColor(colorBodyDarkBg)
        }
    }

    /**
     * The cell's own background and padding, the image's scaleType and the text size are not
     * restored here, so an init* method that changes them leaves them for the next binding unless
     * it sets them again.
     */
    open fun resetCell() {
        // These params assume imgItem sits directly in a FrameLayout: 24 dp wide and centred.
        val imgLayoutParams = FrameLayout.LayoutParams(getPixels(24), ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
        imgItem.visibility = View.GONE
        imgItem.setPadding(0, 0, 0, 0)
        imgItem.layoutParams = imgLayoutParams
        // Resource 0 clears any drawable left by an earlier binding.
        imgItem.setImageResource(0)
        imgItem.setOnClickListener(null)
        txtVal.text = ""
        txtVal.gravity = Gravity.CENTER
        txtVal.setTextColor(Color.BLACK)
        txtVal.setTypeface(null, Typeface.NORMAL)
        txtVal.setPadding(0, 0, 0, 0)
        txtVal.setBackgroundResource(0)
        // Recent-race children are removed here, not hidden, so a rebound cell does not keep stale
        // history views.
        overseaRecentRaceContainer.removeAllViews()
        overseaRecentRaceContainer.visibility = View.GONE
    }

    /**
     * Open so that subclasses can change how plain text is shown.
     */
    open fun initBasicCell(text: String?) {
        txtVal.text = text
    }

    fun initBoldCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
    }

    fun initGravityLeftCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    }

    /**
     * Right-aligns the text and optionally adds a right inset taken from the "padding" extra, read
     * as dp.
     */
    fun initGravityRightCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        // Only an integer string applies padding. For example, "8" gives 8 dp, while "8.5" or ""
        // leaves the reset padding of 0.
        if (value.value("padding").toIntOrNull() != null) {
            txtVal.setPadding(0, 0, getPixels(value.value("padding").toInt()), 0)
        }
    }

    open fun initBodyHrnumCell(value: BodyCellValue) {
        imgItem.setImageResource(R.drawable.cell_race_table_num_dot)
        imgItem.visibility = View.VISIBLE
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
        txtVal.setTextColor(Color.WHITE)
    }

    /**
     * Shows the odds text over a coloured backing image chosen by the "drop" and "favor" extras,
     * with the drawable set picked by "isFavorLongBg".
     */
    open fun initBodyOddsCell(value: BodyCellValue) {
        txtVal.text = value.value
        // Case is ignored here, so "TRUE" also selects the long drawables. A missing extra counts
        // as false.
        val isFavorLongBg = value.value("isFavorLongBg")?.equals("true", ignoreCase = true) ?: false
        val bgGreen = if (isFavorLongBg) R.drawable.cell_race_table_highlight_green else R.drawable.cell_race_table_highlight_green_4
        val bgBrown = if (isFavorLongBg) R.drawable.cell_race_table_highlight_brown else R.drawable.cell_race_table_highlight_brown_4
        val bgRed = if (isFavorLongBg) R.drawable.cell_race_table_highlight_red else R.drawable.cell_race_table_highlight_red_4

        // The long drawables get a full-width, 22 dp tall, centred image. Otherwise the 24 dp
        // width from resetCell stays.
        if (isFavorLongBg) {
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getPixels(22)).apply{
                gravity = android.view.Gravity.CENTER
            }
            imgItem.layoutParams=layoutParams
        }

        // Drop "1" gives green and "2" gives brown. Any other value leaves the image hidden and
        // the text black.
        if (value.value("drop").uppercase(Locale.getDefault()) == "1") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(bgGreen)
            imgItem.visibility = View.VISIBLE
        } else if (value.value("drop").uppercase(Locale.getDefault()) == "2") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(bgBrown)
            imgItem.visibility = View.VISIBLE
        }
        // Checked after the drop, so a favourite with drop "1" ends up red.
        if (value.value("favor").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(bgRed)
            imgItem.visibility = View.VISIBLE
        }
    }

    /**
     * Like the odds cell, but with no favourite case. The image fills the cell, inset 12 dp on
     * both sides.
     */
    fun initBodyOddsCompareCell(value: BodyCellValue) {
        txtVal.text = value.value
        if (value.value("drop").uppercase(Locale.getDefault()) == "1") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_green_2)
            // These params replace the 24 dp reset width. They are set only when a highlight is
            // shown.
            imgItem.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            imgItem.setPadding(getPixels(12), 0, getPixels(12), 0)
            imgItem.visibility = View.VISIBLE
        } else if (value.value("drop").uppercase(Locale.getDefault()) == "2") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_brown_2)
            imgItem.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            imgItem.setPadding(getPixels(12), 0, getPixels(12), 0)
            imgItem.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a signed change value, green when positive and red when negative. Empty or zero values
     * leave the reset, blank text.
     */
    open fun initBodyDiffCell(value: BodyCellValue) {
        if (value.value.equals("")) return
        // The plus sign is removed before parsing. For example, "+3" gives 3 and "-2" stays -2, so
        // the value must be an integer string.
        val integerValue = value.value!!.replace("+", "").toInt()
        // Both "0" and "+0" return here before any text is set, so zero shows as blank.
        if (integerValue == 0) return
        txtVal.text = value.value
        txtVal.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        // Both signs use the same left gravity and 5 dp inset. Only the colour differs.
        when (integerValue > 0) {
            true -> {
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_body_green))
                txtVal.setPadding(getPixels(5), 0, 0, 0)
            }
            false -> {
                txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
                txtVal.setPadding(getPixels(5), 0, 0, 0)
            }
        }
    }

    /**
     * Text comes from the "value" extra, not the main value.
     */
    fun initBodyHighlightCell(value: BodyCellValue) {
        txtVal.text = value.value("value")
        // "T" (either case) gives red and "F" gives black. Any other value keeps the current
        // colour.
        if (value.value("highlight").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
        } else if (value.value("highlight").uppercase(Locale.getDefault()) == "F") {
            txtVal.setTextColor(Color.BLACK)
        }
    }

    /**
     * Finishing orders 1 to 4 show a prize icon instead of text, using the pro drawables when
     * isProVersion is true.
     */
    fun initBodyOrderCell(value: BodyCellValue, isProVersion: Boolean = false) {
        value.value?.let {
            when (it) {
                "1" -> {
                    imgItem.setImageResource(if(isProVersion) R.drawable.pro_cell_race_table_prize_1 else R.drawable.cell_race_table_prize_1)
                    imgItem.visibility = View.VISIBLE
                    // Returning here skips the text assignment, so the icon is the only content.
                    return
                }
                "2" ->{
                    imgItem.setImageResource(if(isProVersion) R.drawable.pro_cell_race_table_prize_2 else R.drawable.cell_race_table_prize_2)
                    imgItem.visibility = View.VISIBLE
                    return
                }
                "3" ->{
                    imgItem.setImageResource(if(isProVersion) R.drawable.pro_cell_race_table_prize_3 else R.drawable.cell_race_table_prize_3)
                    imgItem.visibility = View.VISIBLE
                    return
                }
                "4" ->{
                    imgItem.setImageResource(if(isProVersion) R.drawable.pro_cell_race_table_prize_4 else R.drawable.cell_race_table_prize_4)
                    imgItem.visibility = View.VISIBLE
                    return
                }
            }
        }
        // Reached for null, for orders above 4 and for non-numeric values such as a withdrawal
        // code, which then show as plain text.
        txtVal.text = value.value
    }

    /**
     * Open so that subclasses can restyle pool cells while keeping the left alignment.
     */
    open fun initPoolCell(value: BodyCellValue) {
        initGravityLeftCell(value)
        txtVal.setTypeface(null, Typeface.BOLD)
    }

    fun initIconCell(value: BodyCellValue) {
        // The main value holds a drawable resource id as a decimal string. A null value becomes
        // "null" and fails to parse, so nothing is shown, as for 0 or negative ids.
        val imgResId = value.value.toString().toIntOrNull()
        if (imgResId != null && imgResId > 0) {
            imgItem.setImageResource(imgResId)
            imgItem.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a clickable icon from a resource id with symmetric padding. Click handling reports the
     * row and the "value" extra.
     */
    fun initIconWithPaddingCell(value: BodyCellValue, row: Int) {
        val imgResId = value.value.toString().toIntOrNull()
        if (imgResId != null && imgResId > 0) {
            imgItem.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = android.view.Gravity.CENTER
            }
            imgItem.setImageResource(imgResId)
            // The "dp" extra pads both sides. A missing or non-integer value goes through
            // getPixels(null) to 0.
            imgItem.setPadding(getPixels(value.value("dp").toIntOrNull()), 0, getPixels(value.value("dp").toIntOrNull()), 0)
            // Inside the lambda, this is the RaceTableCell, not the clicked ImageView. The
            // callback therefore receives the cell.
            imgItem.setOnClickListener{
                value.onClick(this, row, value.value("value"))
            }
            imgItem.visibility = View.VISIBLE
        }
    }

    /**
     * Styles a horse cell with a marker background taken from two flags, and a cell background
     * taken from its finishing order.
     */
    fun initMatchHorseCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setPadding(0, 0, getPixels(5), 0)

        val trumpcard = value.value("trumpcard").trim().uppercase(Locale.getDefault())
        val prefer = value.value("prefer").trim().uppercase(Locale.getDefault())

        // Only these exact T/F pairs pick a marker. For example, "t " is trimmed and uppercased to
        // match, but a blank value falls to no background.
        if (trumpcard.equals("T") && prefer.equals("T")) {
            txtVal.setBackgroundResource(R.drawable.cell_race_table_add_star)
        } else if (trumpcard.equals("T") && prefer.equals("F")) {
            txtVal.setBackgroundResource(R.drawable.cell_race_table_add)
        } else if (trumpcard.equals("F") && prefer.equals("T")) {
            txtVal.setBackgroundResource(R.drawable.cell_race_table_star)
        } else {
            txtVal.setBackgroundResource(0)
        }

        // Orders 1 to 3 replace the whole cell's background. Other orders leave the background as
        // it was, since resetCell does not clear it.
        when (value.value("order")) {
            "1" -> {
                this.setBackgroundResource(R.drawable.cell_race_table_bg_no1)
            }
            "2" -> {
                this.setBackgroundResource(R.drawable.cell_race_table_bg_no2)
            }
            "3" -> {
                this.setBackgroundResource(R.drawable.cell_race_table_bg_no3)
            }

        }
    }

    /**
     * Paints the whole cell in the frame colour, for use as a separator.
     */
    fun initLineCell() {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
    }

    /**
     * The frame colour plus the 1 dp right and bottom padding leave a thin border showing around
     * txtVal's own background.
     */
    open fun initDarkCell(value: BodyCellValue) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
        this.setPadding(0, 0, getPixels(1), getPixels(1))
        txtVal.text = value.value
        txtVal.setTextColor(Color.WHITE)
        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_dark_bg))
    }

    /**
     * Uses the same border technique as initDarkCell. The text comes from the "ab" extra, on a
     * light background that drop and favour colours can replace.
     */
    fun initAbCell(value: BodyCellValue) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_frame_bg))
        this.setPadding(0, 0, getPixels(1), getPixels(1))
        txtVal.text = value.value("ab")
        txtVal.setTextColor(Color.BLACK)
        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_light_bg))

        if (value.value("drop").uppercase(Locale.getDefault()) == "1") {
            txtVal.setTextColor(Color.WHITE)
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_green))
        } else if (value.value("drop").uppercase(Locale.getDefault()) == "2") {
            txtVal.setTextColor(Color.WHITE)
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_brown))
        }

        // favor_a and favor_b are checked one after the other with the same red, so either flag
        // alone is enough and both override the drop colour.
        if (value.value("favor_a").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.WHITE)
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
        }

        if (value.value("favor_b").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.WHITE)
            txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
        }
    }

    /**
     * A numeric rating shows a clickable level icon whose on, open or off variant comes from
     * "status". A non-numeric value shows as text.
     */
    fun initRateCell(value: BodyCellValue, row: Int) {
        // A null value turns into the string "null", which does not parse, so it takes the text
        // branch below.
        val rateLevel = value.value.toString().toFloatOrNull()

        if (rateLevel != null) {
            imgItem.visibility = View.VISIBLE
            imgItem.setPadding(getPixels(3), 0, getPixels(3), 0)
            imgItem.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The click passes the "index" extra, not the rating, and this refers to the cell.
            imgItem.setOnClickListener {
                value.onClick(this, row, value.value("index"))
            }
            // The rating is truncated: 3.9 selects level 3. Values from 6 up reuse level 5's
            // drawables, since 5 is matched first. Zero, negatives and fractions below 1 fall to
            // the last branch, which uses level 1.
            when (rateLevel.toInt()) {
                1 -> {
                    // "status" "1" selects on and "2" selects open. Anything else, including a
                    // missing status, selects off.
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_off)
                    }
                }
                2 -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_2_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_2_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_2_off)
                    }
                }
                3 -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_3_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_3_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_3_off)
                    }
                }
                4 -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_4_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_4_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_4_off)
                    }
                }
                5 -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_off)
                    }
                }
                in 5..Int.MAX_VALUE -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_5_off)
                    }
                }
                else -> {
                    if (value.value("status").equals("1")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_on)
                    } else if (value.value("status").equals("2")) {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_open)
                    } else {
                        imgItem.setImageResource(R.drawable.cell_race_table_cal_rate_1_off)
                    }
                }
            }
        } else {
            // Not numeric, so the raw value is shown as text instead of an icon.
            txtVal.text = value.value
        }
    }

    /**
     * Maps a numeric level to a win-rate icon in reverse order: 1 shows icon 5, 4 shows icon 2,
     * and 5 or more shows icon 1.
     */
    fun initExponentCell(value: BodyCellValue) {
        val exponentLevel = value.value.toString().toDoubleOrNull()
        // The image is made visible even when the value does not parse. It then only shows the
        // cleared drawable.
        imgItem.visibility = View.VISIBLE
        if (exponentLevel != null) {
            // Truncation applies: "2.5" gives 2, which shows win_rate_4. Values at or below 0 fall
            // to else and share level 1's icon.
            when (exponentLevel.toInt()) {
                1 -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_5)
                }
                2 -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_4)
                }
                3 -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_3)
                }
                4 -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_2)
                }
                in 5..Int.MAX_VALUE -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_1)
                }
                else -> {
                    imgItem.setImageResource(R.drawable.cell_race_table_cal_win_rate_5)
                }
            }
        } else {
            // Resource 0 leaves the visible image empty.
            imgItem.setImageResource(0)
        }
    }

    /**
     * A compact variant of the odds cell: a 25 dp tall backing image with 3 dp side insets and
     * black text in every case.
     */
    open fun initDatabaseBodyOddsCell(value: BodyCellValue) {
        val imgLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, getPixels(25)
        ).apply { gravity = Gravity.CENTER }
        imgItem.layoutParams = imgLayoutParam
        imgItem.setPadding(getPixels(3), 0, getPixels(3), 0)
        imgItem.visibility = View.VISIBLE
        // FIT_XY stretches the drawable to the text-sized box. resetCell does not undo this scale
        // type.
        imgItem.scaleType =  ImageView.ScaleType.FIT_XY
        txtVal.text = value.value
        if (value.value("drop").uppercase(Locale.getDefault()) == "1") {
            txtVal.setTextColor(Color.BLACK)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_green_3)
        } else if (value.value("drop").uppercase(Locale.getDefault()) == "2") {
            txtVal.setTextColor(Color.BLACK)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_brown_3)
        }
        // Runs after the drop checks, so the favourite's red image replaces green or brown.
        if (value.value("favor").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.BLACK)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_red_3)
        }
    }

    /**
     * Marks a database cell with a purple backing image. A "marks_highlight" value takes
     * precedence over a plain "highlight".
     */
    open fun initDatabaseMarksCell(value: BodyCellValue) {
        val imgLayoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, getPixels(25)
        ).apply { gravity = Gravity.CENTER }
        imgItem.layoutParams = imgLayoutParam
        imgItem.setPadding(getPixels(1), 0, getPixels(1), 0)
        imgItem.visibility = View.VISIBLE
        imgItem.scaleType = ImageView.ScaleType.FIT_XY
        txtVal.text = value.value
        if (value.value("highlight").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.BLACK)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_purple_3)
        }
        // Checked last, so when both flags are "T" the solid purple with white text wins.
        if (value.value("marks_highlight").uppercase(Locale.getDefault()) == "T") {
            txtVal.setTextColor(Color.WHITE)
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_purple)
        }
    }

    /**
     * Applies the marks styling first, then bolds the text on top of it.
     */
    open fun initDatabaseMarksCellBold(value: BodyCellValue) {
        initDatabaseMarksCell(value)
        txtVal.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Open so that subclasses can change the tips text style.
     */
    open fun initTipsHighlightTextCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
        txtVal.setTextColor(ContextCompat.getColor(context, R.color.color_text_tips))
        // This left padding is 5 raw pixels, not passed through getPixels, unlike the other insets
        // in this class.
        txtVal.setPadding(5, 0, 0, 0)
        txtVal.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    /**
     * Fills the cell with the history separator colour.
     */
    fun initHistoryLineCell() {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_history_line_bg))
    }

    /**
     * Shows the value as bold text with no other styling.
     */
    fun initDatabaseBracketCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Bold horse name. When highlighted, a full-width, 25 dp tall purple image sits behind white
     * text.
     */
    fun initDatabaseHorseNameCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
        if (value.value("highlight").uppercase(Locale.getDefault()) == "T") {
            imgItem.visibility = View.VISIBLE
            imgItem.scaleType = ImageView.ScaleType.FIT_XY
            // Replaces the 24 dp reset params so that the highlight spans the cell's width.
            imgItem.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, getPixels(25)
                ).apply { gravity = Gravity.CENTER }
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_purple_2)
            txtVal.setTextColor(Color.WHITE)
        }
    }

    /**
     * Same as initDatabaseHorseNameCell, but the highlight is a fixed 65 x 25 dp box with its
     * drawable fitted inside.
     */
    fun initDatabaseOverseaHorseNameCell(value: BodyCellValue) {
        txtVal.text = value.value
        txtVal.setTypeface(null, Typeface.BOLD)
        if (value.value("highlight").uppercase(Locale.getDefault()) == "T") {
            imgItem.visibility = View.VISIBLE
            // FIT_CENTER keeps the drawable's aspect ratio inside the fixed box instead of
            // stretching it.
            imgItem.scaleType = ImageView.ScaleType.FIT_CENTER
            imgItem.layoutParams = FrameLayout.LayoutParams(
                getPixels(65), getPixels(25)
            ).apply { gravity = Gravity.CENTER }
            imgItem.setImageResource(R.drawable.cell_race_table_highlight_purple_2)
            txtVal.setTextColor(Color.WHITE)
        }
    }

    /**
     * Shows live odds inside a 1 dp frame. The text background is grey, striped or a drop or
     * favourite colour.
     */
    fun initRealTimeOddsCell(value: BodyCellValue, row: Int) {
        val isDisableCell = value.value("is_disable_cell") ?: "false" // 是否需要disable (Greyout) Cell
        this.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.cell_race_table_frame_bg
            )
        )
        // The right and bottom padding let the frame colour show as a border around txtVal.
        this.setPadding(0, 0, getPixels(1), getPixels(1))
        txtVal.setTextColor(Color.BLACK)


        // The comparison is exact and case-sensitive: only "true" greys out the cell. Otherwise
        // even rows are light and odd rows dark.
        if (isDisableCell == "true") {
            txtVal.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.cell_race_table_disable_cell
                )
            )
        } else if (row % 2 == 0) {
            txtVal.setBackgroundColor(colorBodyLightBg)
        } else {
            txtVal.setBackgroundColor(colorBodyDarkBg)
        }

        // An exact "T" means a withdrawn horse, shown as "-" with the disabled or striped
        // background kept.
        if (value.value("withdraw") == "T") {
            txtVal.text = "-"
        } else {
            txtVal.text = value.value("odds")
            // The favourite check comes before the drop, so a favourite is always red and its drop
            // is not looked at.
            if (value.value("favor").uppercase(Locale.getDefault()) == "T") {
                txtVal.setTextColor(Color.WHITE)
                txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_red))
            } else if (value.value("oddsdrop").matches(".*\\d.*".toRegex())) {
                // The drop is truncated to an integer. For example, "35.5" gives 35 and green,
                // "50" gives brown, and anything under 20, such as "12", keeps the striped
                // background.
                when (value.value("oddsdrop").toDoubleOrNull()?.toInt() ?: 0) {
                    in 20..49 -> {
                        txtVal.setTextColor(Color.WHITE)
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_green))
                    }
                    in 50..Int.MAX_VALUE -> {
                        txtVal.setTextColor(Color.WHITE)
                        txtVal.setBackgroundColor(ContextCompat.getColor(context, R.color.cell_race_table_body_brown))
                    }
                }
            }
        }
    }

    /**
     * Shows a checkbox image whose state comes from the main value and whose clicks report the row
     * and the "index" extra to value.onClick.
     */
    fun initCheckBoxCell(value: BodyCellValue, row: Int) {
        imgItem.setOnClickListener {
            value.onClick(this, row, value.value("index"))
        }
        // Only an exact "T" counts as checked. "isDimColor" picks only between the two checked
        // images.
        if (value.value == "T") {
            if (value.value("isDimColor") == "T") {
                imgItem.setImageResource(R.drawable.btn_checkbox_orange_on_dim)
            } else {
                imgItem.setImageResource(R.drawable.btn_checkbox_orange_on)
            }
        } else {
            imgItem.setImageResource(R.drawable.btn_checkbox_orange_off)
        }
        imgItem.scaleType = ImageView.ScaleType.FIT_CENTER
        imgItem.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        imgItem.setPadding(getPixels(3), getPixels(5), getPixels(3), getPixels(5))
        imgItem.visibility = View.VISIBLE
    }

    /**
     * Shows up to three recent overseas races side by side, one equal-weight CusCellBodyWithFilter
     * per history entry.
     */
    fun initOverseaRecent3RaceCell(value: BodyCellValue) {
        // A missing entry is passed on as an empty string below, so three children are always
        // added.
        val historyJsonList = arrayOf(value.value("history1"), value.value("history2"), value.value("history3"))
        overseaRecentRaceContainer.removeAllViews()
        // The weight sum of 3 matches the three children of weight 1, so each gets a third of the
        // width.
        overseaRecentRaceContainer.weightSum = 3f
        overseaRecentRaceContainer.visibility = View.VISIBLE

        // init recent 3 race history
        repeat(3) { index ->
            val historyCell = CusCellBodyWithFilter(context).apply {
                // The second argument is true only for the last of the three entries.
                setData(historyJsonList[index] ?: "", index == 2)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            }
            overseaRecentRaceContainer.addView(historyCell)
        }
    }

    /**
     * Applies only the disabled background to txtVal, choosing the pro colour when isProVersion is
     * true. The text and the cell's own background are left as they are.
     */
    fun initBodyDisableNoBorder(value: BodyCellValue, isProVersion: Boolean = false) {
        val disableBgColor = ContextCompat.getColor(context,
            if(isProVersion) R.color.cell_race_table_pro_disable_cell
            else R.color.cell_race_table_disable_cell
        )
        txtVal.setBackgroundColor(disableBgColor)
    }
}
