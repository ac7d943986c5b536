/*
 * Shows a message in an AlertDialog with a transparent window background that cannot be cancelled
 * by back or by an outside touch, so only the cancel button dismisses it. onCreate loads the
 * secretary popup photo for the id stored in SecretaryHolder into imgGirl, passing
 * girl_dummy_popup as the drawable argument. The binding exists only from onCreate until the
 * dialog is detached from its window.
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
import on.racing.com.horseboss.databinding.DialogMessageBinding

class MessageDialog(context: Context, val message: String): AlertDialog(context){

    private var _binding: DialogMessageBinding? = null
    /**
     * Any access before onCreate or after onDetachedFromWindow throws NullPointerException,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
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
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.txtMsg.setText(message)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is dropped on detach; showing the dialog again runs onCreate only if the
        // dialog is recreated.
        _binding = null
    }
}
