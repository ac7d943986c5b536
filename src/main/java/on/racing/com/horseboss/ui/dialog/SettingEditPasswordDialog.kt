/*
 * Takes the old password and a new one typed twice, checks them locally, and sends the change
 * through the API manager using the token and user id from the intent extras. Confirm runs the
 * checks and calls updateNewsPassword only when all of them pass. The first callback of that call
 * finishes with result 3, while close finishes without setting a result. The API manager is
 * released in finish, or in onDestroy when the activity dies without finishing.
 */
package on.racing.com.horseboss.ui.dialog

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.SettingEditPasswordDialogBinding

class SettingEditPasswordDialog : AppCompatActivity() {
    private lateinit var binding: SettingEditPasswordDialogBinding
    private var appId = ""
    private val apiManager = IslandApiManager.create()
    private var userId = ""
    private var accessToken = ""
    /**
     * Filled by prepareUpdateNewPassword and read by submitPasswordProcess, so the checks must run
     * before every submit.
     */
    var oldPwd = ""
    var newPwd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingEditPasswordDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        accessToken = intent.getStringExtra("BearerAccessToken") ?: ""
        userId = intent.getStringExtra("userId") ?: ""

        initView()
        configButton()
    }

    private fun initView() {
        binding.btnConfirm.layoutParams.width = App.instance.calcPx(1080.0, 311.0)
        binding.btnConfirm.layoutParams.height = App.instance.calcPx(1080.0, 104.0)
        (binding.btnConfirm.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
    }

    private fun configButton() {
        binding.btnConfirm.setOnClickListener {
            if (prepareUpdateNewPassword()) {
                submitPasswordProcess()
            }
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun prepareUpdateNewPassword(): Boolean {
        oldPwd = binding.oldPassword.text.toString()
        newPwd = binding.newPassword.text.toString()
        val confirmNewPassword = binding.confirmNewPassword.text.toString()
        // The checks stop at the first failure and show a single warning: a 7-character old
        // password fails here even if the new passwords also differ, so 8 characters is the
        // minimum for both.
        if (oldPwd.length < 8) {
            AlertsDialog.show(this, "", getString(R.string.oldpassword_length_error))
            return false
        }
        if (newPwd.length < 8) {
            AlertsDialog.show(this, "", getString(R.string.newpassword_length_error))
            return false
        }
        // The comparison is exact, so a trailing space in only one field fails the match.
        if (newPwd != confirmNewPassword) {
            AlertsDialog.show(this, "", getString(R.string.password_not_match))
            return false
        }
        return true
    }

    private fun submitPasswordProcess() {
        apiManager.updateNewsPassword(this, userId, oldPwd, newPwd, accessToken,
            {
                backToSettingActivity()
            },
            {
            },
            {
            }
        )
    }

    private fun backToSettingActivity() {
        // Set only from the first callback of updateNewsPassword; no intent is attached.
        setResult(3)
        finish()
    }

    override fun finish() {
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
