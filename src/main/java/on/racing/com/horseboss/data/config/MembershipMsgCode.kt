/*
 * Keeps a map from string keys to MsgCode entries, parsed from stored JSON or, when that is empty
 * or unreadable, from the bundled asset. The map stays cached until saveConfig replaces it or
 * clearPref removes it.
 */
package on.racing.com.horseboss.data.config

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import on.racing.com.horseboss.amazon.storage.PrefManager_apply
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.config.MsgCode

object MembershipMsgCode {
    private var _msgCode: Map<String, MsgCode>? = null
    private var strMsgCode:String = ""

    private const val PREF_KEY:String = "membershipMsgCode"
    private const val ASSETS_NAME = "AnMembershipMsgCodeV2.js"

    val msgCode: Map<String, MsgCode>?
        get(){
            if(_msgCode == null){
                try{
                    strMsgCode = PrefManager_apply.getString(PREF_KEY,"")
                    if(strMsgCode.isEmpty()){
                        strMsgCode = App.instance.getStringFromAssets(ASSETS_NAME)
                    }
                }catch(e:Exception){
                    strMsgCode = App.instance.getStringFromAssets(ASSETS_NAME)
                }
                // The anonymous TypeToken keeps the generic Map<String, MsgCode> type, so Gson
                // builds MsgCode values instead of untyped maps.
                val objectType = object : TypeToken<Map<String, MsgCode>>() {}.type
                _msgCode = Gson().fromJson(strMsgCode, objectType)
            }

            return _msgCode
        }
    fun saveConfig(value: String){
        try {
                val objectType = object : TypeToken<Map<String, MsgCode>>() {}.type
                _msgCode = Gson().fromJson(value, objectType)
                // A null parse result clears the cached map without storing the text. An exception
                // keeps both the earlier map and the stored text.
                if(_msgCode != null){
                    PrefManager_apply.putString(PREF_KEY,value)
                    strMsgCode = value
                }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

    fun clearPref(){
        PrefManager_apply.remove(PREF_KEY)
        // With the key removed, the next msgCode read falls back to the asset.
        strMsgCode = ""
        _msgCode = null
    }
}
