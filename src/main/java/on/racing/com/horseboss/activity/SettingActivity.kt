/*
 * Runs the settings screen: account details and coins, push and push-sound switches, audio mute
 * switches, auto-play and language selectors, and links to guide, disclaimer, editing and account
 * deletion. onCreate logs analytics, builds the TokenHolder, starts in the logged-out view, loads
 * each control from AWSManager and settingHolder, and only then attaches listeners. After that it
 * refreshes the token and checks the OS push permission. onResume fetches the user and switches to
 * the logged-in view on success. Push, sound and language changes resubscribe through AWSManager
 * with the current switch states. The subscription callback shows a loading layer and blocks Back
 * while a subscription is pending. Dialog activities report back through onActivityResult.
 */
package on.racing.com.horseboss.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import kotlinx.coroutines.Job
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.amazon.AWSManager
import on.racing.com.horseboss.amazon.AWSSettingMap
import on.racing.com.horseboss.amazon.AWSSubscribeCallback
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.AutoPlayPushListVideoState
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivitySettingBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.compose.present.component.setting.SettingAutoPlaySelector
import on.racing.com.horseboss.ui.compose.present.component.setting.SettingLanguageSelector
import on.racing.com.horseboss.ui.dialog.AlertsDialog
import on.racing.com.horseboss.ui.dialog.DeleteAccountDialog
import on.racing.com.horseboss.ui.dialog.SettingEditDialog
import on.racing.com.horseboss.ui.dialog.SettingEditPasswordDialog
import on.racing.com.horseboss.ui.dialog.WebViewDialog
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.PushPermissionUtil
import on.racing.com.horseboss.utilities.RacingAudioManager

/**
 * Request codes for the dialog activities. Results are mostly dispatched by result code, not by
 * these values.
 */
private const val CHANGE_PASSWORD_REQUEST_CODE = 3
private const val REQUEST_DELETE_ACCOUNT = 5
private const val UPDATE_DIALOG_REQUEST_CODE = 1

class SettingActivity : AppCompatActivity(), ToolbarManager {

    private lateinit var binding: ActivitySettingBinding
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private lateinit var tokenHolder: TokenHolder
    /**
     * Stays true between the subscription callback's preExecute and postExecute, and onBackPressed
     * ignores Back while it is set.
     */
    private var isAwsSubscriptionProcessing = false

    /**
     * Disposed in onDestroy.
     */
    private val apiManager: IslandApiManager = IslandApiManager.create()
    private val settingHolder by lazy {
        App.instance.settingHolder
    }

    override fun onBackPressed() {
        if (isAwsSubscriptionProcessing) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var strToolbar = getString(R.string.section_name_setting)
        initToolbar(strToolbar)
        initBackBtn { onBackPressed() }

        // Google analytics
        run {
            // The map must hold an entry for this key. A missing entry makes the cast to a
            // non-null Pair throw.
            @Suppress("UNCHECKED_CAST")
            val pairOfGAAndUrchin = GAUrchinKeyString.settingPageMap[
                    ScreenName.screenName_Setting + UserAction.start
            ] as Pair<GAData, UrchinData>
            GAHandler.gaLogWithActionStart(this, pairOfGAAndUrchin.first, pairOfGAAndUrchin.second)
        }

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(sharedPreferences)

        // versionName is combined with the app_version string into the version label.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        binding.txtVersion.text = getString(R.string.setting_section_3_item_1_value, packageInfo.versionName, getString(R.string.app_version))

        // The screen starts logged out. getUserInfo in onResume reveals the account section only
        // after the server answers.
        setLoggedIn(false)
        checkSetting()
        configButton()
        refreshTokenIfNeeded()
        checkOsPushStatus()

        autoTranslateSwitchMaterialText()
    }

    override fun onDestroy() {
        apiManager.dispose()
        // Removes the last callback created by createAWSSubscribeCallback, so the singleton
        // manager no longer refers to this activity.
        awsSubscribeCallback?.let { awsManager.remove_AWSSubscribeCallback(it) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    private fun checkSetting() {
        // Push
        binding.btnPush.isChecked = awsManager.verHk
        binding.btnPushSound.isChecked = awsManager.mute
        // The sound switch is only usable while push is on. The push listener keeps this in step
        // afterwards.
        binding.btnPushSound.isEnabled = binding.btnPush.isChecked
        awsManager.set_AWSSubscribeCallback(awsSubscribeCallback)

        // Music/SoundEffect
        binding.btnMusic.isChecked = !settingHolder._isMuteBackground
        binding.btnSoundEffects.isChecked = !settingHolder._isMuteSoundEffect
        binding.btnVoice.isChecked = !settingHolder._isMuteGirlSound

        binding.btnAutoPlay.setContent {
            SettingAutoPlaySelector(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 5.dp),
                currentState = AutoPlayPushListVideoState.valueOf(settingHolder._autoPlayPushListVideoState),
                onAutoPlayPushListVideoStateChange = RacingAudioManager
                    .getInstance()::setAutoPlayPushListVideoState
            )
        }

        binding.btnLanguage.setContent {
            SettingLanguageSelector(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 5.dp),
                isTraditional = settingHolder._isSelectedTraditionalLanguage,
                onIsTraditionalChange = { isTraditional ->
                    if (settingHolder._isSelectedTraditionalLanguage != isTraditional) {
                        // The new value is stored first because subscribeAwsTopic reads it from
                        // settingHolder to set verCN.
                        settingHolder.setIsSelectedTraditionalLanguage(isTraditional)
                        subscribeAwsTopic()
                    }
                }
            )
        }
    }

    private var awsSubscribeCallback: AWSSubscribeCallback? = null

    /**
     * Unregisters the previous callback before making a new one, so only the latest one is
     * registered. The new one is kept in the field so onDestroy can remove it.
     */
    private fun createAWSSubscribeCallback(): AWSSubscribeCallback {
        awsSubscribeCallback?.let { awsManager.remove_AWSSubscribeCallback(it) }
        return object : AWSSubscribeCallback {
            override fun preExecute() {
                // The UI work is posted to the main thread because it touches views and the flag
                // that onBackPressed reads.
                runOnUiThread {
                    binding.loadingLayer.display()
                    isAwsSubscriptionProcessing = true
                }
            }

            override fun postExecute(subscribeSuccess: Boolean) {
                runOnUiThread {
                    isAwsSubscriptionProcessing = false
                    binding.loadingLayer.dismiss()
                }
            }
        }
            .also { awsSubscribeCallback = it }
    }

    @SuppressLint("SetTextI18n")
    private fun configButton() {
        binding.btnLogin.setOnClickListener {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The class name is passed as next_activity, and this instance finishes instead of
            // waiting in the back stack.
            intent.putExtra("next_activity", SettingActivity::class.java.name)
            startActivity(intent)
            finish()
        }
        binding.btnLogout.setOnClickListener {
            logOut()
        }
        binding.btnAddCoins.setOnClickListener {
            // Google analytics
            run {
                @Suppress("UNCHECKED_CAST")
                val pairOfGAAndUrchin = GAUrchinKeyString.coinsMap[UserAction.click] as Pair<GAData, UrchinData>
                GAHandler.gaLogAndUrchinOnlyEvent(this, pairOfGAAndUrchin.first, pairOfGAAndUrchin.second)
            }

            startActivity(Intent(this@SettingActivity, IslandStoreActivity::class.java))
        }

        // Turning push on or off resubscribes with the new state. Only turning it on asks for the
        // OS permission.
        binding.btnPush.setOnCheckedChangeListener { _, isChecked ->
            binding.btnPushSound.isEnabled = isChecked
            subscribeAwsTopic()

            if (isChecked) {
                requirePushPermission()
            }
        }
        binding.btnPushSound.setOnCheckedChangeListener { _, _ -> subscribeAwsTopic() }

        // The mute setters take no argument, so these listeners only stay in step with the stored
        // flags because every check change flips the flag exactly once.
        binding.btnMusic.setOnCheckedChangeListener { _, _ ->
            RacingAudioManager
                .getInstance()
                .setMuteBackground()
        }
        binding.btnSoundEffects.setOnCheckedChangeListener { _, _ ->
            RacingAudioManager
                .getInstance()
                .setMuteSoundEffect()
        }
        binding.btnVoice.setOnCheckedChangeListener { _, _ ->
            RacingAudioManager
                .getInstance()
                .setMuteGirlSound()
        }

        binding.btnEdit.setOnClickListener {
            val intent = Intent(this@SettingActivity, SettingEditDialog::class.java)
            intent.putExtra("username", binding.txtUsername.text.toString())
            intent.putExtra("email", binding.txtEmail.text.toString())
            intent.putExtra("sex", sex)
            // The dialog receives the token already prefixed as a bearer header value, together
            // with the app id.
            intent.putExtra("BearerAccessToken", "Bearer " + tokenHolder.accessToken)
            intent.putExtra("Appid", tokenHolder.appId)
            startActivityForResult(intent, UPDATE_DIALOG_REQUEST_CODE)// Return value with Activity
        }
        binding.btnUserGuide.setOnClickListener {
            startActivity(Intent(this, UserGuideActivity::class.java))
        }
        binding.btnDisclaimer.setOnClickListener {
            // The button does nothing when the remote config has no disclaimer link.
            BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.disclaimerLink?.let {
                WebViewDialog(this, getString(R.string.disclaimer_title), it).show()
            }
        }
        binding.btnDeleteAccount.setOnClickListener {
            val intent = Intent(this@SettingActivity, DeleteAccountDialog::class.java)
            intent.putExtra("userEmail", binding.txtEmail.text.toString())
            intent.putExtra("dialogType", DeleteAccountDialog.TYPE_REQUEST)
            startActivityForResult(intent, REQUEST_DELETE_ACCOUNT)
        }
    }

    /** LogOff  */
    private fun logOut() {
        // Clears the stored tokens and resets the screen. getUserInfo then skips the request
        // because the access token is empty.
        tokenHolder.clear()
        setLoggedIn(false)
    }

    /** Get user info */
    private fun getUserInfo() {
        // An empty access token means nobody is logged in, so no request is made.
        if (tokenHolder.accessToken == "") return
        val bearerAccessToken = "Bearer " + tokenHolder.accessToken
        // The five callbacks are passed by position. By their bodies, one shows the logged-in
        // view, one fills in the fields, two clear the token and show the logged-out view, and one
        // calls getUserInfo again.
        apiManager.getUserInfo(
            this,
            bearerAccessToken,
            tokenHolder.appId,
            {
                setLoggedIn(true)
            },
            { item ->
                val df = DecimalFormat("#,###")
                // The coin string is parsed as a double and grouped, so "12345" becomes "12,345".
                // An empty string shows "0", and a non-numeric value makes parseDouble throw
                // NumberFormatException.
                val coins = if (item.coins.isNotEmpty()) {
                    df.format(java.lang.Double.parseDouble(item.coins))
                } else {
                    "0"
                }
                binding.txtUsername.text = item.nickname
                binding.txtEmail.text = item.username
                binding.txtCoins.text = coins
                // Kept so the edit dialog can be opened with the current gender.
                sex = item.gender
            },
            { throwable ->
                tokenHolder.clear()
                setLoggedIn(false)
            },
            {
                getUserInfo()
            },
            {
                tokenHolder.clear()
                setLoggedIn(false)
            }
        )
    }

    /**
     * Set status of logging in
     *
     * @param isLoggedin if login
     */
    private fun setLoggedIn(isLoggedin: Boolean) {
        if (isLoggedin) {
            binding.layoutUserInfo.visibility = View.VISIBLE
            binding.layoutConis.visibility = View.VISIBLE
            binding.btnLogin.visibility = View.GONE
        } else {
            // The texts are blanked as well as hidden, so details from a previous login never stay
            // on screen.
            binding.txtUsername.text = ""
            binding.txtEmail.text = ""
            binding.txtCoins.text = ""
            binding.layoutUserInfo.visibility = View.GONE
            binding.layoutConis.visibility = View.GONE
            binding.btnLogin.visibility = View.VISIBLE
        }
    }

    @Suppress("unused")
    private fun disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) return
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            {
                AccessToken.setCurrentAccessToken(null)
                LoginManager.getInstance().logOut()
            }
        )
            .executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Account deletion is matched by request code and RESULT_OK. The branches below match on
        // result code alone, and RESULT_OK is -1, so it never reaches cases 1 to 3.
        if (requestCode == REQUEST_DELETE_ACCOUNT && resultCode == RESULT_OK) {
            App.instance.hasRequestDeleteAccount = true
            logOut()
            return
        }

        when (resultCode) {
            1 -> {// Profile updated
                if (data != null) {
                    val username = data.getStringExtra("username")
                    if (username != null) {
                        binding.txtUsername.text = username
                    }
                }
                AlertsDialog.show(this, "", getString(R.string.update_success_warning))
            }
            2 -> {// Open the change password dialog
                val intent = Intent(this, SettingEditPasswordDialog::class.java)
                intent.putExtra("BearerAccessToken", "Bearer " + tokenHolder.accessToken)
                intent.putExtra("Appid", tokenHolder.appId)
                intent.putExtra("userId", tokenHolder.userId)
                // The password dialog reports success with result code 3, which the branch below
                // handles.
                startActivityForResult(intent, CHANGE_PASSWORD_REQUEST_CODE)
            }
            3 -> {// Change password success
                AlertsDialog.show(this, "", getString(R.string.password_changed))
            }
            else -> {}
        }
    }

    private fun refreshTokenIfNeeded() {
        // A successful refresh needs no action here. A failed refresh logs the user out.
        App.instance.refreshTokenIfNeeded(
            this@SettingActivity,
            refreshTokenSuccess = {  },
            refreshTokenError = { logOut() }
        )
    }

    private fun checkOsPushStatus() {
        // On Android 13 and later, when OS notifications are off, the push switch is turned off
        // only once per setting of the flag. Because listeners are already attached, this also
        // resubscribes with verHk false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !PushPermissionUtil.isOsPushEnable()
            && !PushPermissionUtil.hasDoDisablePushActionOnSetting
        ) {
            binding.btnPush.isChecked = false
            PushPermissionUtil.hasDoDisablePushActionOnSetting = true
        }
    }

    private fun requirePushPermission() {
        // Stops asking once PushPermissionUtil reports two denials.
        if (PushPermissionUtil.hasDeniedPushTwice) return
        PushPermissionUtil.requirePushPermission(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If handleResult returns false, the push switch is reset to off, which fires its listener
        // and resubscribes with push disabled.
        PushPermissionUtil.handleResult(this, requestCode, permissions, grantResults)
            .let { handled ->
                if (!handled) binding.btnPush.isChecked = false
            }
    }

    /**
     * The default argument is evaluated on every call, so each subscription creates and registers
     * a fresh callback through createAWSSubscribeCallback.
     */
    private fun subscribeAwsTopic(callback: AWSSubscribeCallback? = createAWSSubscribeCallback()) {
        AWSManager
            .getInstance(applicationContext, null)
            .also {
                callback?.let { callback -> it.set_AWSSubscribeCallback(callback) }
                // The subscription is built from the switch states as they are when the call is
                // made. verCN is the inverse of the traditional-language setting.
                val setting = AWSSettingMap().apply {
                    set_verHk(binding.btnPush.isChecked)
                    set_mute(binding.btnPushSound.isChecked)
                    set_verCN(!settingHolder._isSelectedTraditionalLanguage)
                }
                it.subscrible(setting)
            }
    }

    /**
     * The block is handed to the language observer and re-applies the translated switch titles
     * when the app language changes.
     */
    private fun autoTranslateSwitchMaterialText(): Job? =
        AppLanguageUtil.appLanguageChangeObserverBlock(this) {
            binding.btnPush.text = App.instance.autoTranslate(asStringResources(R.string.setting_section_1_item_1_title))
            binding.btnPushSound.text = App.instance.autoTranslate(asStringResources(R.string.setting_section_1_item_2_title))

            binding.btnMusic.text = App.instance.autoTranslate(asStringResources(R.string.setting_section_2_item_1_title))
            binding.btnSoundEffects.text = App.instance.autoTranslate(asStringResources(R.string.setting_section_2_item_2_title))
            binding.btnVoice.text = App.instance.autoTranslate(asStringResources(R.string.setting_section_2_item_3_title))
        }

    /**
     * A failed lookup yields an empty string, so autoTranslate receives "" rather than the
     * exception.
     */
    private fun asStringResources(resId: Int): String =
        try {
            ContextCompat.getString(this@SettingActivity, resId)
        } catch (e: Exception) {
            ""
        }

    private var sex: String = ""

    /**
     * Created lazily on first use, either in checkSetting or in onDestroy.
     */
    private val awsManager: AWSManager by lazy {
        AWSManager.getInstance(App.instance, null)
    }

}
