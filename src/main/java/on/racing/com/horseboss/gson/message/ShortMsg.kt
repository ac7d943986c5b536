/*
 * Holds a short message parsed from JSON by Gson, with each property filled from the key named in
 * its @SerializedName annotation.
 */
package on.racing.com.horseboss.gson.message

import com.google.gson.annotations.SerializedName

data class ShortMsg(
    @SerializedName("cnPath")
    val cnPath: String? = "",
    @SerializedName("horseCalcId")
    val horseCalcId: String = "",
    @SerializedName("pid")
    val pid: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("zhPath")
    val zhPath: String = ""
)
