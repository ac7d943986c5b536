package on.racing.com.horseboss.apiservice

import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.MembershipMsgCode
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.gson.island.ErrorMessage
import on.racing.com.horseboss.ui.dialog.AlertsDialog
import on.racing.com.horseboss.ui.dialog.DeleteAccountDialog

class ErrorManagerInstance {

    companion object {
        fun create(): ErrorManagerInstance {
            return ErrorManagerInstance()
        }
    }

    /**
     * Code of the body last handed to getError: msg_code when set, else code, else "".
     */
    var errorCode: String = ""
        private set

    private var isRefreshingToken = false

    /**
     * A body is an error on the same rule as CustomGsonResponseBodyConverter: it has a msg_code,
     * or a code without coins. Anything else, including a JSON array or plain text, gives false.
     * An expired token ("M0306") is refreshed and ends in refreshTokenSuccess or
     * refreshTokenError; any other code shows its MembershipMsgCode text when showAlert is "true",
     * unless isHideAlert.
     */
    fun getError(
        context: Context,
        json: String,
        refreshTokenSuccess: () -> Unit,
        refreshTokenError: () -> Unit,
        isHideAlert: Boolean = false
    ): Boolean {
        errorCode = ""
        val errorMessage = try {
            Gson().fromJson(json, ErrorMessage::class.java)
        } catch (e: Exception) {
            null
        } ?: return false

        val msgCode: String? = errorMessage.msg_code
        val code: String? = errorMessage.code
        val coins: String? = errorMessage.coins
        if (msgCode == null && (code == null || coins != null)) {
            return false
        }
        errorCode = if (!msgCode.isNullOrEmpty()) msgCode else code ?: ""

        when (errorCode) {
            "M0306" -> refreshToken(context, refreshTokenSuccess, refreshTokenError)
            else -> if (!isHideAlert) showAlert(context)
        }
        return true
    }

    /**
     * A second expired-token error while a refresh is running starts no other refresh.
     */
    private fun refreshToken(context: Context, refreshTokenSuccess: () -> Unit, refreshTokenError: () -> Unit) {
        if (isRefreshingToken) return
        isRefreshingToken = true

        val tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        IslandApiManager.create().refreshUserToken(
            context.getString(R.string.Authorization),
            context.getString(R.string.APPKEY),
            tokenHolder.refreshToken,
            { },
            {
                isRefreshingToken = false
                tokenHolder.saveToken(it)
                refreshTokenSuccess()
            },
            {
                isRefreshingToken = false
                refreshTokenError()
            }
        )
    }

    private fun showAlert(context: Context) {
        val msg = MembershipMsgCode.msgCode?.get(errorCode) ?: return
        if (errorCode == "M0315") {
            val intent = Intent(context, DeleteAccountDialog::class.java)
            intent.putExtra("errTitle", msg.title)
            intent.putExtra("errMsg", msg.message)
            intent.putExtra("dialogType", DeleteAccountDialog.TYPE_ACCOUNT_DELETED)
            context.startActivity(intent)
        } else if (msg.showAlert.toBoolean()) {
            AlertsDialog.show(context, msg.title, msg.message)
        }
    }
}
