/*
 * Loads a BasicConfig from the stored preference text, or from the bundled asset when nothing is
 * stored, and caches the parsed object until saveConfig replaces it or clearPref drops it.
 */
package on.racing.com.horseboss.data.config

import com.google.gson.Gson
import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.config.BasicConfig

object BasicConfigIns {
    /**
     * Cached parse result; while it is null, every read of config parses the text again.
     */
    private var _config: BasicConfig? = null
    private var basicConfig:String = ""

    private const val PREF_KEY:String = "basicConfig"
    private const val ASSETS_NAME = "android_remote_configV4.js"

    val config: BasicConfig?
        get(){

            if(_config == null){
                try{
                    // An empty stored value and a failed read both fall back to the asset text.
                    basicConfig = PrefManager_apply.getString(PREF_KEY,"")
                    if(basicConfig.isEmpty()){
                        basicConfig = App.instance.getStringFromAssets(ASSETS_NAME)
                    }
                }catch(e:Exception){
                    basicConfig = App.instance.getStringFromAssets(ASSETS_NAME)
                }
                _config = Gson().fromJson(basicConfig, BasicConfig::class.java)
            }
            return _config
        }
    fun saveConfig(value: String){
        try {
            // The text is stored only when it parses to a non-null object. A null result clears
            // the cache without storing anything. A parse exception keeps the earlier cache and
            // stored text.
            _config = Gson().fromJson(value, BasicConfig::class.java)
            if(_config != null){
                PrefManager_apply.putString(PREF_KEY,value)
                basicConfig = value
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    fun clearPref() {
        PrefManager_apply.remove(PREF_KEY)
        basicConfig = ""
        _config = null
    }
}
