/*
 * Holds a category id with its videos; either stays null when absent from the parsed data.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoList {
    @Expose
    @SerializedName("catid")
    var catid: String? = null
    @Expose
    @SerializedName("video")
    var video: List<Video>? = null
}
