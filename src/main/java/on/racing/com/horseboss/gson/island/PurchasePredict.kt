/*
 * Pairs a purchase date and amount, both kept as strings, with optional race details that may be
 * null.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class PurchasePredict(
    @SerializedName("date") val date: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("details") val details: PurchaseDetailsItem?
)
