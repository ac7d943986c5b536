/*
 * Wraps the JSON array under "keyword" as a nullable list of Keyword items.
 */
package on.racing.com.horseboss.gson.newsAndVideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KeywordList {

    @SerializedName("keyword")
    @Expose
    var keyword: List<Keyword>? = null
}
