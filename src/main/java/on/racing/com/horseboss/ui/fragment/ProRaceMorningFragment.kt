/*
 * Builds a two-part table of ProMorning rows (fixed left columns plus a body of training figures)
 * in portrait and landscape layouts. Cell widths are fractions of rowWidth passed through getDp.
 * Each header list must match its body rows column for column. Two header columns, remark and
 * horse number, are sortable: their state lives in sortingList, at positions given by INDEX_REMARK
 * and INDEX_HRNO. newInstance has to set the data, callbacks and initial sort before onCreate
 * runs, because onCreate and the body builders read those fields.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import android.view.View
import java.lang.ref.WeakReference
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.ProMorning
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.ProHeaderCellValue

class ProRaceMorningFragment : ProRaceTableFragment(), CellType, ProRaceMorningSortable {
    /**
     * Rows shown by every builder below; each element yields exactly one body row, so an empty
     * list yields empty bodies while the headers are still built.
     */
    override var listData: ArrayList<ProMorning> = arrayListOf()
    /**
     * Positions in sortingList, not column positions in the table; the remark column is table
     * column 1 in the portrait first header because of the 0.02 spacer.
     */
    override val INDEX_REMARK = 0
    override val INDEX_HRNO = 1


    /**
     * Gives the sortable logic a way back to this fragment, held weakly so the interface does not
     * keep a strong reference to it.
     */
    override var sortableOwner: WeakReference<ProRaceTableFragment> = WeakReference(this)
    override fun changeSortingOrder(index: Int, order: Int) {
        // The qualified super call selects ProRaceMorningSortable's implementation of
        // changeSortingOrder.
        super<ProRaceMorningSortable>.changeSortingOrder(index, order)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the callback supplied through newInstance once, as the fragment is created.
        callback()
        // Adds one SORTING_ORDER_OFF entry for each sortable column (2), so that INDEX_REMARK and
        // INDEX_HRNO are valid positions in sortingList before anything reads them.
        for (i in 1..2) {
            sortingList.add(SORTING_ORDER_OFF)
        }
        // Applies the sort passed to newInstance only after sortingList has its entries.
        changeSortingOrder(currentIndex, currentOrder)

    }

    /**
     * Being lateinit, these throw UninitializedPropertyAccessException if a body is built before
     * newInstance assigns them.
     */
    lateinit var remarkOnClick: (View, Int, String) -> Unit
    lateinit var hrNameOnClick: (View, Int, String) -> Unit

    override fun getProFirstHeader(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()

        val width = rowWidth
        // Narrow blank spacer cell; getFirstBody adds a matching empty BODY_BASIC cell at the same
        // 0.02 width.
        list.add(ProHeaderCellValue(getDp(0.02 * width), ""))
        list.add(
            ProHeaderCellValue(
                getDp(0.09 * width), HEADER_PRO_SORTING, mapOf(
                    "value" to context!!.resources.getString(R.string.table_header_remark),
                    "sorting" to sortingList[INDEX_REMARK].toString()
                )
            ) { changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK]) }
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.16 * width), HEADER_PRO_SORTING, mapOf(
                    "value" to context!!.resources.getString(R.string.table_header_hrnum),
                    "sorting" to sortingList[INDEX_HRNO].toString()
                )
            ) { changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO]) }
        )
        list.add(
            ProHeaderCellValue(
                getDp(width * 0.22), context!!.resources.getString(R.string.table_header_hrname)
            )
        )
        // Fractions here are 0.02 + 0.09 + 0.16 + 0.22 = 0.49 of rowWidth.
        return list
    }

    override fun getProHeader(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()
        val width = rowWidth
        list.add(
            ProHeaderCellValue(
                getDp(0.17 * width),
                context!!.resources.getString(R.string.table_header_racediff)
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.17 * width),
                context!!.resources.getString(R.string.table_header_traindate)
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.09 * width),
                context!!.resources.getString(R.string.table_header_gate)
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.09 * width),
                context!!.resources.getString(R.string.table_header_jump)
            )
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.09 * width),
                context!!.resources.getString(R.string.table_header_walk)
            )
        )

        list.add(
            ProHeaderCellValue(
                getDp(0.09 * width),
                context!!.resources.getString(R.string.table_header_swim)
            )
        )
        // Fractions here are 0.17 + 0.17 + 4 × 0.09 = 0.70, which makes the portrait total, with
        // the first header, 1.19 of rowWidth.
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list = arrayListOf<List<BodyCellValue>>()
        val width = rowWidth
        for (i in listData.indices) {
            val subList = arrayListOf<BodyCellValue>()
            subList.add(
                BodyCellValue(
                    getDp(0.02 * width), BODY_BASIC, ""
                )
            )
            // Uses the same widths as getProFirstHeader, column for column, so each fixed cell
            // lines up with its header.
            subList.add(
                BodyCellValue(
                    getDp(0.09 * width),
                    BODY_REMARK,
                    listData[i].userRemark,
                    remarkOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    getDp(0.16 * width),
                    BODY_HRNUM,
                    mapOf("value" to listData[i].hrno, "color" to listData[i].image),
                    hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    getDp(width * 0.22),
                    BODY_MORNING_HRNAME,
                    listData[i].hrname,
                    hrNameOnClick
                )
            )
            list.add(subList)
        }
        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list = arrayListOf<List<BodyCellValue>>()

        for (i in listData.indices) {
            val subList = arrayListOf<BodyCellValue>()
            // Body cells take no width here, unlike the first-body cells; the six cells follow the
            // order of getProHeader.
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].racediff, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].traindate, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].gate, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].jump, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].walk, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].swim, hrNameOnClick
                )
            )

            list.add(subList)
        }
        return list
    }

    companion object {
        fun newInstance(
            list: ArrayList<ProMorning>, callback: () -> Unit, remarkOnClick: (View, Int, String) -> Unit,
            hrNameOnClick: (View, Int, String) -> Unit, currentIndex: Int, currentOrder: Int
        ): ProRaceMorningFragment {
            // Assigns fields directly on the new instance instead of using arguments; onCreate
            // later reads callback, currentIndex and currentOrder from these assignments.
            val fragment = ProRaceMorningFragment()
            fragment.listData = list
            fragment.callback = callback
            fragment.remarkOnClick = remarkOnClick
            fragment.hrNameOnClick = hrNameOnClick
            fragment.currentIndex = currentIndex
            fragment.currentOrder = currentOrder
            return fragment
        }
    }

    // Sum of the landscape column percentages, used to scale them to the row width
    val totalPercentWidth = 1.19
    /**
     * Landscape leaves the fixed part as one default header cell; all real columns move into
     * getProHeaderLandscape.
     */
    override fun getProFirstHeaderLandscape(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()
        list.add(ProHeaderCellValue())
        return list
    }

    override fun getProHeaderLandscape(): List<ProHeaderCellValue> {
        val list = arrayListOf<ProHeaderCellValue>()
        val width = rowWidth
        // Shared fraction for the remark, gate, jump, walk and swim columns.
        val percent = 0.09
        list.add(
            ProHeaderCellValue(
                getDp(width * percent / totalPercentWidth), HEADER_PRO_SORTING, mapOf(
                    "value" to context!!.resources.getString(R.string.table_header_remark),
                    "sorting" to sortingList[INDEX_REMARK].toString()
                )
            ) { changeSortingOrder(INDEX_REMARK, sortingList[INDEX_REMARK]) }
        )
        list.add(
            ProHeaderCellValue(
                getDp(0.16 * width / totalPercentWidth), HEADER_PRO_SORTING, mapOf(
                    "value" to context!!.resources.getString(R.string.table_header_hrnum),
                    "sorting" to sortingList[INDEX_HRNO].toString()
                )
            ) { changeSortingOrder(INDEX_HRNO, sortingList[INDEX_HRNO]) }
        )
        // The name column is 0.24 here against 0.22 in portrait, and there is no 0.02 spacer, so
        // the sum stays at 1.19.
        list.add(
            ProHeaderCellValue(
                getDp(0.24 * width / totalPercentWidth), context!!.resources.getString(
                    R.string.table_header_hrname
                )
            )
        )
        list.add(
            ProHeaderCellValue(getDp(width * 0.17 / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_racediff))
        )
        list.add(
            ProHeaderCellValue(getDp(width * 0.17 / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_traindate))
        )
        list.add(
            ProHeaderCellValue(getDp(width * percent / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_gate))
        )
        list.add(
            ProHeaderCellValue(getDp(width * percent / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_jump))
        )
        list.add(
            ProHeaderCellValue(getDp(width * percent / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_walk))
        )
        list.add(
            ProHeaderCellValue(getDp(width * percent / totalPercentWidth),
                context!!.resources.getString(R.string.table_header_swim))
        )
        return list
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        val list = arrayListOf<List<BodyCellValue>>()

        // One placeholder cell per row keeps the fixed part's row count equal to listData.size
        // while it shows no data.
        for (i in listData.indices) {
            val subList = arrayListOf<BodyCellValue>()
            subList.add(BodyCellValue())
            list.add(subList)
        }
        return list
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        val list = arrayListOf<List<BodyCellValue>>()

        for (i in listData.indices) {
            val subList = arrayListOf<BodyCellValue>()
            // Same cell types and handlers as the portrait builders, combined into one row in the
            // order of getProHeaderLandscape: remark, number, name, then the six training figures.
            subList.add(
                BodyCellValue(
                    BODY_REMARK, listData[i].userRemark, remarkOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_HRNUM,
                    mapOf("value" to listData[i].hrno, "color" to listData[i].image),
                    hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_MORNING_HRNAME, listData[i].hrname, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].racediff, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].traindate, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].gate, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].jump, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].walk, hrNameOnClick
                )
            )
            subList.add(
                BodyCellValue(
                    BODY_BASIC, listData[i].swim, hrNameOnClick
                )
            )

            list.add(subList)
        }
        return list
    }
}
