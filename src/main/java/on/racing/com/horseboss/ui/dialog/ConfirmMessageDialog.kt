/*
 * A non-cancelable platform AlertDialog with an inflated layout that shows a secretary image,
 * girlMessage and message. Cancel dismisses the dialog. Confirm runs the confirm lambda with the
 * dialog as receiver; the default lambda only dismisses, so a caller's lambda must dismiss itself
 * if the dialog should close. The view binding exists from onCreate until onDetachedFromWindow.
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
import on.racing.com.horseboss.databinding.DialogConfirmMessageBinding

class ConfirmMessageDialog(
    context: Context?,

    val girlMessage: String,
    val message: String,
    val confirm: ConfirmMessageDialog.() -> Unit = { dismiss() }
) : AlertDialog(context) {

    private var _binding: DialogConfirmMessageBinding? = null
    // Throws if read before onCreate sets _binding or after onDetachedFromWindow clears it.
    private val binding: DialogConfirmMessageBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogConfirmMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The id read through SecretaryHolder from the default SharedPreferences is passed to
        // DataUtils.getPhoto. It goes along with the imgGirl view and the girl_dummy_popup
        // drawable.
        val holder = SecretaryHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        // Girl Image
        DataUtils.getPhoto(
            context,
            DataUtils.FILE_SECRETARY_POPUP,
            holder.id,
            binding.imgGirl,
            R.drawable.girl_dummy_popup
        )


        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            confirm(this)
        }

        binding.txtGirlMsg.text = girlMessage
        binding.txtMsg.text = message

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
