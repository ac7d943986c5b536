/*
 * Builds a stable-by-race grid for a table fragment, with one or more rows per stable and one
 * column per race. generateBodyData runs once in onCreate, before the callback is invoked. It
 * turns each StabRace entry into keys on a row map in bodyData, and uses getMapByString to find a
 * row of the same stable that is still free for that race. The header and body getters then read
 * bodyData and resultHead to build the fixed first column and the race columns, and the landscape
 * getters return the same cells. newInstance sets the list, the heads and the callback, so they
 * are in place before onCreate.
 */
package on.racing.com.horseboss.ui.fragment

import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.StabRace
import on.racing.com.horseboss.ui.tablecell.cellValue.BodyCellValue
import on.racing.com.horseboss.ui.tablecell.cellValue.CellType
import on.racing.com.horseboss.ui.tablecell.cellValue.HeaderCellValue

class RaceStabMatchFragment : RaceTableFragment(), CellType {
    var listData: ArrayList<StabRace> = ArrayList()
    var resultHead = ArrayList<ResultHead>()
    /**
     * Holds one map per table row. The first row of a stable carries temp, the stable fields,
     * bg_color and isShowScoreBg, and every row adds raceno, hrname, order, trumpcard and prefer
     * keys suffixed with each race number it holds.
     */
    val bodyData = mutableListOf<HashMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows are built from the listData set by newInstance before the supplied callback is
        // invoked.
        generateBodyData()
        callback.invoke()
    }

    fun generateBodyData() {
        // Clearing first keeps a repeated call from stacking duplicate rows.
        bodyData.clear()
        var data: HashMap<String, String>
        var i = 0
        val size = listData.size
        // Group counter copied into bg_color; it is raised once for each stable that gets its
        // first row, so the first stable gets 2.
        var temp = 1
        while (i < size) {
            data = getMapByString(listData[i].stable_name, listData[i].raceno)
            // Only a fresh map holds nothing but "row". An existing row returned by the lookup has
            // more keys, so it skips this block and only receives the race keys below.
            if (data.size <= 1) {
                // Row 0 means the stable has no row yet, so this one shows its details. Otherwise
                // every row of the stable already holds this race, and a continuation row with
                // blanked fields is added.
                if (data["row"].toString().toInt() == 0) {
                    temp++
                    data["temp"] = listData[i].stable_name
                    data["stable_name"] = listData[i].stable_name
                    data["stababb"] = listData[i].stababb
                    data["wincnt1"] = listData[i].wincnt1
                    data["wincnt2"] = listData[i].wincnt2
                    data["wincnt3"] = listData[i].wincnt3
                    data["wincntl"] = listData[i].wincntl
                    data["bg_color"] = temp.toString()
                    data["isShowScoreBg"] = "true"
                    bodyData.add(data)
                } else {
                    // temp stays set so getMapByString still counts this row under the stable,
                    // while the visible stable fields are left empty.
                    data["temp"] = listData[i].stable_name
                    data["stable_name"] = ""
                    data["stababb"] = ""
                    data["wincnt1"] = ""
                    data["wincnt2"] = ""
                    data["wincnt3"] = ""
                    data["wincntl"] = ""
                    data["bg_color"] = temp.toString()
                    data["isShowScoreBg"] = "false"
                    bodyData.add(data)
                }
            }

            // For example, entries (A,1),(A,1),(A,2) give A's first row race 1 and a continuation
            // row for the second race 1 horse. Race 2 then lands on the first row, since it is the
            // first A row lacking raceno2.
            data["raceno" + listData[i].raceno] = listData[i].raceno
            data["hrname" + listData[i].raceno] = listData[i].hrno + " " + listData[i].hrname_c
            data["order" + listData[i].raceno] = listData[i].order_e
            data["trumpcard" + listData[i].raceno] = listData[i].trumpcard
            data["prefer" + listData[i].raceno] = listData[i].prefer

            i++
        }
    }

    // Returns the first row of the stable that has no entry for the race yet (or a new map);
    // "row" holds how many rows of that stable were checked.
    fun getMapByString(strName: String, strRaceNum: String): HashMap<String, String> {
        var i = 0
        var data = HashMap<String, String>()
        val size = bodyData.size
        var row = 0
        while (i < size) {
            if (bodyData[i].containsKey("temp")) {
                if (bodyData[i]["temp"].equals(strName)) {
                    row++
                    if (!bodyData[i].containsKey("raceno" + strRaceNum)) {
                        data = bodyData[i]
                        break
                    }
                }
            }
            i++
        }
        // Written into the returned existing row as well, overwriting the value left by earlier
        // lookups.
        data["row"] = "$row"
        return data
    }

    override fun getFirstHeader(): MutableList<HeaderCellValue> {
        val headerCellValueList: MutableList<HeaderCellValue> = ArrayList<HeaderCellValue>()
        // Uses the same first argument, 83, as each cell built in getFirstBody.
        headerCellValueList.add(
            HeaderCellValue(
                83,
                context!!.resources.getString(R.string.table_header_name),
            ),
        )
        return headerCellValueList
    }

    override fun getHeader(): MutableList<HeaderCellValue> {
        val headerCellValueList: MutableList<HeaderCellValue> = ArrayList<HeaderCellValue>()
        // Add empty head cell when no result
        if (resultHead.size == 0) {
            for (k in 1..12) {
                headerCellValueList.add(
                    HeaderCellValue(
                        95,
                        HEADER_BASIC,
                        "",
                    ),
                )
            }
            return headerCellValueList
        }
        var k = 0
        val headSize = resultHead.size
        while (k < headSize) {
            // For example, raceno 3, race_class "Class 4" and distance 1200 give "3. Class 4" on
            // one line and "1200" plus the distance string on the next.
            headerCellValueList.add(
                HeaderCellValue(
                    95,
                    HEADER_BASIC,
                    resultHead[k].raceno.toString() + ". " + resultHead[k].race_class +
                        "\n" + resultHead[k].distance + resources
                        .getString(
                            R.string.panel_race_detail_distance,
                        ),
                ),
            )

            k++
        }
        return headerCellValueList
    }

    override fun getFirstBody(): MutableList<MutableList<BodyCellValue>> {
        val cellValues: MutableList<MutableList<BodyCellValue>> =
            ArrayList<MutableList<BodyCellValue>>()
        var k = 0
        val size = bodyData.size
        while (k < size) {
            // Each row gets one cell that is handed its whole map, not selected keys.
            val firstBodyCellValues: MutableList<BodyCellValue> = ArrayList<BodyCellValue>()
            firstBodyCellValues.add(
                BodyCellValue(
                    83,
                    BODY_STAB_MATCH_STABLE,
                    bodyData[k],
                ),
            )

            cellValues.add(firstBodyCellValues)
            k++
        }
        return cellValues
    }

    override fun getBody(): MutableList<MutableList<BodyCellValue>> {
        val cellValues: MutableList<MutableList<BodyCellValue>> =
            ArrayList<MutableList<BodyCellValue>>()
        var k = 0
        val size = bodyData.size
        while (k < size) {
            val bodyCellValues: MutableList<BodyCellValue> = ArrayList<BodyCellValue>()
            // Keys are looked up by column number, so a race whose raceno falls outside
            // 1..resultHead.size is never shown. With no heads the range is empty, and rows get no
            // race cells.
            for (x in 1..resultHead.size) {
                if (bodyData[k].containsKey("hrname$x")) {
                    bodyCellValues.add(
                        BodyCellValue(
                            BODY_MATCH_HORSE,
                            mapOf(
                                "value" to bodyData[k]["hrname$x"].toString(),
                                "order" to bodyData[k]["order$x"].toString(),
                                "bg_color" to bodyData[k]["bg_color"].toString(),
                                "trumpcard" to bodyData[k]["trumpcard$x"].toString(),
                                "prefer" to bodyData[k]["prefer$x"].toString(),
                            ),
                        ),
                    )
                } else {
                    // The slot is empty for this race. The stable's first row, with a non-blank
                    // stable_name, shows an em dash, while continuation rows stay blank. Both keep
                    // the row's bg_color.
                    bodyCellValues.add(
                        BodyCellValue(
                            BODY_MATCH_HORSE,
                            mapOf(
                                "value" to if (bodyData[k]["stable_name"] != null &&
                                    !bodyData[k]["stable_name"].isNullOrBlank()
                                ) {
                                    "\u2014"
                                } else {
                                    ""
                                },
                                "bg_color" to bodyData[k]["bg_color"].toString(),
                            ),
                        ),
                    )
                }
            }
            cellValues.add(bodyCellValues)
            k++
        }
        return cellValues
    }

    companion object {
        fun newInstance(
            list: ArrayList<StabRace>,
            resultHead: ArrayList<ResultHead>,
            callback: () -> Unit,
        ): RaceStabMatchFragment {
            // Fields are assigned straight onto the new instance, ready for onCreate to read.
            val fragment = RaceStabMatchFragment()
            fragment.listData = list
            fragment.resultHead = resultHead
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Landscape reuses the portrait headers and cells unchanged.
     */
    override fun getFirstHeaderLandscape(): MutableList<HeaderCellValue> = getFirstHeader()

    override fun getHeaderLandscape(): MutableList<HeaderCellValue> = getHeader()

    override fun getFirstBodyLandscape(): MutableList<MutableList<BodyCellValue>> = getFirstBody()

    override fun getBodyLandscape(): MutableList<MutableList<BodyCellValue>> = getBody()
}
