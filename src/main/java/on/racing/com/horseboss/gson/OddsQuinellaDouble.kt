package on.racing.com.horseboss.gson

/**
 * Nine fields in one flat record, all String, so any numeric parsing is left to callers.
 */
data class OddsQuinellaDouble(
    val racedate: String,
    val raceno: String,
    val hrno1: String,
    val hrno2: String,
    val odds: String,
    val odds_favor: String,
    val odds_drop: String,
    val odds_date: String,
    val gen_date: String
)
