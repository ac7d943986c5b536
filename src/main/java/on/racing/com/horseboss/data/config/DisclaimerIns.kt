/*
 * Serves disclaimer HTML from the stored preference, or from the bundled asset when none is
 * stored, and keeps the text in memory after the first read.
 */
package on.racing.com.horseboss.data.config

import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App

object DisclaimerIns {
    var htmlString: String? = ""
    private const val PREF_KEY = "Disclaimer"
    private const val ASSETS_NAME = "DisclaimerV1.html"

    fun getConfig(): String? {
        // Both null and empty count as not loaded, so clearPref forces a reload here.
        if(htmlString==null || htmlString==""){
            try{
                htmlString = PrefManager_apply.getString(PREF_KEY,"")
                if(htmlString=="") htmlString = App.instance.getStringFromAssets(ASSETS_NAME)
            } catch (e:Exception){ htmlString = App.instance.getStringFromAssets(ASSETS_NAME) }
        }
        return htmlString
    }

    fun saveConfig(value: String){
        try{
            // Empty text is ignored, so it can never overwrite a stored disclaimer.
            if(value.isNotEmpty()){
                htmlString = value
                PrefManager_apply.putString(PREF_KEY,value)
            }
        } catch (e:Exception){ e.printStackTrace() }
    }

    fun clearPref() {
        PrefManager_apply.remove(PREF_KEY)
        htmlString = ""
    }

    val assetsName: String
        get(){ return ASSETS_NAME }
}
