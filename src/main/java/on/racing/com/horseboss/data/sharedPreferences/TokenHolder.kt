package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.weldavik.prefs.boolean
import com.weldavik.prefs.string
import on.racing.com.horseboss.gson.island.Token
import com.facebook.AccessToken as FacebookAccessToken

/**
 * Values persist in SharedPreferences through delegates, so every assignment below writes straight
 * to storage.
 */
class TokenHolder(prefs: SharedPreferences) {

    // The property names double as the preference keys
    var AccessToken: String by prefs.string()
        private set

    var RefreshToken: String by prefs.string()
        private set

    var AppId: String by prefs.string()
        private set

    var UserId: String by prefs.string()
        private set

    var UserName: String by prefs.string()
        private set

    var isValidUser: Boolean by prefs.boolean()
        private set

    /**
     * Local fields are reset synchronously, while the Facebook logout finishes later on the
     * request callback.
     */
    fun clear() {
        AccessToken = ""
        RefreshToken = ""
        AppId = ""
        UserId = ""
        isValidUser = false
        // Permissions are revoked only when a Facebook session exists; otherwise only local fields
        // are reset.
        if (FacebookAccessToken.getCurrentAccessToken() != null) {
            GraphRequest(FacebookAccessToken.getCurrentAccessToken(),
                    "/me/permissions/", null, HttpMethod.DELETE, GraphRequest.Callback {
                // The Facebook session is dropped only once the revoke request has completed.
                FacebookAccessToken.setCurrentAccessToken(null)
                LoginManager.getInstance().logOut()
            }).executeAsync()
        }
    }

    /**
     * Leaves isValidUser untouched; that flag is set separately through setIsValidUser.
     */
    fun saveToken(newToken: Token) {
        AccessToken = newToken.accessToken
        RefreshToken = newToken.refreshToken
        AppId = newToken.appId
        UserId = newToken.user.userId
        UserName = newToken.user.username
    }

    fun setIsValidUser(isValidUser: Boolean) {
        this.isValidUser = isValidUser
    }
}
