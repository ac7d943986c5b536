/*
 * Holds composite odds for one starter in a race; every field, dates included, is a String.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

/**
 * The JSON key containing a space reaches composite_odds_favor only through its SerializedName
 * mapping.
 */
data class Group (
    val racedate: String,
    val raceno: String,
    val compositename : String,
    val group: String,
    val groupno: String,
    val groupname: String,
    val starterno: String,
    val composite_odds: String,
    @SerializedName("composite_odds favor")
    val composite_odds_favor: String,
    val odds_date: String,
    val gen_date: String
)
