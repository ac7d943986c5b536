/*
 * Asks the user to confirm a coin payment in a non-cancellable AlertDialog that shows their coin
 * balance, the price and a message, with the secretary popup photo loaded the same way as in
 * MessageDialog. Confirm and cancel both dismiss the dialog first and then run their own callback,
 * so the caller's code runs after the dialog is gone. The coin values are taken as ready-made
 * strings and shown as given. The binding is valid only between onCreate and detach from the
 * window.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.preference.PreferenceManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.DataUtils
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.DialogCoinsMessageBinding

class PaymentDialog(context: Context, val userCoins: String, val payCoins: String, val message: String,
                    val confirmCallback: () -> Unit,
                    val cancelCallback: () -> Unit = {}) : AlertDialog(context){

    private var _binding: DialogCoinsMessageBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogCoinsMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back and outside touches are disabled, so the two buttons are the only ways to close the
        // dialog and exactly one callback runs.
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        val secretaryHolder = SecretaryHolder(prefs)
        DataUtils.getPhoto(
            context,
            DataUtils.FILE_SECRETARY_POPUP,
            secretaryHolder.id,
            binding.imgGirl,
            R.drawable.girl_dummy_popup
        )
        binding.btnConfirm.setOnClickListener {
            // dismiss runs before the callback, so a callback that opens another dialog does so
            // after this one has closed.
            dismiss()
            confirmCallback()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            cancelCallback()
        }
        binding.txtMsg.setText(message)
        // userCoins and payCoins are shown exactly as passed, with no parsing or formatting.
        binding.txtCoins.setText(userCoins)
        binding.txtPayCoins.setText(payCoins)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
