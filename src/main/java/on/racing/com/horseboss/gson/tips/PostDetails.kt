/*
 * Pairs a race number with its PostContent list, which Gson fills from the JSON key "content".
 */
package on.racing.com.horseboss.gson.tips

import com.google.gson.annotations.SerializedName

data class PostDetails(
        val raceno: String,
        @SerializedName("content")
        val postContent: List<PostContent>
)
