/*
 * Describes push-notification settings that Gson reads from JSON, with each property bound to its
 * JSON key by @SerializedName.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON keeps false, 0 or "". Properties match keys by the annotation string, not
 * by name, so "retryTime_regEndpoint" fills retryTimeRegEndpoint.
 */
data class PushSetting(
    @SerializedName("awsEnable")
    val awsEnable: Boolean = false,
    @SerializedName("retryTime_regEndpoint")
    val retryTimeRegEndpoint: Int = 0,
    @SerializedName("retryDuration_regEndpoint")
    val retryDurationRegEndpoint: Int = 0,
    @SerializedName("validSuffic")
    val validSuffic: String = "",
    @SerializedName("parseEnable")
    val parseEnable: Boolean = false,
    @SerializedName("versionSendTime")
    val versionSendTime: Int = 0,
    @SerializedName("versionClickNum")
    val versionClickNum: Int = 0,
    @SerializedName("maxNumOfNotificationId")
    val maxNumOfNotificationId: Int = 0,
    @SerializedName("retryDuration")
    val retryDuration: Int = 0,
    @SerializedName("retryTime")
    val retryTime: Int = 0
)
