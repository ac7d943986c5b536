/*
 * Shows a list of race history entries as an expandable list, one group per entry, inside a
 * ProRaceHistoryActivity. newInstance sets the data, race number, positions and callback on the
 * new fragment. onCreateView then builds the adapter from the host activity's cell click handler.
 * Group expansion keeps at most one group open and sends an analytics event for it. refresh and
 * dataSetChanged push listData into the adapter. All table header and body getters return empty
 * lists. The binding is only usable between onCreateView and onDestroyView.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import on.racing.com.horseboss.activity.ProRaceHistoryActivity
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.FragmentProHistoryBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProHistory
import on.racing.com.horseboss.ui.adapter.ProRaceTableHistoryAdapter
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceHistoryFragment : ProRaceTableFragment(), CellType {

    companion object {
        fun newInstance(
            list: ArrayList<ProHistory>,
            raceNo: String,
            currentIndex: Int,
            currentOrder: Int,
            callback: () -> Unit
        ): ProRaceHistoryFragment {
            // The values are set as properties on this instance and are not placed in a Bundle, so
            // they live only on this object.
            return ProRaceHistoryFragment().apply {
                this.listData = list
                this.raceNo = raceNo
                this.currentIndex = currentIndex
                this.currentOrder = currentOrder
                this.callback = callback
            }
        }
    }

    var _binding: FragmentProHistoryBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    val binding get() = _binding!!

    val INDEX_REMARK = 0
    val INDEX_HRNO = 1
    var raceNo = ""
    /**
     * Each entry is one group, so a group position from the list view indexes straight into this
     * list.
     */
    var listData: ArrayList<ProHistory> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProHistoryBinding.inflate(inflater, container, false)

        binding.tableView.apply {
            // This cast throws ClassCastException unless the host is a ProRaceHistoryActivity; the
            // adapter itself gets the fragment's activity through the labelled this.
            val activity = (activity as ProRaceHistoryActivity)
            setAdapter(
                ProRaceTableHistoryAdapter(
                    this@ProRaceHistoryFragment.activity,
                    activity.getCellOnClick()
                )
            )

            // Keep only one group open; groups without content are closed again.
            setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                override fun onGroupExpand(groupPosition: Int) {
                    // A group counts as having content only if its first detail entry has
                    // non-empty content. With an empty detail list, no event is sent and the else
                    // branch closes the group.
                    if (listData[groupPosition].detail.isNotEmpty() && listData[groupPosition].detail[0].content.isNotEmpty()) {
                        sendExpandGa(groupPosition)
                        // Collapsing every other index leaves the tapped group as the only one
                        // open.
                        for (i in 0 until listData.size) {
                            if (i != groupPosition) {
                                collapseGroup(i)
                            }
                        }

                        if (!isGroupExpanded(groupPosition)) {
                            expandGroup(groupPosition)
                        }
                    } else {
                        // Undoes the expansion that triggered this callback, so empty groups never
                        // stay open.
                        collapseGroup(groupPosition)
                    }
                }
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Looks up one key pair: first feeds the Google Analytics data and second feeds the Urchin
     * data. It then fills in placeholders; with raceNo "5" and hrno "12", "[race_number]" becomes
     * "5" and "[horse_number]" becomes "12".
     */
    private fun sendExpandGa(position: Int) {
        val pair =
            GAUrchinKeyString.proHistoryMap[GAUrchinKeyString.ScreenName.screenName_Pro5History + GAUrchinKeyString.UserAction.expand]
        // The !! throws if proHistoryMap has no entry for this key.
        val gaValue = GAData(pair!!.first)
        val urchinValue = UrchinData(pair.second)
        // The horse placeholder is matched with its leading space, so that space is replaced along
        // with it.
        gaValue.label = gaValue.label.replace("<race number>", raceNo)
            .replace(" <horse number>", listData[position].hrno)
        urchinValue.tag =
            urchinValue.tag.replace("[race_number]", raceNo).replace("[horse_number]", listData[position].hrno)
        urchinValue.title =
            urchinValue.title.replace("[race_number]", raceNo).replace("[horse_number]", listData[position].hrno)
        GAHandler.gaLogAndUrchin(activity, gaValue, urchinValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback runs once here and again at the end of every refresh.
        callback.invoke()
        // Adds two SORTING_ORDER_OFF entries to sortingList each time onCreate runs.
        for (i in 1..2) {
            sortingList.add(SORTING_ORDER_OFF)
        }
    }

    /**
     * Unlike dataSetChanged, this also scrolls the list back to the top and then invokes the
     * callback.
     */
    override fun refresh() {
        binding.tableView?.let {
            (it.expandableListAdapter as ProRaceTableHistoryAdapter).apply {
                this.setData(this@ProRaceHistoryFragment.listData)
                notifyDataSetChanged()
            }
            binding.tableView.scrollTo(0, 0)
        }

        callback.invoke()
    }

    /**
     * Reloads the adapter from listData but keeps the scroll position and skips the callback.
     */
    override fun dataSetChanged() {
        binding.tableView?.let {
            (it.expandableListAdapter as ProRaceTableHistoryAdapter).apply {
                this.setData(this@ProRaceHistoryFragment.listData)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * These eight overrides all return new empty lists, because rows here come from the expandable
     * adapter over listData.
     */
    override fun getProFirstHeader(): List<ProHeaderCellValue> = arrayListOf()

    override fun getProHeader(): List<ProHeaderCellValue> = arrayListOf()

    override fun getFirstBody(): List<List<BodyCellValue>> = arrayListOf()

    override fun getBody(): List<List<BodyCellValue>> = arrayListOf()

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> = arrayListOf()

    override fun getBodyLandscape(): List<List<BodyCellValue>> = arrayListOf()

    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> = arrayListOf()

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> = arrayListOf()

}
