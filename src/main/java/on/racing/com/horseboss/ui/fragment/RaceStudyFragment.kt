/*
 * Builds a two-part table of race study rows for the table framework inherited from
 * RaceTableFragment: a narrow frozen part with horse number and name, and a scrolling part with
 * eighteen further columns. newInstance hands in the Study list and a callback, and the callback
 * runs in onCreate. The get* overrides later turn listData into header and body cell lists, with
 * one row per Study. In landscape, when the screen is wider than the summed column widths, all
 * twenty columns move into the scrolling part and the frozen part holds only placeholders;
 * otherwise the portrait split is reused. Three helpers turn flag and position text into string
 * codes, which are placed under the "value" key of icon cells.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.Study
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceStudyFragment : RaceTableFragment(), CellType {

    /**
     * totalWidth is the sum of every header width: 38+72 for the frozen columns, plus 73+38+40+47
     * and fourteen columns of 40 (560) in the scrolling part, giving 868. The landscape methods
     * compare the screen width in dp against it, so changing any column width means changing this
     * value as well.
     */
    val totalWidth = 868
    /**
     * Holds one Study per table row, and every body builder walks it in the same order, so row i
     * of the frozen part and row i of the scrolling part describe the same horse. An empty list
     * gives headers with no rows.
     */
    var listData: ArrayList<Study> = arrayListOf()

    companion object {
        // The given list reference and callback are assigned straight to the fields rather than
        // passed through fragment arguments.
        fun newInstance(list: ArrayList<Study>, callback: () -> Unit): RaceStudyFragment {
            val fragment = RaceStudyFragment()
            fragment.listData = list
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is invoked after super.onCreate, so the caller is notified each time this
        // fragment goes through onCreate.
        callback.invoke()
    }

    //region Portrait
    override fun getFirstHeader(): List<HeaderCellValue> {
        // The frozen header widths 38 and 72 match the widths of the two cells built in
        // getFirstBody, which keeps header and body columns aligned. context!! throws if this is
        // called while the fragment has no context.
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
        list.add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
        return list
    }

    override fun getHeader(): List<HeaderCellValue> {
        // These eighteen headers are in the same order as the eighteen cells added per row in
        // getBody. Inserting or moving a column means changing both lists, the landscape copies
        // and totalWidth.
        val list = mutableListOf<HeaderCellValue>()
        list.add(HeaderCellValue(73, context!!.resources.getString(R.string.table_header_jockey)))
        list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_stable)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_condition_result)))
        list.add(HeaderCellValue(47, context!!.resources.getString(R.string.table_header_running_position)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_prefer)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_trump)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_distance_result)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_gate)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_jockey)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_blinker)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_stable)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_vs)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_drawno)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_morn_mark)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_jockey_horse)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_jockey_rate)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_stable_rate)))
        list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_tips)))
        return list
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()
        for (i in 0 until listData.size) {
            val bodyData = mutableListOf<BodyCellValue>()
            // hrno and hrname_c fill the frozen cells, which carry the same explicit widths as
            // their headers.
            bodyData.add(BodyCellValue(38, BODY_HRNUM, listData[i].hrno))
            bodyData.add(BodyCellValue(72, BODY_HRNAME, listData[i].hrname_c))
            list.add(bodyData)
        }
        return list
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()
        for (i in 0 until listData.size) {
            val bodyData = mutableListOf<BodyCellValue>()
            // The first three scrolling cells carry plain text and, unlike the frozen cells, have
            // no explicit width.
            bodyData.add(BodyCellValue(BODY_BASIC, listData[i].jockey))
            bodyData.add(BodyCellValue(BODY_BASIC, listData[i].stabb))
            bodyData.add(BodyCellValue(BODY_BASIC, listData[i].condition_result))
            // Icon cells get a map in which "value" holds the code from a helper and "dp" holds a
            // number as a string. Running position uses "7", while every other icon column uses
            // "10".
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getRunningPosition(listData[i].running_position),
                    "dp" to "7")))
            // prefer, trump, gate and the three change flags go through getTick. distance_result,
            // vs, drawno, morn_mark, jockey_horse, jockey_rate, stable_rate and tips go through
            // getGold. Both helpers accept "T" in either case and differ only in the code they
            // return.
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].prefer),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].trump),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].distance_result),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].gate),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].change_jockey),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].change_blinker),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getTick(listData[i].change_stable),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].vs),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].drawno),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].morn_mark),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].jockey_horse),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].jockey_rate),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].stable_rate),
                    "dp" to "10")))
            bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                mapOf(
                    "value" to getGold(listData[i].tips),
                    "dp" to "10")))
            // Each row holds exactly eighteen cells, one per header from getHeader.
            list.add(bodyData)
        }
        return list
    }
    //endregion

    //region Landscape
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        // For example, a landscape width of 900 dp exceeds 868, so a single default
        // HeaderCellValue stands in for the frozen header. At 800 dp the portrait two-column
        // header is returned unchanged.
        return if (getDp(getLandscapeScreenWidth()) > totalWidth) {
            val list = mutableListOf<HeaderCellValue>()
            list.add(HeaderCellValue())
            list
        } else {
            getFirstHeader()
        }
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        // The wide branch repeats the two frozen headers and then the eighteen from getHeader,
        // giving twenty columns whose widths add up to totalWidth.
        return if (getDp(getLandscapeScreenWidth()) > totalWidth) {
            val list = mutableListOf<HeaderCellValue>()
            list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_hrnum)))
            list.add(HeaderCellValue(72, context!!.resources.getString(R.string.table_header_hrname)))
            list.add(HeaderCellValue(73, context!!.resources.getString(R.string.table_header_jockey)))
            list.add(HeaderCellValue(38, context!!.resources.getString(R.string.table_header_stable)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_condition_result)))
            list.add(HeaderCellValue(47, context!!.resources.getString(R.string.table_header_running_position)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_prefer)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_trump)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_distance_result)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_gate)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_jockey)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_blinker)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_change_stable)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_vs)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_drawno)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_morn_mark)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_jockey_horse)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_jockey_rate)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_stable_rate)))
            list.add(HeaderCellValue(40, context!!.resources.getString(R.string.table_header_study_tips)))
            list
        } else {
            getHeader()
        }
    }

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        // The wide branch still adds one empty row per Study, so the frozen part keeps the same
        // row count as the scrolling part.
        return if (getDp(getLandscapeScreenWidth()) > totalWidth) {
            val list = mutableListOf<MutableList<BodyCellValue>>()
            for (i in 0 until listData.size) {
                list.add(mutableListOf())
            }
            list
        } else {
            getFirstBody()
        }
    }

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> {
        // This is the same width test as in the other three landscape methods. They must all
        // agree, or the frozen and scrolling parts are built from different layouts.
        return if (getDp(getLandscapeScreenWidth()) > totalWidth) {
            val list = mutableListOf<MutableList<BodyCellValue>>()
            for (i in 0 until listData.size) {
                val bodyData = mutableListOf<BodyCellValue>()
                // Wide rows start with horse number and name, then repeat the eighteen cells of
                // getBody in the same order, matching the twenty headers of getHeaderLandscape.
                bodyData.add(BodyCellValue(38, BODY_HRNUM, listData[i].hrno))
                bodyData.add(BodyCellValue(72, BODY_HRNAME, listData[i].hrname_c))
                bodyData.add(BodyCellValue(BODY_BASIC, listData[i].jockey))
                bodyData.add(BodyCellValue(BODY_BASIC, listData[i].stabb))
                bodyData.add(BodyCellValue(BODY_BASIC, listData[i].condition_result))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getRunningPosition(listData[i].running_position),
                        "dp" to "7")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].prefer),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].trump),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].distance_result),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].gate),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].change_jockey),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].change_blinker),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getTick(listData[i].change_stable),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].vs),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].drawno),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].morn_mark),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].jockey_horse),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].jockey_rate),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].stable_rate),
                        "dp" to "10")))
                bodyData.add(BodyCellValue(BODY_ICON_WITH_PADDING,
                    mapOf(
                        "value" to getGold(listData[i].tips),
                        "dp" to "10")))
                list.add(bodyData)
            }
            list
        } else {
            getBody()
        }
    }
    //endregion

    fun getRunningPosition(text: String) : String {
        // toIntOrNull returns null for empty, space-padded or non-numeric text, so those inputs
        // fall to "0", as does any number outside 1 to 4. For example, "3" gives the third code
        // and "5" gives "0".
        return when(text.toIntOrNull()) {
            1 -> "2131231356"
            2 -> "2131231357"
            3 -> "2131231358"
            4 -> "2131231359"
            else -> "0"
        }
    }

    fun getTick(text: String) : String {
        // Uppercasing first means that "t" and "T" both match. Any other text, including an empty
        // string, yields "0".
        return if (text.uppercase(Locale.getDefault()) == "T") {
            "2131231378"
        } else {
            "0"
        }
    }

    fun getGold(text: String) : String {
        // Matching works the same way as in getTick; only the code returned on a match differs.
        return if (text.uppercase(Locale.getDefault()) == "T") {
            "2131231335"
        } else {
            "0"
        }
    }
}
