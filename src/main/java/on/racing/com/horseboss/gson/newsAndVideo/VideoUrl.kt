package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One <url> of a video: format is its attribute, content its text.
 */
class VideoUrl {

    @SerializedName("format")
    @Expose
    var format: String? = null

    @SerializedName("content")
    @Expose
    var content: String? = null
}
