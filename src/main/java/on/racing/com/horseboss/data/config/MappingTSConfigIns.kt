/*
 * Builds a character-to-character map from lines of hex escape pairs, read from the stored
 * preference or the bundled properties asset, and caches it. saveConfig stores new text and clears
 * the cache, so the next getConfig parses that text.
 */
package on.racing.com.horseboss.data.config

import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.log.CrashlyticsLog
import java.io.UnsupportedEncodingException

object MappingTSConfigIns {
    private var _config: Map<Char,Char>? = null

    private const val PREF_KEY:String = "zhToCN_zh_CN"
    private const val ASSETS_NAME = "zhToCN_zh_CN.properties"


    fun getConfig(): Map<Char, Char> {
        if(_config == null){
            var mappingString:String = PrefManager_apply.getString(PREF_KEY,"")
            if(mappingString.isEmpty()){
                mappingString = App.instance.getStringFromAssets(ASSETS_NAME)
            }
            _config = setConvertMap(mappingString)

        }
        // Never null here, since setConvertMap always returns a map, possibly an empty one.
        return _config!!
    }

    fun saveConfig(value:String ){
        try{
            if(value.isEmpty()) return
            PrefManager_apply.putString(PREF_KEY,value)
            // Dropping the cache instead of parsing now leaves the work to the next getConfig.
            _config = null
        } catch (e: Exception){
        }
    }

    // Parses lines of "\\uXXXX=\\uYYYY" pairs into a char-to-char map
    fun setConvertMap(mapping:String):HashMap<Char,Char>{
        val map: HashMap<Char,Char> = HashMap<Char,Char>()
        try{
            // Trailing empty lines are dropped. An empty line in the middle yields no parts, so
            // parts[0] throws and that line is skipped.
            val lines = mapping.split("\\r?\\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for(i in lines.indices){
                val parts =  lines[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var key: Char = '1'
                var value: Char = '1'
                try {
                    key = convertUni(parts[0].replace("\\u",""))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    continue
                }

                try {
                    value = convertUni(parts[1].replace("\\u",""))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    continue
                }

                map[key] = value
            }
        } catch (e:Exception){
            CrashlyticsLog.recordException(e)
        }
        return map
    }


    @Throws(UnsupportedEncodingException::class)
    fun convertUni(uni:String): Char {
        return Integer.parseInt(uni, 16).toChar()
    }
}
