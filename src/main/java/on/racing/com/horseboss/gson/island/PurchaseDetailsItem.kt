/*
 * Holds one race's purchase details mapped from the JSON keys gen_date, venue, content and
 * racedate; content may be null.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class PurchaseDetailsItem(
    @SerializedName("gen_date") val genDate: String = "",
    @SerializedName("venue") val venue: String = "",
    @SerializedName("content") val content: List<PurchaseDetailsContentItem>?,
    @SerializedName("racedate") val racedate: String = ""
)
