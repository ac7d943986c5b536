/*
 * Holds one horse's win odds for a race, all as strings, as Gson reads them from JSON.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class WinOdd(val racedate: String,
                  val raceno: String,
                  val hrno: String,
                  val hrname: String,
                  val win_odds: String,
                  @SerializedName("odds favor")
                  val odds_favor: String,
                  val odds_date: String,
                  val gen_date: String)
