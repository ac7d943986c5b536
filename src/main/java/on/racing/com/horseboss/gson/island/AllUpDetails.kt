/*
 * Groups a list of per-race AllUpContent entries with date, ticket, race and overall odds strings.
 */
package on.racing.com.horseboss.gson.island

data class AllUpDetails(
    val content: List<AllUpContent>,
    val racedate: String,
    val ticket: String,
    val gen_date: String,
    val race: String,
    val odds: String
)
