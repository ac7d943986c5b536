/*
 * Holds a token response parsed by Gson: each property is bound to a JSON key, and the signed-in
 * account is nested as a User.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

/**
 * Because user has no default, Gson fills fields without running this constructor, so absent keys
 * leave null or 0.
 */
data class Token(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("scope")
    val scope: String = "",
    @SerializedName("appId")
    val appId: String = "",
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("user")
    val user: User,
    @SerializedName("jti")
    val jti: String = ""
)
