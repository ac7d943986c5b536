/*
 * Shows the outcome of a redeem attempt as a small activity. RedeemCenterDialog starts it with a
 * "message" extra, and on success also sets isSuccess to true. The flag chooses the background art
 * and which of the two text views shows the server text and which shows a fixed string. The close
 * button finishes the activity.
 */
package on.racing.com.horseboss.ui.dialog

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import on.racing.com.horseboss.R
import on.racing.com.horseboss.databinding.RedeemErrorDialogLayoutBinding

class RedeemPopUpDialog : AppCompatActivity() {
    private var _binding: RedeemErrorDialogLayoutBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RedeemErrorDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = intent.getStringExtra("message")
        // A missing isSuccess extra defaults to false, so the failure layout shows.
        val isSuccess = intent.getBooleanExtra("isSuccess", false)
        if (isSuccess) {
            binding.backgroundImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.dialog_store_success_msg_bg
                )
            )
            binding.message1.text = message
            // The single-argument setTextSize uses scaled pixels, so the gift name renders at
            // 20sp.
            binding.message1.setTextSize(20f)
            binding.message1.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_text_coin
                )
            )
            binding.message2.text = getString(R.string.redeem_success)
        } else {
            binding.backgroundImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.dialog_store_fail_msg_bg
                )
            )
            // On failure the fixed error string goes on top and the server's message below, the
            // reverse of the success layout.
            binding.message1.text = getString(R.string.redeem_error)
            binding.message2.text = message
        }

        var that = this
        binding.btnClose.setOnClickListener {
            that.finish()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
