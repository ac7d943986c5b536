/*
 * Wraps a VideoList together with the next value; both stay null when missing from the parsed
 * data.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoListOverview {
    @Expose
    @SerializedName("list")
    var list: VideoList? = null
    @Expose
    @SerializedName("next")
    var next: String? = null
}
