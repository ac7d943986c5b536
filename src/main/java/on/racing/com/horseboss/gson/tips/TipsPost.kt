/*
 * Holds a race date plus its post details, which Gson reads from the JSON key details.
 */
package on.racing.com.horseboss.gson.tips

import com.google.gson.annotations.SerializedName

data class TipsPost (
    val racedate: String,
    @SerializedName("details")
    val postDetails: List<PostDetails>
)
