/*
 * Holds one details record read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string.
 */
data class DetailsItem(

    @SerializedName("date")
    val date: String = "",

    @SerializedName("afterMessage")
    val afterMessage: String = "",

    @SerializedName("coins")
    val coins: String = "",

    @SerializedName("time")
    val time: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("predictno")
    val predictno: String = "",

    @SerializedName("tipsMessage")
    val tipsMessage: String = ""
)
