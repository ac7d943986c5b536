/*
 * Shows one horse's morning track-work entries as a table: getBody turns the content list of the
 * first detail entry of the ProMorning whose hrno equals currentHrno into rows of five cells, and
 * getFirstBody adds one empty fixed-column row for each of those rows. getAdapter, refresh and
 * dataSetChanged all feed the same header and body builders into a
 * ProRaceTableMorningDetailAdapter. Sorting comes from the ProRaceMorningSortable default method,
 * which reorders listData and then calls back into dataSetChanged. newInstance must set listData,
 * currentHrno and callback before onCreate runs, because onCreate uses all three.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import on.racing.com.horseboss.gson.ProMorning
import on.racing.com.horseboss.ui.adapter.ProRaceTableMorningDetailAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceMorningDetailFragment : ProRaceTableFragment(),
    CellType, ProRaceMorningSortable {

    override val INDEX_REMARK = 0
    override val INDEX_HRNO = 1

    /**
     * Lets the interface's changeSortingOrder reach this fragment's SORTING_ORDER constants and
     * dataSetChanged.
     */
    override var sortableOwner: WeakReference<ProRaceTableFragment> = WeakReference(this)
    override var listData: ArrayList<ProMorning> = arrayListOf()

    /**
     * Picks the horse whose entry is shown; if no item in listData has this hrno, both body
     * builders return empty lists.
     */
    var currentHrno: String = ""

    companion object {
        fun newInstance(
            list: ArrayList<ProMorning>,
            currentHrno: String,
            callback: () -> Unit
        ): ProRaceMorningDetailFragment {
            val fragment = ProRaceMorningDetailFragment()
            fragment.listData = list
            fragment.currentHrno = currentHrno
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Calls the callback that newInstance stored, so it must be set before the fragment is
        // created.
        callback()
        // This zero is the header height that getAdapter passes to the adapter.
        HEADER_HEIGHT = 0

        // Adds two SORTING_ORDER_OFF entries, one for each sortable index (INDEX_REMARK 0,
        // INDEX_HRNO 1), so changeSortingOrder can write sortingList[index].
        for (i in 1 until 3) {
            sortingList.add(SORTING_ORDER_OFF)
        }

        // Applies the saved sort as soon as the sorting slots exist, before any adapter is built.
        changeSortingOrder(currentIndex, currentOrder)
    }

    override fun getProFirstHeader(): MutableList<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        // The first header holds a single cell built from the constructor's default arguments.
        list.add(
            ProHeaderCellValue(
            )
        )
        return list
    }

    override fun getProHeader(): MutableList<ProHeaderCellValue> {
        val list = mutableListOf<ProHeaderCellValue>()
        // The five column widths are 0.12, 0.12, 0.17, 0.46 and 0.13 of rowWidth, which add up to
        // the full row; their order matches the five cells in each getBody row.
        list.add(
            ProHeaderCellValue(
                getDp(rowWidth * 0.12), ""
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(rowWidth * 0.12), ""
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(rowWidth * 0.17), ""
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(rowWidth * 0.46), ""
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(rowWidth * 0.13), ""
            )
        )
        return list
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()

        listData.firstOrNull { it.hrno == currentHrno }?.also { data ->

            if (data.detail.isNotEmpty()) {

                // Adds one empty row per content item, so the fixed column has exactly as many
                // rows as getBody.
                data.detail[0].content.forEachIndexed { _, _ ->
                    list.add(mutableListOf())
                }
            }
        }
        return list
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val list = mutableListOf<MutableList<BodyCellValue>>()
        listData.firstOrNull { it.hrno == currentHrno }
            ?.let { data ->

                if (data.detail.isNotEmpty()) {

                    // Only detail[0] is read; each content item becomes a row of date, location,
                    // video cell, left-aligned detail text and blinker.
                    data.detail[0].content.forEachIndexed { index, data ->

                        list.add(
                            arrayListOf(
                                BodyCellValue(
                                    BODY_BASIC,
                                    getDayMonthFormat(data.morndate)
                                ),
                                BodyCellValue(
                                    BODY_BASIC,
                                    data.location ?: ""
                                ),
                                BodyCellValue(
                                    BODY_VIDEO,
                                    mapOf("value" to data.type, "video" to data.gvideo)
                                ),
                                BodyCellValue(
                                    BODY_GRAVITY_LEFT, data.morndtl
                                ),
                                BodyCellValue(
                                    BODY_BASIC,
                                    data.blinker
                                )
                            )
                        )
                    }
                }
            }
        return list
    }

    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        return getProFirstHeader()
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        return getProHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

    override fun refresh() {
        // The cast matches the adapter type that getAdapter creates.
        if (tableView != null) {
            (tableView?.adapter as ProRaceTableMorningDetailAdapter).apply {
                setHeaderValue(getProFirstHeader(), getProHeader())
                // The qualified this makes the fragment's own builders run inside apply, not any
                // adapter member with the same name.
                setBodyValue(this@ProRaceMorningDetailFragment.getFirstBody(), this@ProRaceMorningDetailFragment.getBody())

                notifyDataSetChanged()
            }
        }
        // Unlike dataSetChanged, refresh also runs the callback, even when the table view is null.
        callback()
    }

    override fun dataSetChanged() {
        if (tableView != null) {
            (tableView?.adapter as ProRaceTableMorningDetailAdapter).apply {
                setHeaderValue(getProFirstHeader(), getProHeader())
                setBodyValue(this@ProRaceMorningDetailFragment.getFirstBody(), this@ProRaceMorningDetailFragment.getBody())
                notifyDataSetChanged()
            }
        }
    }

    override fun getAdapter(): ProRaceTableMorningDetailAdapter {
        // The last argument gives the adapter 0.45 of rowWidth, converted with getDp.
        val adapter = ProRaceTableMorningDetailAdapter(activity, HEADER_HEIGHT, COLUMN_HEIGHT, getDp(rowWidth * 0.45))

        adapter.setHeaderValue(getProFirstHeader(), getProHeader())
        adapter.setBodyValue(getFirstBody(), getBody())

        return adapter
    }

    fun scrollToTop() {
        tableView?.scrollTo(0, 0)
    }

    /**
     * Takes the day and month from a dd/MM/yyyy date, so "25/12/2023" becomes "25/12"; a null
     * parse result gives "".
     */
    fun getDayMonthFormat(dateStr: String): String {
        val input = SimpleDateFormat("dd/MM/yyyy")
        val output = SimpleDateFormat("dd/MM")
        return input.parse(dateStr)?.let {
            output.format(it)
        } ?: ""
    }
}
