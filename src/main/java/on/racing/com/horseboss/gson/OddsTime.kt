/*
 * A record of nine strings that Gson matches to JSON keys by property name.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class OddsTime(
    val racedate: String,
    val raceno: String,
    val racetime: String,
    val date: String,
    val time: String,
    @SerializedName("full date time")
    val full_date_time: String,
    val folder: String,
    val gen_date: String
)
