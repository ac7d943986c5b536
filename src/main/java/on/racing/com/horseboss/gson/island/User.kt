/*
 * Describes the account nested under a token's user key, with its id, name and expiry, lock and
 * enabled flags.
 */
package on.racing.com.horseboss.gson.island

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for missing keys.
 */
data class User(
    @SerializedName("credentialsNonExpired")
    val credentialsNonExpired: Boolean = false,
    @SerializedName("accountNonExpired")
    val accountNonExpired: Boolean = false,
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("username")
    val username: String = "",
    @SerializedName("accountNonLocked")
    val accountNonLocked: Boolean = false
)
