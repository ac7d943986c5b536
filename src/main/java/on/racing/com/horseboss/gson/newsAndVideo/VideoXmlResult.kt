/*
 * Top-level Gson model whose videolist key leads, through VideoListOverview, to the VideoList
 * entries.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoXmlResult {
    @Expose
    @SerializedName("videolist")
    var videolist: VideoListOverview? = null
}
