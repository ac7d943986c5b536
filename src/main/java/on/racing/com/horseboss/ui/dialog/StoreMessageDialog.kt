/*
 * Shows a store result popup whose background image depends on isSuccess, with the message text
 * and, unless dbcoins is "0", a coin count line. It cannot be cancelled, so only its cancel button
 * closes it.
 */
package on.racing.com.horseboss.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.DialogStoreErrorMessageBinding

class StoreMessageDialog(context: Context, val isSuccess: Boolean, val message: String, val dbcoins: String) : AlertDialog(context) {
    private var _binding: DialogStoreErrorMessageBinding? = null
    private val binding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the binding is dropped, so any later use of binding throws from the !!
        // getter.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewBinding
        _binding = DialogStoreErrorMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With dbcoins "0", txtCoins keeps its layout text; with "5" it shows "x " followed by the
        // store_coin string formatted with "5".
        if (dbcoins != "0") {
            binding.txtCoins.text = "x " + context.getString(R.string.store_coin, dbcoins)
        }
        if (isSuccess) {
            binding.imgDialogBg.setImageResource(R.drawable.dialog_store_success_msg_bg)
        } else {
            binding.imgDialogBg.setImageResource(R.drawable.dialog_store_fail_msg_bg)
        }
        // Set button click listener using binding
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.txtMsg.text = message
    }
}
