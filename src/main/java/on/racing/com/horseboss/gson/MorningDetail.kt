package on.racing.com.horseboss.gson

/**
 * Groups a list of MorningContent entries with three shared string fields.
 */
data class MorningDetail(
    val content: List<MorningContent>,
    val racedate: String,
    val gen_date: String,
    val hrid: String
)
