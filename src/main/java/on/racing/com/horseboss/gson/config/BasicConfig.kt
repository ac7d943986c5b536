/*
 * Gson model wrapping the JSON "remote_setting" object as RemoteSetting.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

data class BasicConfig(
    @SerializedName("remote_setting")
    val remoteSetting: RemoteSetting
)
