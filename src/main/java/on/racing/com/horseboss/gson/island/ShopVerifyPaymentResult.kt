/*
 * Maps the JSON keys code, message and coins, with the coin count kept as a string rather than a
 * number.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class ShopVerifyPaymentResult(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("coins") val coins: String
)
