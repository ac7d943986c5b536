/*
 * Stores the signed-in session's access and refresh tokens, app id, user id, user name and a
 * valid-user flag in SharedPreferences through delegated properties that only this class can
 * write. saveToken fills the fields from a parsed Token, and setIsValidUser sets the flag on its
 * own. clear resets the tokens, the ids and the flag, and also ends any Facebook login.
 */
package on.racing.com.horseboss.data.sharedPreferences

import android.content.SharedPreferences
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.weldavik.prefs.boolean
import com.weldavik.prefs.string
import on.racing.com.horseboss.gson.island.Token
import com.facebook.AccessToken as FacebookAccessToken

class TokenHolder(prefs: SharedPreferences) {

    // The preference keys keep the capitalised names; isValidUser is keyed by its property name
    var accessToken: String by prefs.string("", "AccessToken")
        private set

    var refreshToken: String by prefs.string("", "RefreshToken")
        private set

    var appId: String by prefs.string("", "AppId")
        private set

    var userId: String by prefs.string("", "UserId")
        private set

    var userName: String by prefs.string("", "UserName")
        private set

    var isValidUser: Boolean by prefs.boolean()
        private set

    fun clear() {
        accessToken = ""
        refreshToken = ""
        appId = ""
        userId = ""
        isValidUser = false
        // The Graph API is asked to revoke the app's permissions only when a Facebook token
        // exists. The callback then drops the local Facebook token and logs out of LoginManager
        // once the request completes, whatever its response.
        if (FacebookAccessToken.getCurrentAccessToken() != null) {
            GraphRequest(FacebookAccessToken.getCurrentAccessToken(),
                    "/me/permissions/", null, HttpMethod.DELETE, GraphRequest.Callback {
                FacebookAccessToken.setCurrentAccessToken(null)
                LoginManager.getInstance().logOut()
            }).executeAsync()
        }
    }

    /**
     * Copies five string fields from newToken but leaves isValidUser as it is, so callers set that
     * flag separately through setIsValidUser.
     */
    fun saveToken(newToken: Token) {
        accessToken = newToken.accessToken
        refreshToken = newToken.refreshToken
        appId = newToken.appId
        userId = newToken.user.userId
        userName = newToken.user.username
    }

    fun setIsValidUser(isValidUser: Boolean) {
        this.isValidUser = isValidUser
    }
}
