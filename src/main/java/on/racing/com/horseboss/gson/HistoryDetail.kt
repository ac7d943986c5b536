/*
 * Groups a list of HistoryContent records with three plain string fields.
 */
package on.racing.com.horseboss.gson

data class HistoryDetail(
    val content: List<HistoryContent>,
    val racedate: String,
    val gen_date: String,
    val hrid: String
)
