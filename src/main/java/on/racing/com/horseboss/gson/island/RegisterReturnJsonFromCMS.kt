/*
 * Maps the JSON keys id and email into two required strings.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

data class RegisterReturnJsonFromCMS(
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String,
)
