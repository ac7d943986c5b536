/*
 * Holds one horse's morning training record: dates, training fields, a detail list, media strings,
 * and a user-settable remark.
 */
package on.racing.com.horseboss.gson

/**
 * userRemark is declared in the body, not the constructor, so equals, hashCode, copy and toString
 * ignore it.
 */
data class ProMorning(
        val traindate: String,
        val racediff: String,
        val detail: List<MorningDetail>,
        val racedate: String,
        val swim: String,
        val hrname: String,
        val gen_date: String,
        val image: String,
        val hrid: String,
        val hrno: String,
        val walk: String,
        val video: String,
        val gate: String,
        val jump: String
){
        // Gson may leave the field null since it skips the initializer
        var userRemark: String = "99"
                get() = field ?: "99"
}
