/*
 * Signs a user in with email and password or with Facebook, then forwards to a target activity
 * read from the launching Intent. onCreate reads the extras and resolves that target. If a stored
 * token is already flagged valid, it forwards at once without showing a layout; otherwise it
 * inflates the layout and wires the buttons. Both login paths save the returned token in
 * tokenHolder and then call getUserInfo, which marks the user valid and opens the target once
 * coins are present. Dialog activities report back through onActivityResult, and isFbLogin decides
 * which login path a repeat takes.
 */
package on.racing.com.horseboss.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.reflect.KClass
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivityIslandLoginBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.repo.PredictRepository
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.dialog.AlertsDialog
import on.racing.com.horseboss.ui.dialog.ForgetPasswordDialog
import on.racing.com.horseboss.ui.dialog.LoginSetUserInfoDialog
import on.racing.com.horseboss.ui.dialog.RegisterAccountDialog
import on.racing.com.horseboss.ui.dialog.ResendEmailDialog

class IslandLoginActivity : AppCompatActivity(), ToolbarManager {

    /**
     * Wraps the default shared preferences and holds the access and refresh tokens, the saved user
     * name and the valid-user flag; it is created first in onCreate because every later step reads
     * it.
     */
    private lateinit var tokenHolder: TokenHolder
    /**
     * Only inflated when no valid stored login exists; the early-forward path returns before this,
     * so nothing that touches binding may run on that path.
     */
    private lateinit var binding: ActivityIslandLoginBinding

    override val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)!!
    }

    /**
     * Stays null until configFacebookLogin creates it, so onActivityResult uses a safe call when
     * forwarding results.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Tied to this activity's lifetime and disposed in onDestroy.
     */
    private val apiManager = IslandApiManager.create()
    val TAG = "IslandLoginActivity"
    /**
     * onActivityResult branches on the result code, not on these request codes, so any launched
     * dialog that returns 1, 2 or 3 takes the same branch.
     */
    val FORGET_PASSWORD_REQUSTCODE = 100
    val REGISTER_ACCOUNT_REQUSTCODE = 101
    val SET_LOGIN_INFO_REQUESTCODE = 102

    /**
     * Fallback target used when the next_activity extra is missing, blank or not a loadable class.
     */
    private var nextActivity: KClass<*> = IslandActivity::class
    /**
     * The -1 here is always replaced in getArguments, whose default is 0.
     */
    private var currentRace = -1
    private var fbToken = ""
    /**
     * Set to true by facebookLogin and to false by getUserTokenByIDPW, so it reflects whichever
     * login was attempted last.
     */
    private var isFbLogin = false
    /**
     * Set once the user agrees to re-request the email permission; a second response without an
     * email then shows the failure dialog instead of asking again.
     */
    private var isFbPermissionClickedOnce = false
    private var fetchToken = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenHolder = TokenHolder(
            PreferenceManager.getDefaultSharedPreferences(App.instance)
        )
        // Runs before the early forward below, which passes currentRace and fetchToken on.
        getArguments()

        try {
            val nextActivityName = intent.getStringExtra("next_activity")
            // The name must be a fully qualified class name; an empty string (compared ignoring
            // case) falls back to IslandActivity, and a failed Class.forName is caught below.
            nextActivity = if (nextActivityName != null && !nextActivityName.equals("", true)) {
                Class.forName(nextActivityName).kotlin
            } else {
                IslandActivity::class
            }
        } catch (e: Exception) {
            nextActivity = IslandActivity::class
        }

        // A non-empty access token alone is not enough: isValidUser is only set after getUserInfo
        // sees coins, so a user who got a token but had no coins logs in again.
        if (tokenHolder.accessToken != "" && tokenHolder.isValidUser) {
            Intent(this, nextActivity.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("currentRace", currentRace)
                putExtra("fetchToken", fetchToken)
                startActivity(this)
            }
            // Finishing here keeps the login screen off the back stack.
            finish()
            return
        }

        binding = ActivityIslandLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.section_name_login))
        initBackBtn { onBackPressed() }

        // Each config step reads binding, so all of them must run after setContentView.
        configButton()
        configFacebookLogin()
        configForgetPassword()
        configRegisterAciton()
    }

    private fun getArguments() {
        currentRace = intent.getIntExtra("currentRace",0)
        fetchToken = intent.getBooleanExtra("fetchToken",true)
    }

    fun configForgetPassword() {
        binding.btnForgetPwd.setOnClickListener {
            this@IslandLoginActivity.startActivityForResult(
                Intent(
                    this@IslandLoginActivity,
                    ForgetPasswordDialog::class.java
                ), FORGET_PASSWORD_REQUSTCODE
            )
        }
    }

    fun configRegisterAciton() {
        binding.btnRegister.setOnClickListener {
            startActivityForResult(Intent(this, RegisterAccountDialog::class.java), REGISTER_ACCOUNT_REQUSTCODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK must receive the result before the null-data check, because its result
        // may carry no data that this activity uses.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are ignored when the dialog returned no Intent, even code 3, which needs no
        // extras.
        if (data == null) return
        when (resultCode) {
            // Code 2 opens the resend-verification dialog with the returned email, or with "" if
            // none was sent.
            2 -> {
                openSendVerifyEmailDialog(data.getStringExtra("email") ?: "")
                return
            }
            // Code 3 repeats the login on whichever path set isFbLogin last: Facebook reloads the
            // user info, email logs in again with the trimmed id and the password as typed.
            3 -> {
                if (isFbLogin) {
                    getUserInfo()
                    sendGaLog(GAUrchinKeyString.UserAction.fbReg)
                } else {
                    val id = binding.edtUsername.text.toString()
                    val pw = binding.edtPassword.text.toString()
                    getUserTokenByIDPW(id.trim(), pw)
                    sendGaLog(GAUrchinKeyString.UserAction.emailReg)
                }
            }
            // Code 1 shows an alert using the title and message the dialog sent back, with "" for
            // any missing extra.
            1 -> {
                showAlert(data.getStringExtra("alertTitle") ?: "", data.getStringExtra("alertMsg") ?: "")
            }
        }
    }

    fun openSendVerifyEmailDialog(email: String) {
        // Started without a request code, so its result never reaches onActivityResult.
        Intent(this, ResendEmailDialog::class.java).apply {
            putExtra("email", email)
            startActivity(this)
        }
    }

    private fun showAlert(title: String, msg: String) {
        AlertsDialog.show(this,title,msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        apiManager.dispose()
    }

    private fun configButton() {
        // Prefills the last stored user name, so only the password has to be typed again.
        if (tokenHolder.userName != "") {
            binding.edtUsername.setText(tokenHolder.userName)
        }

        // The checks run in a fixed order and stop at the first failure: empty id, empty password,
        // email format on the trimmed id, then password length.
        binding.btnLogin.setOnClickListener {
            val id = binding.edtUsername.text.toString()
            val pw = binding.edtPassword.text.toString()

            if (id.isEmpty()) {
                showAlert("",getString(R.string.island_email_warning))
                return@setOnClickListener
            }

            if (pw.isEmpty()) {
                showAlert("",getString(R.string.island_password_length_warning))
                return@setOnClickListener
            }

            // Only the trimmed text is validated, and the trimmed id is passed to
            // getUserTokenByIDPW.
            if (!id.trim().isValidEmail()) {
                showAlert("",getString(R.string.island_email_warning))
                return@setOnClickListener
            }

            if (pw.length < 8) {
                showAlert("", getString(R.string.island_password_length_warning))
                return@setOnClickListener
            }

            getUserTokenByIDPW(id.trim(), pw)
        }
    }

    // region FACEBOOK LOGIN ////////////////////////////////////////////////////////////////////////////////////////////
    private fun configFacebookLogin() {

        // Facebook login
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }

                override fun onSuccess(loginResult: LoginResult) {
                }
            })



        // The visible custom button only forwards taps to the SDK login button, which owns the
        // permissions and callback set below.
        binding.btnFbLogin.setOnClickListener {
            binding.fbLoginButton.performClick()
        }

        binding.fbLoginButton.setPermissions("public_profile", "email")

        callbackManager?.let {
            binding.fbLoginButton.registerCallback(it, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The Graph "me" callback runs asynchronously; when the response has a
                    // non-null email, the token is kept and sent to facebookLogin.
                    val request = GraphRequest.newMeRequest(loginResult.accessToken) { _, response ->
                        if (response?.jsonObject != null && !response.jsonObject!!.isNull("email")) {
                            fbToken = "${loginResult.accessToken.token}"
                            facebookLogin("${loginResult.accessToken.token}", false)
                            return@newMeRequest
                        }
                        // On the first response without an email, the user is asked to grant it;
                        // accepting sets the flag and re-requests both permissions, and declining
                        // revokes the Facebook session and resets the flag.
                        if (!isFbPermissionClickedOnce) {
                            val builder = AlertDialog.Builder(this@IslandLoginActivity)
                                .setMessage(getString(R.string.island_auth_fb_email))
                                .setTitle(getString(R.string.island_auth_fb_email_title))
                                .setPositiveButton(getString(R.string.island_auth_add_auth)) { _, _ ->
                                    isFbPermissionClickedOnce = true
                                    LoginManager.getInstance().logInWithReadPermissions(this@IslandLoginActivity, listOf("public_profile", "email"))
                                }
                                .setNegativeButton(android.R.string.no) { _, _ -> disconnectFromFacebook(); isFbPermissionClickedOnce = false }
                            // The callback can arrive after the activity is gone, so the dialog is
                            // shown only if App reports the context still alive.
                            if (!App.instance.checkContextIsDestroyed(this@IslandLoginActivity)) {
                                builder.show()
                            }
                        } else {
                            // Offered after a re-request still gave no email; its only choice
                            // disconnects and resets the flag so that the next attempt asks again.
                            val builder = AlertDialog.Builder(this@IslandLoginActivity)
                                .setMessage(getString(R.string.island_fail_get_email_via_fb))
                                .setTitle(getString(R.string.island_cant_confirm_identity))
                                .setNegativeButton(android.R.string.no) { _, _ -> disconnectFromFacebook(); isFbPermissionClickedOnce = false }
                            if (!App.instance.checkContextIsDestroyed(this@IslandLoginActivity)) {
                                builder.show()
                            }
                        }
                    }
                    val parameters = Bundle()
                    // The email field must be requested explicitly, or the response check above
                    // never sees it.
                    parameters.putString("fields", "id,name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    CLog.d(TAG, "FacebookCallback onCancel")
                }

                override fun onError(exception: FacebookException) {
                    CLog.d(TAG, "FacebookCallback onError -> $exception")
                }
            })
        }
    }

    private fun disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return // already logged out
        }

        // A DELETE on /me/permissions revokes the app's grants; the callback then clears the local
        // token and logs out, whatever the response.
        GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, GraphRequest
            .Callback {
                AccessToken.setCurrentAccessToken(null)
                LoginManager.getInstance().logOut()
            })
            .executeAsync()
    }

    private fun facebookLogin(fbToken: String, isShowRegDialog: Boolean) {
        // Set before the request so that a later result code 3 or the set-info dialog treats this
        // attempt as a Facebook login.
        isFbLogin = true
        apiManager.fackbooklogin(
            this,
            getString(R.string.APPKEY),
            fbToken,
            getString(R.string.CLIENTID),
            { },
            {
                // The old stored values are cleared before the new token is saved, so no fields
                // from a previous login remain.
                tokenHolder.clear()
                tokenHolder.saveToken(it)
                sendGaLog(GAUrchinKeyString.UserAction.fbLogin)
                getUserInfo()
            },
            {
                CLog.d(TAG, it)
                // M0301 leads to facebookRegAccount, whose success calls facebookLogin again with
                // the same token; M0315 revokes the Facebook session; any other code is only
                // logged.
                if (it == "M0301") {
                    facebookRegAccount(fbToken)
                } else if (it == "M0315") {
                    disconnectFromFacebook()
                }
            },
            { },
            { })
    }

    private fun facebookRegAccount(fbToken: String) {
        apiManager.facebookRegAccount(this, fbToken, getString(R.string.APPKEY), true, {
            facebookLogin(fbToken, false)
        }, { }, { }, {}, {})
    }
    // endregion FACEBOOK LOGIN /////////////////////////////////////////////////////////////////////////////////////////

    private fun getUserTokenByIDPW(username: String, password: String) {

        // Clears stored tokens before the request, and isFbLogin false routes later repeats and
        // the set-info dialog to the email path.
        tokenHolder.clear()
        isFbLogin = false
        apiManager.getUserToken(
            this,
            getString(R.string.Authorization),
            getString(R.string.APPKEY),
            username,
            password,
            tokenHolder.refreshToken,
            { },
            {
                tokenHolder.saveToken(it)
                sendGaLog(GAUrchinKeyString.UserAction.emailLogin)
                getUserInfo()
            },
            {
                CLog.d(TAG, it.message.toString())
            },
            { },
            {
                // session is Expiry
                tokenHolder.clear()
                Intent(this, IslandLoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(this)
                }
                finish()
            })
    }

    private fun getUserInfo() {
        // The header is built from the access token saved by whichever login just succeeded.
        apiManager.getUserInfo(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            { },
            {
                // With null or empty coins, nothing happens: the user stays here and is not marked
                // valid.
                if (!it.coins.isNullOrEmpty()) {
                    tokenHolder.setIsValidUser(true)

                    // Matched by substring of the class name; PredictRepository's first callback
                    // opens the tipser screen and its second opens the welcome screen, and both
                    // finish this activity.
                    if (nextActivity.java.name.contains("IslandPredictTipserWelcomeActivity")) {
                        PredictRepository(this, tokenHolder, {
                            Intent(this, IslandPredictTipserActivity::class.java).apply {
                                startActivity(this)
                            }
                            finish()
                        }, {
                            Intent(this, IslandPredictTipserWelcomeActivity::class.java).apply {
                                startActivity(this)
                            }
                            finish()
                        }).getPurchased()
                    } else {
                        Intent(this, nextActivity.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            // Unlike the early forward in onCreate, only fetchToken is passed
                            // here, not currentRace.
                            putExtra("fetchToken", fetchToken)
                            startActivity(this)
                        }
                        finish()
                    }
                }
            }, {
                CLog.d(TAG, "getUserInfo error:$it ")
                // Error 0200 opens the set-info dialog with isFbLogin, and its result code 3
                // repeats the matching login; other errors are only logged.
                if (it == "0200") {
                    Intent(this, LoginSetUserInfoDialog::class.java).apply {
                        putExtra("isFbLogin", isFbLogin)
                        startActivityForResult(this, SET_LOGIN_INFO_REQUESTCODE)
                    }
                }
            },
            {
                // This callback calls getUserInfo again, with no counter, so it repeats every time
                // the manager invokes it.
                getUserInfo()
            },
            {
                // session is Expiry
                tokenHolder.clear()
                Intent(this, IslandLoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(this)
                }
                finish()
            })
    }

    fun String.isValidEmail(): Boolean {
        // Uses Android's Patterns.EMAIL_ADDRESS, which has to match the whole string.
        return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    // region ->> ga / urchin /////////////////////////////////////////////////////////////////////////////////////////
    override fun onResume() {
        super.onResume()
        (GAUrchinKeyString.loginMap[GAUrchinKeyString.ScreenName.screenName_Login + GAUrchinKeyString.UserAction.start] as Pair<GAData, UrchinData>).also {
            GAHandler.gaLogWithActionStart(this, it.first, it.second)
        }
    }

    private fun sendGaLog(userAction: String) {
        (GAUrchinKeyString.loginMap[GAUrchinKeyString.ScreenName.screenName_Login + userAction] as Pair<GAData, UrchinData>).also {
            GAHandler.gaLogAndUrchin(this, it.first, it.second)
        }
    }
    // endregion ->> ga / urchin //////////////////////////////////////////////////////////////////////////////////////
}
