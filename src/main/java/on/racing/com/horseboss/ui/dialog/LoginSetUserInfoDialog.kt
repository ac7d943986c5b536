/*
 * An activity that asks the user for a username after login and sends it, with a fixed sex value,
 * to loginSetUserInfo using the stored access token and app id. On creation it copies the token
 * and app id from TokenHolder into fields. When the isFbLogin extra is false, it then clears the
 * stored tokens, so the request uses the copies. Success and the third callback both return result
 * code 3 with success "true". The fourth callback branches on isFbLogin. finish clears the tokens
 * again for non-FB logins and disposes the API manager; onDestroy disposes it only when the
 * activity ends without finish.
 */
package on.racing.com.horseboss.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.activity.IslandLoginActivity
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.LoginSetUserinfroDialogBinding

class LoginSetUserInfoDialog : AppCompatActivity() {

    private lateinit var binding: LoginSetUserinfroDialogBinding
    private val apiManager = IslandApiManager.Factory.create()
    private var isFbLogin = false
    private lateinit var tokenHolder: TokenHolder
    /**
     * Nothing here changes this, so the request always sends "M".
     */
    private var currentSex = "M"
    private var username = ""
    private var accessToken = ""
    private var appId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginSetUserinfroDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isFbLogin = intent.getBooleanExtra("isFbLogin", false)
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(prefs)
        // These must be read before the clear below, or the later request would send the cleared
        // values.
        accessToken = tokenHolder.accessToken
        appId = tokenHolder.appId
        if(!isFbLogin) {//not FB login, so clear the data
            tokenHolder.clear()
        }

        initView()
        configButton()
    }

    private fun initView() {
        binding.btnConfirm.layoutParams.width =
            App.instance.calcPx(1080.0, 311.0)
        binding.btnConfirm.layoutParams.height =
            App.instance.calcPx(1080.0, 104.0)
        (binding.btnConfirm.layoutParams as LinearLayout.LayoutParams).topMargin =
            App.instance.calcPx(1080.0, 150.0)
    }

    private fun configButton() {
        binding.btnConfirm.setOnClickListener {
            prepareUpdateUserInfo()
        }

    }

    private fun prepareUpdateUserInfo() {
        username = binding.edtUsername.text.toString()
        // An empty username only shows a warning; no request is sent.
        if(username.isEmpty()) {
            AlertsDialog.show(this, "", getString(R.string.empty_username_warning))
        }
        else {
            updateUserInfoProcess()
        }
    }

    private fun updateUserInfoProcess() {
        // The access token is sent with a "Bearer " prefix, together with the app id copied in
        // onCreate.
        apiManager.loginSetUserInfo(this, username, currentSex, "Bearer $accessToken", appId, {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.putExtra("success", "true")
            val resultCode = 3
            setResult(resultCode, intent)
            finish()
        }, {}, {
            // The third callback ends the same way as success: result code 3 with success "true".
            recreateDialog()
        }, {
            // For an FB login the fourth callback drops the stored tokens and opens
            // IslandLoginActivity with FLAG_ACTIVITY_SINGLE_TOP. The next_activity extra names
            // IslandActivity. Otherwise it falls back to the success-style result.
            if(isFbLogin) {
                tokenHolder.clear()
                val intent = Intent(this, IslandLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("next_activity", "on.racing.com.horseboss.activity.IslandActivity")
                startActivity(intent)
                finish()
            }
            else {
                recreateDialog()
            }
        })
    }

    /**
     * Despite its name, this does not reopen anything; it sets result code 3 with success "true"
     * and finishes, the same as the success callback.
     */
    private fun recreateDialog() {
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.putExtra("success", "true")
        val resultCode = 3
        setResult(resultCode, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Non-FB tokens are cleared on every finish path, even though onCreate already cleared
        // them.
        if(!isFbLogin) {//not FB login, so clear the data
            tokenHolder.clear()
        }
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
