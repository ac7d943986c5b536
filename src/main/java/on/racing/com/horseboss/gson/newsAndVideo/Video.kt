/*
 * Gson model of one video entry that doubles as an adapter item: implementing ViewType lets a list
 * adapter choose the video row layout, and Serializable lets instances be serialized.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import on.racing.com.horseboss.ui.adapter.AdapterConstants
import on.racing.com.horseboss.ui.adapter.ViewType

data class Video (

    @Expose
    @SerializedName("thumbnail")
    var thumbnail:String? = "",

    @Expose
    @SerializedName("title")
    var title:String? = "",

    @Expose
    @SerializedName("createtime")
    var createtime:Int? = null,

    @Expose
    @SerializedName("id")
    var id:String? = "",

    @Expose
    @SerializedName("url")
    var url:List<VideoUrl>? = null,

    @Expose
    @SerializedName("updatetime")
    var updatetime:Int? = null,

    @Expose
    @SerializedName("displaytime")
    var displaytime:String? = "",

    @Expose
    @SerializedName("displaydate")
    var displaydate:String? = "",

    @Expose
    @SerializedName("smallthumbnail")
    var smallthumbnail:String? = "",

    @Expose
    @SerializedName("keywordList")
    var keywordList: KeywordList? = null,

    var position: Int

) : ViewType, Serializable {
    /**
     * Returns the same constant for every instance, whatever its content.
     */
    override fun getViewType(): Int = AdapterConstants.VIDEO
}
