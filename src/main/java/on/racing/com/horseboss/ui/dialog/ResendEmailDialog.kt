/*
 * An activity that shows the address from the "email" intent extra and asks IslandApiManager to
 * send a verification mail to it. It sends once on creation and again for each resend tap. The
 * second callback parses the response into isSuccess, which the first callback reads so that only
 * resends show a confirmation alert. The manager is disposed in finish, or in onDestroy when the
 * activity ends without finishing.
 */
package on.racing.com.horseboss.ui.dialog

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.ResendEmailDialogBinding
import on.racing.com.horseboss.gson.island.SendVerifyEmailSuccess

class ResendEmailDialog : AppCompatActivity() {
    private var _binding: ResendEmailDialogBinding? = null
    private val binding get() = _binding!!
    var email: String = ""
    private var isSuccess: Boolean = false
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
    /**
     * One instance serves every send from this activity until it is disposed.
     */
    private var apiManager: IslandApiManager = IslandApiManager.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ResendEmailDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Layout params are changed in onCreate, before the first layout pass, so the new sizes
        // and margins take effect without a requestLayout call.
        binding.btnResend.layoutParams.width = App.instance.calcPx(1080.0, 311.0)
        binding.btnResend.layoutParams.height = App.instance.calcPx(1080.0, 104.0)

        (binding.emailAddress.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
        (binding.contentText.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 100.0)
        (binding.btnResend.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
        (binding.btnResend.layoutParams as LinearLayout.LayoutParams).bottomMargin =
            App.instance.calcPx(1080.0, 70.0)


        // A missing extra gives an empty address, which is still sent.
        email = intent.getStringExtra("email") ?: ""
        initView()
        // The first send passes isResend as false, so no alert follows it whatever the result.
        sendVerifyEmail(false)
    }

    private fun initView() {
        binding.emailAddress.text =
            "${getString(R.string.island_resend_confirm_email_address)}$email"
        binding.btnResend.setOnClickListener {
            sendVerifyEmail(true)
        }
        binding.btnClose.setOnClickListener {
            finish()
        }
    }
    private fun sendVerifyEmail(isResend: Boolean) {
        apiManager.sendVerifyEmail(
            this,
            getString(R.string.APPKEY),
            email,
            true,
            {
                // The alert appears only for resends, and only when isSuccess is true as last set
                // by the parsing callback. isSuccess starts as false.
                if (isResend && isSuccess) {
                    AlertsDialog.show(
                        this,
                        "",
                        getString(R.string.island_confirm_resend_email)
                    )
                }
            },
            {
                // Gson maps the response text onto SendVerifyEmailSuccess, and only its success
                // field is kept.
                isSuccess = Gson().fromJson(it, SendVerifyEmailSuccess::class.java).success
            },
            {

            },
            {

            }
        )
    }
    override fun finish() {
        // btnClose ends the activity through finish, so that close path releases the manager here.
        super.finish()
        apiManager.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed without finish (rotation or system kill): release the API manager here.
        if (!isFinishing) {
            apiManager.dispose()
        }
    }
}
