/*
 * Reads a news filter from the stored JSON, or from the bundled asset when nothing is stored or
 * the read fails. It parses the text as an array and caches the first element until saveConfig
 * replaces it or clearPref clears it.
 */
package on.racing.com.horseboss.data.config

import com.google.gson.Gson
import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.config.HorsecalcNewsFilter

object HorsecalcNewsFilterIns {
    private var _config: HorsecalcNewsFilter? = null

    private var horseCalcNewsFilter:String = ""

    private const val PREF_KEY:String = "horsecalcNewsFilter"
    private const val ASSETS_NAME = "horsecalcNewsFilter.js"

    val config: HorsecalcNewsFilter?
        get(){
            if(_config == null){
                try{
                    // A failed preference read falls back to the asset, just as an empty one does.
                    horseCalcNewsFilter = PrefManager_apply.getString(PREF_KEY,"")
                    if(horseCalcNewsFilter.isEmpty()){
                        horseCalcNewsFilter = App.instance.getStringFromAssets(ASSETS_NAME)
                    }
                }catch(e:Exception){
                    horseCalcNewsFilter = App.instance.getStringFromAssets(ASSETS_NAME)
                }
                // Only element 0 of the parsed array is kept. An empty array makes this index
                // throw to the caller.
                _config = Gson().fromJson(horseCalcNewsFilter, Array<HorsecalcNewsFilter>::class.java)[0]
            }
            return _config
        }
    fun saveConfig(value: String){
        try {
            _config = Gson().fromJson(value, Array<HorsecalcNewsFilter>::class.java)[0]
            // Stored text changes only when element 0 is non-null. A null element still clears the
            // cache, so the next read parses again.
            if(_config != null){
                PrefManager_apply.putString(PREF_KEY,value)
                horseCalcNewsFilter = value
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    fun clearPref() {
        PrefManager_apply.remove(PREF_KEY)
        horseCalcNewsFilter = ""
        _config = null
    }
}
