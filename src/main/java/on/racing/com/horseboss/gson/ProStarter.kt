/*
 * Holds one race's content list with its date strings; only content is var, so it can be
 * reassigned.
 */
package on.racing.com.horseboss.gson

data class ProStarter(
        var content: List<Content>,
        val racedate: String,
        val raceno: String,
        val gen_date: String,
        val odds_date: String
)
