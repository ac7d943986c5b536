/*
 * Turns real-time odds detail lists for four pool types into RaceTable2by2Data for a two-column
 * table. Each builder walks its list in order and joins the horse numbers with hyphens to make the
 * row title. The row value is the pair of odds and favor. Both column headings come from the same
 * two string resources. TCE and TRI rows join three numbers and QTT and F4F rows join four, but
 * otherwise the four methods match. An empty list gives a table with headings and no rows.
 */
package on.racing.com.horseboss.utilities

import android.content.Context
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.tableData.ListData
import on.racing.com.horseboss.data.tableData.RaceTable2by2Data
import on.racing.com.horseboss.gson.realTimeOdds.F4fDetail
import on.racing.com.horseboss.gson.realTimeOdds.QttDetail
import on.racing.com.horseboss.gson.realTimeOdds.TceDetail
import on.racing.com.horseboss.gson.realTimeOdds.TriDetail

class RealTimeOddsUtil {
    companion object {
        /**
         * Rows keep the input order with no sorting or merging. For example, hrno1=3, hrno2=7,
         * hrno3=1 gives the title "3-7-1".
         */
        fun createTceTableData(context: Context, data: List<TceDetail>): RaceTable2by2Data {
            var listData: MutableList<ListData> = mutableListOf()
            data.forEach {
                val title = "${it.hrno1}-${it.hrno2}-${it.hrno3}"
                // The pair's first element is the odds and its second is favor; table code reading
                // ListData must use the same order.
                val value = Pair(it.odds, it.favor)
                listData.add(ListData(title, value))
            }
            // All four builders use these same two headings, whatever the pool type.
            val title1 = context.getString(R.string.table_title_hos_name)
            val title2 = context.getString(R.string.table_title_odds)
            return RaceTable2by2Data(title1, title2, listData)
        }

        /**
         * Gives the same result as createTceTableData, only for TriDetail input.
         */
        fun createTriTableData(context: Context, data: List<TriDetail>): RaceTable2by2Data {
            var listData: MutableList<ListData> = mutableListOf()
            data.forEach {
                val title = "${it.hrno1}-${it.hrno2}-${it.hrno3}"
                val value = Pair(it.odds, it.favor)
                listData.add(ListData(title, value))
            }
            val title1 = context.getString(R.string.table_title_hos_name)
            val title2 = context.getString(R.string.table_title_odds)
            return RaceTable2by2Data(title1, title2, listData)
        }

        fun createQttTableData(context: Context, data: List<QttDetail>): RaceTable2by2Data {
            var listData: MutableList<ListData> = mutableListOf()
            data.forEach {
                // Four numbers are joined. For example, 2, 5, 8 and 11 give "2-5-8-11".
                val title = "${it.hrno1}-${it.hrno2}-${it.hrno3}-${it.hrno4}"
                val value = Pair(it.odds, it.favor)
                listData.add(ListData(title, value))
            }
            val title1 = context.getString(R.string.table_title_hos_name)
            val title2 = context.getString(R.string.table_title_odds)
            return RaceTable2by2Data(title1, title2, listData)
        }

        /**
         * Same four-number format as createQttTableData, but for F4fDetail input.
         */
        fun createF4fTableData(context: Context, data: List<F4fDetail>): RaceTable2by2Data {
            var listData: MutableList<ListData> = mutableListOf()
            data.forEach {
                val title = "${it.hrno1}-${it.hrno2}-${it.hrno3}-${it.hrno4}"
                val value = Pair(it.odds, it.favor)
                listData.add(ListData(title, value))
            }
            val title1 = context.getString(R.string.table_title_hos_name)
            val title2 = context.getString(R.string.table_title_odds)
            return RaceTable2by2Data(title1, title2, listData)
        }

    }
}
