package on.racing.com.horseboss.gson

/**
 * userRemark is a body property, so equals, hashCode and toString ignore it and copy() resets it
 * to 99.
 */
data class ProHistory(
        val history: List<String>,
        val detail: List<HistoryDetail>,
        val jockey: String,
        val weight: String,
        val drawno: String,
        val racedate: String,
        val remark: String,
        val hrname: String,
        val gen_date: String,
        val image: String,
        val hrid: String,
        val hrno: String,
        val stable: String
){
    // Gson may leave the field null since it skips the initializer
    var userRemark: String = "99"
        get() = field ?: "99"
}
