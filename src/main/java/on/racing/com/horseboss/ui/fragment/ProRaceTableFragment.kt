/*
 * Shows a fixed-header table whose adapter is filled from four header and body builders that
 * subclasses supply. Each builder has a separate landscape version. onCreateView records the
 * orientation and then builds the adapter. getAdapter, refresh and dataSetChanged all choose the
 * portrait or landscape builders from that stored orientation. If the orientation is neither, the
 * adapter gets no values. refresh and dataSetChanged both rebuild every list in place and notify
 * the adapter. Only refresh also scrolls back to the origin and invokes the callback. The plain
 * HeaderCellValue getters return empty lists, because this table reads the pro header lists
 * instead.
 */
package on.racing.com.horseboss.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.inqbarna.tablefixheaders.TableFixHeaders
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.adapter.ProRaceTableBasicAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

abstract class ProRaceTableFragment : RaceTableFragment() {

    abstract fun getProFirstHeader(): List<ProHeaderCellValue>
    abstract fun getProHeader(): List<ProHeaderCellValue>
    abstract fun getProFirstHeaderLandscape(): List<ProHeaderCellValue>
    abstract fun getProHeaderLandscape(): List<ProHeaderCellValue>

    val SORTING_ORDER_OFF = 0
    val SORTING_ORDER_DOWN = 1
    val SORTING_ORDER_UP = 2

    var sortingList = ArrayList<Int>()
    var sortingList2 = ArrayList<Int>()

    /**
     * Starts the sort index at column 1.
     */
    override var currentIndex: Int = 1
    /** 0 : 原來
     * 1 : 下
     * 2 : 上
     */
    override var currentOrder: Int = SORTING_ORDER_OFF
    /**
     * A second, separate sort state that uses the same 0/1/2 encoding as currentOrder.
     */
    var currentOrder2: Int = SORTING_ORDER_OFF
    var currentIndex2: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pro_race_table, container, false)

        val tableHeaders = view.findViewById<View>(R.id.tableView) as TableFixHeaders
        // Must be set before getAdapter, which branches on this value.
        currentOrientation = resources.configuration.orientation
        tableHeaders.adapter =
            getAdapter()
        // Any gesture with more than one pointer is swallowed. Single-pointer events go to the
        // table's own touch handling, and its result is returned.
        tableHeaders.setOnTouchListener { v, event ->
            // consume multi-touch events
            if (event.pointerCount > 1) {
                return@setOnTouchListener true
            }
            tableHeaders.onTouchEvent(event)
        }

        return view
    }

    override fun refresh() {

        if (tableView != null) {

            // The cast expects the ProRaceTableBasicAdapter that getAdapter created.
            val adapter = tableView?.adapter as ProRaceTableBasicAdapter
            when (currentOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    adapter.setHeaderValue(getProFirstHeader(), getProHeader())
                    adapter.setBodyValue(getFirstBody(), getBody())
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    adapter.setHeaderValue(getProFirstHeaderLandscape(), getProHeaderLandscape())
                    adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
                }
            }

            adapter.notifyDataSetChanged()

            // Moves the view back to the top-left so the rebuilt data is shown from its start.
            tableView?.scrollTo(0,0)
        }

        // Runs even when there is no table view to update.
        callback.invoke()
    }

    /**
     * Same rebuild as refresh, but it keeps the scroll position and does not invoke the callback.
     */
    override fun dataSetChanged() {
        if (tableView != null) {

            val adapter = tableView?.adapter as ProRaceTableBasicAdapter
            when (currentOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    adapter.setHeaderValue(getProFirstHeader(), getProHeader())
                    adapter.setBodyValue(getFirstBody(), getBody())
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    adapter.setHeaderValue(getProFirstHeaderLandscape(), getProHeaderLandscape())
                    adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    override fun getAdapter(): ProRaceTableBasicAdapter {
        val adapter = ProRaceTableBasicAdapter(activity, HEADER_HEIGHT, COLUMN_HEIGHT)
        when(currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                adapter.setHeaderValue(getProFirstHeader(), getProHeader())
                adapter.setBodyValue(getFirstBody(), getBody())
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                adapter.setHeaderValue(getProFirstHeaderLandscape(), getProHeaderLandscape())
                adapter.setBodyValue(getFirstBodyLandscape(), getBodyLandscape())
            }
        }
        return adapter
    }

    /**
     * These empty lists satisfy the base contract; headers come from the pro header builders
     * instead.
     */
    override fun getFirstHeader(): List<HeaderCellValue> {
        return listOf()
    }

    override fun getHeader(): List<HeaderCellValue> {
        return listOf()
    }

    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        return listOf()
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        return listOf()
    }
}
