/*
 * Unlike OddsTce and OddsTri, its content is a mutable ArrayList of entries.
 */
package on.racing.com.horseboss.gson.realTimeOdds

import java.util.ArrayList

data class OddsWin(
    val racedate: String,
    val gen_date: String,
    val is_bracket: String,
    val content: ArrayList<OddsWinContent>
)
