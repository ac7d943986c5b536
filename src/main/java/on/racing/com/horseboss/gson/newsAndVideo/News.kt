/*
 * Models one news entry read from JSON through Gson, with each annotated property bound to the key
 * in its @SerializedName. Through ViewType it reports the NEWS constant from AdapterConstants, and
 * because it is Serializable it can be written with Java object serialization.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import on.racing.com.horseboss.ui.adapter.AdapterConstants
import on.racing.com.horseboss.ui.adapter.ViewType

data class News(
    var id: Long = 0,
    @SerializedName("list_layout")
    val listLayout: String = "",
    @SerializedName("smallthumbnail")
    val smallthumbnail: String = "",
    @SerializedName("displaySite")
    val displaySite: String = "",
    @SerializedName("authortitle")
    val authortitle: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("section")
    val section: String = "",
    @SerializedName("editTime")
    val editTime: String = "",
    @SerializedName("video")
    val video: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("pageNo")
    val pageNo: String = "",
    @SerializedName("authorname")
    val authorname: String = "",
    @SerializedName("iconId")
    val iconId: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean = false,
    @SerializedName("articleId")
    val articleId: String = "",
    @SerializedName("pubDate")
    val pubDate: String = "",
    @SerializedName("iconLabel")
    val iconLabel: String = "",
    @SerializedName("modTime")
    val modTime: String = "",
    @SerializedName("highlight_layout")
    val highlightLayout: String = "",
    @SerializedName("district")
    val district: String = "",
    @SerializedName("file360")
    val file: String = "",
    @SerializedName("iconColor")
    val iconColor: String = "",
    @SerializedName("thumbnailCount")
    val thumbnailCount: String = "",
    @SerializedName("commentary")
    val commentary: String = "",
    var position: Int
) : ViewType, Serializable {
    // Always returns NEWS, whatever listLayout or highlightLayout hold.
    override fun getViewType(): Int = AdapterConstants.NEWS
}
