/*
 * Holds the base addresses the app uses for images, scripts, videos, news, push, logging, ads and
 * social pages, read from a JSON configuration with Gson. Each property is bound to a snake_case
 * JSON key through @SerializedName, so Kotlin names can change freely but the string in the
 * annotation must match the key the configuration sends. Each property carries a built-in default,
 * so one instance works without any configuration, and a parsed instance differs only where the
 * JSON supplies a key. Callers read a host from an instance and build their request or link
 * addresses from it.
 */
package on.racing.com.horseboss.gson.config

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can call it, which keeps the defaults for any key missing from the JSON, while keys that are
 * present overwrite them. Most defaults are bare hosts ending in a slash, but the Facebook,
 * Threads and Instagram entries hold complete page addresses. Two String entries default to empty
 * text. znToCnHost is the only nullable property and defaults to null, so readers must handle its
 * absence. As a data class it gets value equality and copy(), which can replace single hosts and
 * leave the rest unchanged.
 */
data class CdnHost(
    @SerializedName("shop_ad_host")
    val shopAdHost: String = "https://img-app-cdn.example/",
    @SerializedName("angel_album_host")
    val angelAlbumHost: String = "https://img-app-cdn.example/",
    @SerializedName("angel_js_host")
    val angelJsHost: String = "https://content-app-cdn.example/",
    @SerializedName("school_video_host")
    val schoolVideoHost: String = "https://video-cdn.example/",
    @SerializedName("racing_data_js_host")
    val racingDataJsHost: String = "https://content-app-cdn.example/",
    @SerializedName("userinfo_js_host")
    val userinfoJsHost: String = "https://appsdb.example/",
    @SerializedName("login_js_host")
    val loginJsHost: String = "https://auth-app.example/",
    @SerializedName("school_list_xml_host")
    val schoolListXmlHost: String = "https://tv.example/",
    @SerializedName("news_photo_host")
    val newsPhotoHost: String = "https://img-hk-cdn.example/",
    @SerializedName("news_js_host")
    val newsJsHost: String = "https://content-hk-cdn.example/",
    @SerializedName("news_content_host")
    val newsContentHost: String = "https://content-hk-cdn.example/",
    @SerializedName("news_video_host")
    val newsVideoHost: String = "https://video-cdn.example/",
    @SerializedName("news_share_host")
    val newsShareHost: String = "https://racing.example/",
    @SerializedName("video_xml_host")
    val videoXmlHost: String = "https://tv.example/",
    @SerializedName("video_share_host")
    val videoShareHost: String = "https://portal.example/",
    @SerializedName("school_js_host")
    val schoolJsHost: String = "https://content-app-cdn.example/",
    @SerializedName("school_image_host")
    val schoolImageHost: String = "https://img-app-cdn.example/",
    @SerializedName("urchin_host")
    val urchinHost: String = "https://log-android-app-cdn.example/",
    @SerializedName("angel_video_host")
    val angelVideoHost: String = "https://video-app-cdn.example/",
    @SerializedName("push_video_host")
    val pushVideoHost: String = "https://video-app-cdn.example/",
    @SerializedName("push_msg_host")
    val pushMsgHost: String = "https://content-app-cdn.example/",
    @SerializedName("push_image_host")
    val pushImageHost: String = "https://img-app-cdn.example/",
    @SerializedName("annotation_html_host")
    val annotationHtmlHost: String = "https://content-app-cdn.example/",
    @SerializedName("live_status_host")
    val liveStatusHost: String = "https://content-app-cdn.example/",
    @SerializedName("facebook_page_host")
    val facebookPageHost: String = "https://on.fb.me/examplePage",
    @SerializedName("video_thumbnail_host")
    val videoThumbnailHost: String = "https://tv.example",
    @SerializedName("aws_server_host")
    val awsServerHost: String = "https://pushreg.example/",
    @SerializedName("aws_report_host")
    val awsReportHost: String = "https://ireport1.example/",
    @SerializedName("server_time_host")
    val serverTimeHost: String = "https://content-app-cdn.example/",
    @SerializedName("ad_host")
    val adHost: String = "https://ad7.example/",
    @SerializedName("disclaimer_host")
    val disclaimerHost: String = "https://content-app-cdn.example/",
    @SerializedName("calendar_image_host")
    val calendarImageHost: String = "https://img-app-cdn.example/",
    @SerializedName("threads_page_host")
    val threadsPageHost: String = "https://www.threads.com/@example.account",
    @SerializedName("ig_page_host")
    val igPageHost: String = "https://shorturl.at/example",
    @SerializedName("free_tipser_host")
    val freeTipserHost: String = "",
    @SerializedName("public_predict_conf_host")
    val publicPredictConfhost: String = "",
    @SerializedName("zn_to_cn_host")
    val znToCnHost: String? = null
)
