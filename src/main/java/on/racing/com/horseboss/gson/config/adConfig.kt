/*
 * Holds ad settings that Gson parses from JSON: two hardware acceleration flags and three integer
 * values.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep the values shown here.
 */
data class adConfig(
    @SerializedName("tpHardwareAcc") val tpHardwareAcc: Boolean = true,
    @SerializedName("otherHardwareAcc") val otherHardwareAcc: Boolean = true,
    @SerializedName("tpCloseBtnDuration") val tpCloseBtnDuration: Int = 1000,
    @SerializedName("tpInvMaxItemCnt") val tpInvMaxItemCnt: Int = 10,
    @SerializedName("tpIntInitItemNum") val tpIntInitItemNum: Int = 1
)
