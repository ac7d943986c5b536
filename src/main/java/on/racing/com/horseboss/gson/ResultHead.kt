/*
 * Holds one race's header details as strings, together with its list of tipster entries, for Gson
 * to fill from JSON.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class ResultHead(
    val racedate: String,
    val raceno: String,
    val venue: String,
    val condition: String,
    val route: String,
    @SerializedName("add shape") val add_shape: String,
    @SerializedName("race class") val race_class: String,
    val distance: String,
    val racetime: String,
    val speed: String,
    val cup: String,
    val gen_date: String,
    val groupno: String,
    val racetitle: String,
    val raceclass: String,
    val overnight: String,
    val bracket: String,
    val content: ArrayList<TipserContent>
)
