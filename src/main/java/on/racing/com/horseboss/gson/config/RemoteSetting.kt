/*
 * Holds the app's remote configuration as Gson reads it from JSON. Each property is bound to the
 * JSON key in its @SerializedName annotation, not to its Kotlin name. It gathers flags, timeout
 * values kept as strings, and nested blocks such as VersionChecking into one object that callers
 * read.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from their property names, for example domain_2localbrowser_arr becomes
 * domainLocalbrowserArr. Renaming a property leaves parsing unchanged, but editing an annotation
 * string breaks the binding. Only the list and the map are declared nullable.
 */
data class RemoteSetting(
    @SerializedName("domain_2localbrowser_arr")
    val domainLocalbrowserArr: List<String>?,
    @SerializedName("version_checking")
    val versionChecking: VersionChecking,
    @SerializedName("content_link2localbrowser")
    val contentLinkLocalbrowser: Boolean = false,
    @SerializedName("tipsExchangeOn")
    val tipsExchangeOn: Boolean = false,
    @SerializedName("is_using_in_app_purchase_new_api")
    val isUsingInAppPurchaseNewApi: Boolean = true,
    @SerializedName("disclaimer_checking")
    val disclaimerChecking: DisclaimerChecking,
    @SerializedName("auto_logout_timeout")
    val autoLogoutTimeout: String = "",
    @SerializedName("redeemCenterOn")
    val redeemCenterOn: Boolean = false,
    @SerializedName("push_setting")
    val pushSetting: PushSetting,
    @SerializedName("transpage_timeout")
    val transpageTimeout: String = "",
    @SerializedName("delayedRaceTime")
    val delayedRaceTime: String = "",
    @SerializedName("cdn_host")
    val cdnHost: CdnHost,
    @SerializedName("adConfig")
    val adConfig: adConfig,
    @SerializedName("betIcon_setting")
    val betIconSetting: BetIconSetting,
    @SerializedName("webview_link_mapping")
    val webViewLinkMapping: WebViewLinkMapping,

    @SerializedName("bettingPoolKeyToTitleMap")
    val bettingPoolKeyToTitleMap : Map<String, String>? = null,

    @SerializedName("matomoConfig")
    val matomoConfig: MatomoConfig
)
