/*
 * Describes a two-column table with its two subtitles and a mutable list of rows.
 */
package on.racing.com.horseboss.data.tableData

data class RaceTable2by2Data(
        val subTitleLeft: String,
        val subTitleRight: String,
        val dataList: MutableList<ListData>
)
