/*
 * Loads an image mapping from stored JSON, or from the bundled asset when nothing is stored, and
 * parses it as an array whose first element alone is cached. saveConfig replaces that element and
 * the stored text, and clearPref drops both.
 */
package on.racing.com.horseboss.data.config

import com.google.gson.Gson
import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.config.HorsecalcImageMapping

object HorsecalcImageMappingIns {
    private var _config: HorsecalcImageMapping? = null

    /**
     * Raw JSON behind the cached mapping; it stays empty until a read or a successful save fills
     * it.
     */
    var horsecalcImageMapping:String = ""

    private const val PREF_KEY:String = "horsecalcImageMapping"
    private const val ASSETS_NAME = "horsecalcImageMapping.js"

    val config: HorsecalcImageMapping?
        get(){

            if(_config == null){
                try{
                    horsecalcImageMapping = PrefManager_apply.getString(PREF_KEY,"")
                    if(horsecalcImageMapping.isEmpty()){
                        horsecalcImageMapping = App.instance.getStringFromAssets(ASSETS_NAME)
                    }
                }catch(e:Exception){
                    horsecalcImageMapping = App.instance.getStringFromAssets(ASSETS_NAME)
                }
                // The whole array is parsed but only index 0 is kept. An empty array makes the
                // index throw to the caller of config.
                _config = Gson().fromJson(horsecalcImageMapping, Array<HorsecalcImageMapping>::class.java)[0]
            }
            return _config
        }
    fun saveConfig(value: String){
        try {
            // An empty array throws on [0] and is caught, so the earlier cache and stored text
            // stay as they were.
            _config = Gson().fromJson(value, Array<HorsecalcImageMapping>::class.java)[0]
            if(_config != null){
                PrefManager_apply.putString(PREF_KEY,value)
                horsecalcImageMapping = value
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    fun clearPref() {
        PrefManager_apply.remove(PREF_KEY)
        horsecalcImageMapping = ""
        _config = null
    }
}
