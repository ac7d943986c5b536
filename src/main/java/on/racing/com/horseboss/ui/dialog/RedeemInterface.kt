/*
 * Wraps, in a Serializable class, a nested single-method listener shaped like
 * RedeemCenterDialog.RedeemListener.
 */
package on.racing.com.horseboss.ui.dialog

import java.io.Serializable

class RedeemInterface : Serializable {
    fun interface RedeemListener {
        fun updateUserInfo()
    }
}
