/*
 * Holds profile fields parsed by Gson, with coins kept as a string.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

/**
 * notNullableValue is matched by field name; other required properties mean Gson skips its
 * default.
 */
data class UserInfo(
    @SerializedName("username")
    val username: String,

    @SerializedName("coins")
    val coins: String,

    @SerializedName("nickname")
    val nickname: String,

    @SerializedName("gender")
    val gender: String,

    var notNullableValue: String = ""
)
