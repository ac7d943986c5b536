/*
 * Builds a fixed-header table whose header and body cells come from abstract getters that
 * subclasses supply, with one set of getters for portrait and another for landscape. onCreateView
 * records the orientation and installs the adapter that getAdapter fills. refresh later reloads
 * both headers and bodies for the stored orientation, while dataSetChanged replaces only the body
 * rows. currentOrientation is the shared state that picks the getter set; it is written by
 * onCreateView and by getRowWidth. The remaining helpers measure the screen, convert between dp
 * and pixels, fit text into cells, and turn two numeric odds strings into a change label, a
 * percentage or a colour level.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.inqbarna.tablefixheaders.TableFixHeaders
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.ui.MyTableFixHeaders
import on.racing.com.horseboss.ui.adapter.RaceTableBasicAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

abstract class RaceTableFragment : Fragment() {

    open var currentOrder: Int = 0
    open var currentIndex: Int = 0

    /**
     * Stays null until onCreateView runs. If it is null or any value other than portrait or
     * landscape, no header or body values are pushed, but notifyDataSetChanged still runs.
     */
    protected var currentOrientation: Int? = null

    /**
     * These values are read only when getAdapter constructs the adapter, so changing them later
     * does not resize an adapter that already exists.
     */
    var HEADER_HEIGHT = 35
    var COLUMN_HEIGHT = 35
    val ODDS_UP = "↑"
    val ODDS_DOWN = "↓"

    /**
     * Always prints two decimals and groups digits in threes. For example, 1234.5 becomes
     * "1,234.50", and 0.5 becomes ".50" because the pattern has no required integer digit.
     */
    val DividendDecFormat = DecimalFormat("####,###,###.00")
    /**
     * Prints at most two decimals and drops trailing zeros. For example, 5.0 becomes "5" and 3.456
     * becomes "3.46".
     */
    val OddsCompareDecFormat = DecimalFormat("#.##")

    /**
     * Invoked at the end of every refresh, even when the table view is absent.
     */
    var callback: () -> Unit = {}

    /**
     * Looked up again on each access, so it is null whenever the fragment has no view.
     */
    open val tableView: MyTableFixHeaders? get() = this.view?.findViewById(R.id.tableView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CrashlyticsLog.log("User selected table fragment -> ${this}")
        CrashlyticsLog.customKey("Last table fragment", this.toString())


        return inflater.inflate(R.layout.fragment_race_table, container, false).apply {
            val tableFixHeader = findViewById<View>(R.id.tableView) as TableFixHeaders

            //set table adapter
            currentOrientation = resources.configuration.orientation
            // currentOrientation has to be assigned before this call, because getAdapter reads it
            // to choose between the portrait and landscape getters.
            tableFixHeader.adapter = getAdapter()

            // Ignore multi-touch gestures on the table
            tableFixHeader.setOnTouchListener { _, event ->
                when {
                    // Returning true consumes the event without forwarding it. Single-pointer
                    // events go to the table's own onTouchEvent, and its result is returned.
                    event.pointerCount > 1 -> true
                    else -> tableFixHeader.onTouchEvent(event)
                }
            }
        }
    }


    /**
     * Reloads headers and bodies, notifies the adapter, scrolls back to the top-left corner, then
     * runs callback. The adapter is expected to be a RaceTableBasicAdapter.
     */
    open fun refresh() {
        if (tableView != null) {
            val adapter = tableView!!.adapter as RaceTableBasicAdapter?

            if (this is RaceAllTipserFragment) {
                // Runs before any getter is called, so the column count and margins are updated
                // before cell values are built.
                updateColumnCount()
                setFragmentMargin()
            }

            when (currentOrientation) {
                ORIENTATION_PORTRAIT -> {
                    adapter!!.setHeaderValue(getFirstHeader(), getHeader())
                    adapter.setBodyValue(getFirstBody(), getBody())
                }

                ORIENTATION_LANDSCAPE -> {
                    adapter!!.setHeaderValue(getFirstHeaderLandscape(), getHeaderLandscape())
                    adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
                }
            }
            adapter!!.notifyDataSetChanged()
            // Without this, the reloaded table would keep the scroll offset from the previous
            // data.
            tableView?.scrollTo(0, 0)
        }


        callback()

    }

    /**
     * Replaces only the body rows. The headers, scroll position and callback are left untouched,
     * and RaceAllTipserFragment skips its column and margin update here.
     */
    open fun dataSetChanged() {
        if (tableView != null) {
            val adapter = tableView!!.adapter as RaceTableBasicAdapter?

            when (currentOrientation) {
                ORIENTATION_PORTRAIT -> {
                    adapter!!.setBodyValue(getFirstBody(), getBody())
                }

                ORIENTATION_LANDSCAPE -> {
                    adapter!!.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
                }
            }

            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Creates a new adapter using the current heights, then fills it with the same orientation
     * dispatch that refresh uses.
     */
    open fun getAdapter(): BaseTableAdapter {
        val adapter = RaceTableBasicAdapter(activity, HEADER_HEIGHT, COLUMN_HEIGHT)
        if (this is RaceAllTipserFragment) {
            updateColumnCount()
            setFragmentMargin()
        }
        when (currentOrientation) {
            ORIENTATION_PORTRAIT -> {
                adapter.setHeaderValue(getFirstHeader(), getHeader())
                adapter.setBodyValue(getFirstBody(), getBody())
            }

            ORIENTATION_LANDSCAPE -> {
                adapter.setHeaderValue(getFirstHeaderLandscape(), getHeaderLandscape())
                adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
            }

        }
        return adapter
    }

    val landscapeScreenWidth: Int @JvmName("landscapeScreenWidth") get() = getLandscapeScreenWidth()
    val bodyCellDefaultTextSize: Float @JvmName("bodyCellDefaultTextSize") get() = getBodyCellDefaultTextSize()
    val headerCellDefaultTextSize: Float @JvmName("headerCellDefaultTextSize") get() = getHeaderCellDefaultTextSize()
    val headerCellDatabaseTextSize: Float @JvmName("headerCellDatabaseTextSize") get() = getHeaderCellDatabaseTextSize()

    /**
     * This also stores the live orientation into currentOrientation as a side effect. The result
     * is the row width minus 10dp, so at density 2 a portrait width of 1080 gives 1060.
     */
    fun getRowWidth(): Float {
        currentOrientation = resources.configuration.orientation
        return when (currentOrientation) {
            ORIENTATION_PORTRAIT -> {
                (getScreenWidth() - getPixels(10)).toFloat()
            }
            ORIENTATION_LANDSCAPE -> {
                (getLandscapeScreenWidth() - getPixels(10)).toFloat()
            }
            else -> {
                (getScreenWidth() - getPixels(10)).toFloat()
            }
        }
    }

    fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Returns the shorter side of the display, so it gives the portrait width in either
        // rotation; for example, 1080x1920 yields 1080.
        return if (displayMetrics.widthPixels < displayMetrics.heightPixels) displayMetrics.widthPixels else displayMetrics.heightPixels
    }

    fun getLandscapeRowWidth(): Float {
        return (getLandscapeScreenWidth() - getPixels(10)).toFloat()
    }

    fun getLandscapeScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Returns the current width, so it equals the landscape width only while the device is
        // actually rotated to landscape.
        return displayMetrics.widthPixels
    }

    /**
     * Truncates toward zero; for example, 10dp at density 2.625 gives 26 pixels rather than 26.25.
     */
    fun getPixels(dp: Int): Int {
        val scale = context!!.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * This is the inverse of getPixels and also truncates; for example, 100 pixels at density 3
     * gives 33.
     */
    fun getDp(pixels: Int): Int {
        return (pixels / context!!.resources.displayMetrics.density).toInt()
    }

    fun getDp(pixels: Double): Int {
        return (pixels / context!!.resources.displayMetrics.density).toInt()
    }

    fun getDp(pixels: Float): Int {
        return (pixels / context!!.resources.displayMetrics.density).toInt()
    }

    val Double.dp: Int @JvmName("doubleToDp") get() = getDp(this)
    val Float.dp: Int @JvmName("floatToDp") get() = getDp(this)

    /**
     * The JVM name keeps this extension from having the same signature as getPixels(Int).
     */
    @JvmName("intToPixels")
    fun Int.getPixels(): Int = getPixels(this)

    /**
     * Starts at 14 and shrinks by 0.5 until the measured text is no wider than width - 6. A result
     * of 0 or less, or text that already fits at 14, returns 14.
     */
    fun getBodyTextSizes(text: String, width: Int): Float {
        val paint = Paint()
        val bounds = Rect()
        paint.typeface = (Typeface.DEFAULT)
        var textSize = 14f
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, bounds)

        while (bounds.width() > width - 6) {
            textSize -= .5f
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, bounds)
        }

        return if (textSize > 0f && textSize < 14f) {
            textSize
        } else {
            14f
        }
    }

    /**
     * Computes the change relative to oddsA, with a down arrow when oddsB is lower. For example,
     * A=4 and B=3 give (1/4)*100=25, shown as "↓25". Unparsable input returns "" and equal odds
     * return "--".
     */
    fun getOddsCompareString(oddsA: String, oddsB: String): String {
        val oddsAdouble = oddsA.toDoubleOrNull()
        val oddsBdouble = oddsB.toDoubleOrNull()
        if (oddsAdouble == null || oddsBdouble == null) return ""
        return when {
            oddsAdouble == oddsBdouble -> "--"
            oddsAdouble > oddsBdouble -> {
                val value = App.convertDoubleToStringWithTwoDecimal((oddsAdouble - oddsBdouble) / oddsAdouble * 100)

                // If the string from App's two-decimal helper does not parse as a double, the
                // label is empty.
                when (value.toDoubleOrNull()) {
                    null -> {
                        ""
                    }
                    else -> {
                        when {
                            // Changes below 10 keep up to two decimals through
                            // OddsCompareDecFormat. Changes of 10 or more are truncated to an
                            // integer, so 25.9 shows as 25.
                            value.toDouble() < 10.0 -> {
                                "$ODDS_DOWN${OddsCompareDecFormat.format(value.toDouble())}"
                            }
                            else -> {
                                "$ODDS_DOWN${value.toDouble().toInt()}"
                            }
                        }
                    }
                }
            }
            else -> {
                // Divides by oddsA here too. For example, A=4 and B=4.2 give about 5, shown as
                // "↑5".
                val value = App.convertDoubleToStringWithTwoDecimal((oddsBdouble - oddsAdouble) / oddsAdouble * 100)

                when (value.toDoubleOrNull()) {
                    null -> {
                        ""
                    }
                    else -> {
                        when {
                            value.toDouble() < 10.0 -> {
                                "$ODDS_UP${OddsCompareDecFormat.format(value.toDouble())}"
                            }
                            else -> {
                                "$ODDS_UP${value.toDouble().toInt()}"
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Appends "%" only when an actual change label was produced, so "--" and "" pass through
     * unchanged.
     */
    fun getOddsCompareStringWithPercentage(oddsA: String, oddsB: String): String {
        val compareString = getOddsCompareString(oddsA, oddsB)
        return when (compareString) {
            "--", "" -> {
                compareString
            }
            else -> {
                "$compareString%"
            }
        }
    }

    /**
     * Returns the signed change as a percentage of oddsA, positive when the odds fell. For
     * example, A=4 and B=5 give -25. Unparsable input yields "0".
     */
    fun getOddsCompareValue(oddsA: String, oddsB: String): String {
        val oddsAdouble = oddsA.toDoubleOrNull()
        val oddsBdouble = oddsB.toDoubleOrNull()
        return when {
            oddsAdouble == null || oddsBdouble == null -> {
                "0"
            }
            else -> {
                App.convertDoubleToStringWithTwoDecimal((oddsAdouble - oddsBdouble) * 100 / oddsAdouble)
            }
        }
    }

    /**
     * Returns 2 for a drop of more than 50% of oddsA, 1 for more than 20%, and 0 otherwise,
     * including any rise. For example, A=10 and B=7 give a rate of 30, which returns 1.
     */
    fun getOddsCompareColor(oddsA: String, oddsB: String): Int {
        val oddsAdouble = oddsA.toDoubleOrNull()
        val oddsBdouble = oddsB.toDoubleOrNull()
        if (oddsAdouble == null || oddsBdouble == null) return 0
        val rate = (oddsAdouble - oddsBdouble) * 100 / oddsAdouble
        return when {
            oddsAdouble == oddsBdouble -> 0
            oddsAdouble > oddsBdouble -> {
                when {
                    rate > 50.0 -> 2
                    rate > 20.0 -> 1
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * These getters are called on every getAdapter and refresh call, and the body ones also from
     * dataSetChanged. The "first" list is always passed as the first argument to the adapter's
     * setters.
     */
    abstract fun getHeader(): List<HeaderCellValue>
    abstract fun getFirstHeader(): List<HeaderCellValue>

    abstract fun getFirstBody(): List<List<BodyCellValue>>
    abstract fun getBody(): List<List<BodyCellValue>>

    abstract fun getFirstHeaderLandscape(): List<HeaderCellValue>
    abstract fun getHeaderLandscape(): List<HeaderCellValue>

    abstract fun getFirstBodyLandscape(): List<List<BodyCellValue>>
    abstract fun getBodyLandscape(): List<List<BodyCellValue>>


    fun getBodyCellDefaultTextSize(): Float {
        // Reads the dimension in pixels and converts it through App's dp helper on every call.
        return App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_body_text_size))
    }

    fun getHeaderCellDefaultTextSize(): Float {
        return App.instance.convertPixelsToDp(App.instance.resources.getDimension(R.dimen.cell_header_text_size))
    }

    fun getHeaderCellDatabaseTextSize(): Float {
        // Two units below the default header size.
        return getHeaderCellDefaultTextSize() - 2
    }
}

/**
 * Reading this property also updates currentOrientation, because getRowWidth writes it.
 */
val RaceTableFragment.rowWidth: Float get() = getRowWidth()
