package on.racing.com.horseboss.gson.opxXML

import com.google.gson.annotations.SerializedName

/**
 * The ad server's XML after XmlToJson: the root element <ad>.
 */
class OpenXAD {
    @SerializedName("ad")
    var ad: Ad? = null
}
