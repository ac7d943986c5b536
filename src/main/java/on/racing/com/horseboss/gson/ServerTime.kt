/*
 * Wraps the server's time as a string, read from the serverTime JSON key.
 */
package on.racing.com.horseboss.gson

import com.google.gson.annotations.SerializedName

data class ServerTime(
    @SerializedName("serverTime") val serverTime: String = ""
)
