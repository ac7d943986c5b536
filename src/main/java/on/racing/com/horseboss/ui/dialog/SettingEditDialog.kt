/*
 * Lets the user edit their username. The screen is opened with the email, username, sex, token and
 * app id as intent extras, which onCreate copies into fields before sizing the buttons and filling
 * the inputs. Close finishes without a result, change-password returns result 2, and confirm
 * checks the name before calling updateUserInfo. When the first callback of that call runs, the
 * screen returns result 1 with the new name. The API manager is released once on the way out,
 * either in finish or in onDestroy.
 */
package on.racing.com.horseboss.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.SettingEditDialogBinding

class SettingEditDialog : AppCompatActivity() {
    private lateinit var binding: SettingEditDialogBinding

    private var email = ""
    private var username = ""
    private var sexByIntent = ""
    /**
     * Starts as "M" but onCreate overwrites it with the sex extra, which may be empty; it is sent
     * to updateUserInfo unchanged.
     */
    private var currentSex = "M"
    private var accessToken = ""
    private var appId = ""

    private val apiManager = IslandApiManager.create()
    /**
     * Result codes the caller tells apart: 1 carries the updated username, 2 asks for the password
     * change screen.
     */
    private val SHOW_DIALOG_RESULT_CODE: Int = 1
    private val CHANGE_PASSWORD_RESULT_CODE: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingEditDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        email = intent.getStringExtra("email") ?: ""
        username = intent.getStringExtra("username") ?: ""
        sexByIntent = intent.getStringExtra("sex") ?: ""
        currentSex = sexByIntent
        accessToken = intent.getStringExtra("BearerAccessToken") ?: ""
        appId = intent.getStringExtra("Appid") ?: ""

        initView()
        configButton()
    }

    private fun initView() {
        // Every size and margin here comes from calcPx with a 1080 base, so both buttons get the
        // same width and height; confirm gets a right margin and change-password a left margin of
        // the same value.
        binding.btnConfirm.layoutParams.width = App.instance.calcPx(1080.0, 311.0)
        binding.btnConfirm.layoutParams.height = App.instance.calcPx(1080.0, 104.0)
        binding.btnChangePassword.layoutParams.width = App.instance.calcPx(1080.0, 311.0)
        binding.btnChangePassword.layoutParams.height = App.instance.calcPx(1080.0, 104.0)

        (binding.btnContainer.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
        (binding.btnConfirm.layoutParams as RelativeLayout.LayoutParams).rightMargin =
            App.instance.calcPx(1080.0, 100.0)
        (binding.btnChangePassword.layoutParams as RelativeLayout.LayoutParams).leftMargin =
            App.instance.calcPx(1080.0, 100.0)

        binding.edtUsername.setText(username)
        binding.emailText.setText(email)
    }

    private fun configButton() {
        binding.btnChangePassword.setOnClickListener {
            backToSettingActivity(CHANGE_PASSWORD_RESULT_CODE)
        }

        binding.btnConfirm.setOnClickListener {
            prepareUpdateUserInfo()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun prepareUpdateUserInfo() {
        // The field is reread on each attempt, so the text sent and returned is whatever the field
        // holds now; an empty name shows a warning and stops before any request is made.
        username = binding.edtUsername.text.toString()
        if (username.isEmpty()) {
            AlertsDialog.show(this, "", getString(R.string.empty_username_warning))
            return
        }
        updateUserInfoProcess()
    }

    private fun backToSettingActivity(resultCode: Int, intent: Intent? = null) {
        setResult(resultCode, intent)
        finish()
    }

    private fun updateUserInfoProcess() {
        apiManager.updateUserInfo(this, username, currentSex, accessToken, appId,
            {
                // The caller can read the new name from the "username" extra.
                val intent = Intent()
                intent.putExtra("username", username)
                backToSettingActivity(SHOW_DIALOG_RESULT_CODE, intent)
            },
            {
            },
            {
                // The third callback runs the check and the request again, using the current field
                // text.
                prepareUpdateUserInfo()
            },
            {
            }
        )
    }

    /**
     * Disposing after super.finish means every exit that goes through finish releases the API
     * manager: the close button and both result paths.
     */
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
