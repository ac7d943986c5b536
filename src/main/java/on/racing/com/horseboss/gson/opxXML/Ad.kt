/*
 * One ad taken from the ad server's converted XML. Gson fills each field from the key named in its
 * annotation.
 */
package on.racing.com.horseboss.gson.opxXML

import com.google.gson.annotations.SerializedName

/**
 * Elements absent from the XML stay "".
 */
class Ad {
    @SerializedName("target")
    var target: String = ""

    @SerializedName("html")
    var html: String = ""

    @SerializedName("htmltemplate")
    var htmltemplate: String = ""

    @SerializedName("logUrl")
    var logUrl: String = ""

    @SerializedName("url")
    var url: String = ""
}
