/*
 * Holds one history record as plain values; every field but histimeArray is a String, and none has
 * a default.
 */
package on.racing.com.horseboss.gson

/**
 * Data-class equality and copy cover all eighteen fields.
 */
data class HistoryContent(
    val hiswin_odds: String,
    val hiswqp: String,
    val hisorder: String,
    val hiswinodd: String,
    val hisdrawno: String,
    val hisvideo: String,
    val hisordera: String,
    val hisdate: String,
    val hisrclass: String,
    val hiscondition: String,
    val hisjockey: String,
    val hisorderall: String,
    val hisimage: String,
    val histime: String,
    val sequence: String,
    val histimeArray: List<String>,
    val hisweight: String,
    val hiswin_odds_favor: String
)
