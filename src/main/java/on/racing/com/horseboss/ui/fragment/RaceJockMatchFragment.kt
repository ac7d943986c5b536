/*
 * Builds a jockey-by-race table: each row is one jockey and each column is one race, showing the
 * horse that jockey rode and its finishing order. newInstance stores the raw entries, race headers
 * and a callback before the fragment is created. onCreate then folds the flat JockRace list into
 * one map per jockey in bodyData and invokes the callback. The RaceTableFragment overrides read
 * bodyData and resultHead to build the fixed name column and the scrolling race columns, and the
 * landscape variants return the same lists.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle

import java.util.ArrayList
import java.util.HashMap

import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.JockRace
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceJockMatchFragment : RaceTableFragment(), CellType {

    companion object {
        fun newInstance(
            list: ArrayList<JockRace>, resultHead: ArrayList<ResultHead>,
            callback: () -> Unit,
        ): RaceJockMatchFragment {
            val fragment = RaceJockMatchFragment()
            // These fields must be set before onCreate runs, because generateBodyData reads
            // listData and getHeader and getBody read resultHead.
            fragment.listData = list
            fragment.resultHead = resultHead
            fragment.callback = callback
            return fragment
        }
    }

    var listData = arrayListOf<JockRace>()
    var resultHead = arrayListOf<ResultHead>()
    /**
     * Holds one map per distinct jockey name, in order of first appearance; race cells use the
     * keys "hrname<raceno>" and "order<raceno>".
     */
    val bodyData: MutableList<HashMap<String, String>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        generateBodyData()
        callback.invoke()
    }

    // Groups the entries into one row per jockey, keyed by race number.
    fun generateBodyData() {
        // Clearing first keeps a repeated call from duplicating rows.
        bodyData.clear()
        for (i in listData.indices) {
            val map: HashMap<String, String> = getMapByString(listData[i].jocknam_c)
            // A row that already exists always holds "jocknam_c", so an empty map means this
            // jockey is new; the win counts come from that jockey's first entry only.
            if (map.size <= 0) {
                map["jocknam_c"] = listData[i].jocknam_c
                map["wincnt1"] = listData[i].wincnt1
                map["wincnt2"] = listData[i].wincnt2
                map["wincnt3"] = listData[i].wincnt3
                map["wincntl"] = listData[i].wincntl
                bodyData.add(map)
            }
            // For an entry with raceno "3", hrno "5" and hrname_c "A", this sets "hrname3" to "5
            // A"; a later entry for the same jockey and race overwrites it.
            map["hrname" + listData[i].raceno] = listData[i].hrno + " " + listData[i].hrname_c
            map["order" + listData[i].raceno] = listData[i].order_e
        }
    }

    // Returns the existing row for the jockey, or a new empty map if there is none.
    fun getMapByString(str: String): HashMap<String, String> {
        for (i in bodyData.indices) {
            // Names are compared exactly, so names that differ only in spacing or case become
            // separate rows.
            if (bodyData[i].containsKey("jocknam_c") && bodyData[i]["jocknam_c"].equals(
                    str
                )
            ) {
                return bodyData[i]
            }
        }
        // The new map is not stored here; generateBodyData adds it to bodyData.
        return HashMap()
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val list: MutableList<HeaderCellValue> = ArrayList()
        // context!! throws if the fragment is not attached when headers are built.
        val str: String = context!!.resources.getString(R.string.table_header_name)
        list.add(
            HeaderCellValue(
                83,
                str
            )
        )
        return list
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val list: MutableList<HeaderCellValue> = ArrayList()
        // With no race headers, five blank columns are shown.
        if (resultHead.size == 0) {
            for (i in 1..5) {
                list.add(
                    HeaderCellValue(
                        95,
                        HEADER_BASIC,
                        ""
                    )
                )
            }
        } else {
            // Each header reads as "raceno. race_class", then on a new line the distance followed
            // by the distance unit string.
            for (i in resultHead.indices) {
                list.add(
                    HeaderCellValue(
                        95,
                        HEADER_BASIC,
                        resultHead[i].raceno + ". " +
                                resultHead[i].race_class + "\n" +
                                resultHead[i].distance + resources.getString(
                            R.string.panel_race_detail_distance
                        )
                    )
                )
            }
        }
        return list
    }

    override fun getFirstBody(): List<List<BodyCellValue>> {
        val list: MutableList<List<BodyCellValue>> = ArrayList()
        // Every row gets one fixed cell, and all five keys were set when the row was created.
        for (i in bodyData.indices) {
            val list1: MutableList<BodyCellValue> = ArrayList<BodyCellValue>()
            list1.add(
                BodyCellValue(
                    83,
                    BODY_JOCK_HRNAME,
                    mapOf(
                        "value" to bodyData[i]["jocknam_c"].toString(),
                        "wincnt1" to bodyData[i]["wincnt1"].toString(),
                        "wincnt2" to bodyData[i]["wincnt2"].toString(),
                        "wincnt3" to bodyData[i]["wincnt3"].toString(),
                        "wincntl" to bodyData[i]["wincntl"].toString()
                    )
                )
            )
            list.add(list1)
        }
        return list
    }

    override fun getBody(): List<List<BodyCellValue>> {
        val list: MutableList<List<BodyCellValue>> = ArrayList()
        for (i in bodyData.indices) {
            val list1: MutableList<BodyCellValue> = ArrayList<BodyCellValue>()
            // Column j reads the keys for race number j, so races are matched by position,
            // counting from 1; with three headers it reads hrname1 to hrname3, whatever raceno the
            // headers carry.
            for (j in 1 until resultHead.size + 1) {
                if (bodyData[i].containsKey("hrname$j")) {
                    list1.add(
                        BodyCellValue(
                            BODY_MATCH_HORSE,
                            mapOf("value" to bodyData[i]["hrname$j"].toString(), "order" to bodyData[i]["order$j"].toString())
                        )
                    )
                } else {
                    // A jockey with no ride in race j gets a dash instead of a horse.
                    list1.add(
                        BodyCellValue(
                            BODY_MATCH_HORSE,
                            "—"
                        )
                    )
                }
            }
            list.add(list1)
        }
        return list
    }

    /**
     * The landscape layout uses the same cells as portrait.
     */
    override fun getFirstHeaderLandscape(): List<HeaderCellValue> {
        return getFirstHeader()
    }

    override fun getHeaderLandscape(): List<HeaderCellValue> {
        return getHeader()
    }

    override fun getFirstBodyLandscape(): List<List<BodyCellValue>> {
        return getFirstBody()
    }

    override fun getBodyLandscape(): List<List<BodyCellValue>> {
        return getBody()
    }

}
