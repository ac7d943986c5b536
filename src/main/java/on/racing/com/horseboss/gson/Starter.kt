/*
 * Holds one runner's entry in a race as plain strings mapped from JSON by Gson, and derives from
 * them whether the runner is withdrawn.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "weight diff" and "odds favor" contain spaces, so SerializedName maps them onto
 * weight_diff and odds_favor.
 */
data class Starter(
    val racedate: String,
    val raceno: String,
    val hrno: String,
    val hrname_c: String,
    val hrid: String,
    val buyyear: String,
    val withdraw: String,
    val blinker: String,
    val drawno: String,
    val jockey: String,
    val weight: String,
    @SerializedName("weight diff") val weight_diff: String,
    val stable: String,
    val rating: String,
    val rate_diff: String,
    val age: String,
    val hrweight: String,
    val hrwht_diff: String,
    val odds: String,
    @SerializedName("odds favor") val odds_favor: String,
    val win_odds_drop: String,
    val place_odds_min: String,
    val place_odds_max: String,
    val place_odds_favor: String,
    val place_odds_drop: String,
    val odds_date: String,
    val gen_date: String,
) {
    fun getRealTimeWithdraw(): Boolean {
        // The checks are exact and case-sensitive: withdraw "T" or "SCR" in odds or place_odds_min
        // gives true, while "t" or "scr" gives false.
        return withdraw == "T" || odds == "SCR" || place_odds_min == "SCR"
    }
}
