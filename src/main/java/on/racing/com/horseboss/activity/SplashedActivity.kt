/*
 * Runs the app's start-up sequence: downloads remote config, optionally checks the stored access
 * token, offers an app update, then routes to the disclaimer, user guide or main screen. onCreate
 * starts the config download, whose callbacks lead to checkValidUserOrNot, which may call
 * getUserInfo before checkingUpdataStatus. checkingUpdataStatus is guarded by isLoadedNormalFlow
 * so it runs once, and it ends in CheckNextActivity. Disclaimer and guide screens return through
 * onActivityResult, which calls CheckNextActivity again until MainActivity opens. Both API
 * managers are disposed in onDestroy.
 */
package on.racing.com.horseboss.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.SparseArray

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.ConfigApiManager
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.Disclaimer
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivityUpdateBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.log.CrashlyticsLog
import on.racing.com.horseboss.utilities.DeviceUuidFactory
import on.racing.com.horseboss.utilities.EncUtil

/**
 * One request code is shared by the disclaimer and user guide launches, so onActivityResult
 * handles both the same way.
 */
private const val ACTIVITY_AUTH = 1000

class SplashedActivity : AppCompatActivity() {

    private val islandApiManager = IslandApiManager.create()
    private val configApiManager = ConfigApiManager.create()

    val TAG = "SplashedActivity"

    /**
     * Set on the first call to checkingUpdataStatus, so later calls from other download or
     * user-info callbacks cannot show a second dialog or start the next screen twice.
     */
    private var isLoadedNormalFlow = false

    private lateinit var tokenHolder: TokenHolder

    lateinit var DisclaimerHolder: Disclaimer

    private lateinit var binding: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(prefs)

        // GA open app behavior
        GAHandler.gaLogWithActionStart(
            this,
            GAUrchinKeyString.openAppMap[GAUrchinKeyString.ScreenName.screenName_OpenApp + GAUrchinKeyString.UserAction.start]!!.first,
            GAUrchinKeyString.openAppMap[GAUrchinKeyString.ScreenName.screenName_OpenApp + GAUrchinKeyString.UserAction.start]!!.second
        )
        DisclaimerHolder = Disclaimer(PreferenceManager.getDefaultSharedPreferences(App.instance))
        packageManager.getPackageInfo(packageName, 0)

        // Produces a query such as "updd=<device uuid>&t=<timestamp>" by replacing the two
        // placeholders.
        val rawQuery =
            "updd={updd}&t={timestamp}".replace("{updd}", "" + DeviceUuidFactory(this).deviceUuid)
                .replace("{timestamp}", "" + App.get().getTimeStamp())

        // The query is encrypted with a key from string resources before being sent with the
        // config request.
        val queryString = EncUtil.encryptDesUrl(rawQuery, getString(R.string.lkenc))
        // The first and third callbacks both continue to checkValidUserOrNot and the second does
        // nothing; "v1_2" is passed unchanged.
        configApiManager.downloadConfig({ checkValidUserOrNot() },
            {
            },
            { checkValidUserOrNot() }, "v1_2", queryString)

    }

    /**
     * A non-empty token not yet marked valid is verified online first; a token already marked
     * valid, or no token, goes straight to the update check.
     */
    private fun checkValidUserOrNot() {

        if (tokenHolder.accessToken.isNotEmpty()) {
            if (!tokenHolder.isValidUser) {
                getUserInfo()
            } else
                checkingUpdataStatus()
        } else {
            checkingUpdataStatus()
        }

    }

    /**
     * Looks up SDK_INT in a fixed table and returns "" for levels outside 9 to 27; for example SDK
     * 28 gives "".
     */
    private fun getOsVersion(): String {
        val sparse = SparseArray<String>()
        sparse.put(27, "8.1")
        sparse.put(26, "8.0")
        sparse.put(25, "7.1")
        sparse.put(24, "7.0")
        sparse.put(23, "6.0")
        sparse.put(22, "5.1")
        sparse.put(21, "5.0")
        sparse.put(20, "4.4W")
        sparse.put(19, "4.4")
        sparse.put(18, "4.3")
        sparse.put(17, "4.2")
        sparse.put(16, "4.1")
        sparse.put(15, "4.0")
        sparse.put(14, "4.0")
        sparse.put(13, "3.2")
        sparse.put(12, "3.1")
        sparse.put(11, "3.0")
        sparse.put(10, "2.3")
        sparse.put(9, "2.3")
        return sparse[Build.VERSION.SDK_INT, ""]
    }

    /**
     * Screens are checked in order: disclaimer, then user guide, then main. Only the main screen
     * finishes the splash; the other two are started for a result so this check runs again when
     * they return.
     */
    private fun CheckNextActivity() {

        if (!isDisclaimerAgreed()) {
            startActivityForResult(Intent(this, DisclaimerActivity::class.java), ACTIVITY_AUTH)
        } else if (!DisclaimerHolder.userGuide) {
            startActivityForResult(Intent(this, UserGuideActivity::class.java), ACTIVITY_AUTH)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun checkingUpdataStatus() {
        if (isLoadedNormalFlow)
            return
        isLoadedNormalFlow = true
        // Each value is read null-safely, so missing config gives nulls. A null version defaults
        // to 1 in the comparison below, which is not above 191, so no dialog appears. A version of
        // "192" shows the dialog.
        val version = BasicConfigIns.config?.remoteSetting?.versionChecking?.versionNumber
        val forceUpdate = BasicConfigIns.config?.remoteSetting?.versionChecking?.forceUpdate
        val message = BasicConfigIns.config?.remoteSetting?.versionChecking?.msg

        val packageName = BasicConfigIns.config?.remoteSetting?.versionChecking?.link
        val PlayStoreUri = "https://play.google.com/store/apps/details?id=$packageName"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PlayStoreUri))

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("軟件更新")

        // 191 is the version code of this build
        if (191 < version?.toInt() ?: 1) {
            // A forced update gets only the update button, and the builder is not cancelable, so
            // the user cannot go past the dialog.
            if (forceUpdate?.toBoolean()!!)
                alertDialogBuilder.setPositiveButton(
                    "立即更新"
                ) { _, _ ->
                    try {
                        startActivity(intent)
                        // The process is killed right after the store opens. If startActivity
                        // throws, the exception is logged and the process is still killed.
                        Process.killProcess(Process.myPid())
                    } catch (exception: Exception) {
                        CrashlyticsLog.recordException(exception)
                        Process.killProcess(Process.myPid())
                    }
                }
            else
                alertDialogBuilder
                    .setPositiveButton(
                        "立即更新"
                    ) { _, _ ->
                        try {
                            startActivity(intent)
                            Process.killProcess(Process.myPid())
                        } catch (exception: Exception) {
                            CrashlyticsLog.recordException(exception)
                            Process.killProcess(Process.myPid())
                        }
                    }
                    .setNegativeButton(
                        "稍後更新"
                    ) { _, _ -> CheckNextActivity() }

            alertDialogBuilder.show()

        } else {
            CheckNextActivity()
        }
    }

    /**
     * Agreement counts only when the stored version equals the online one; any difference,
     * including missing config, shows the disclaimer again.
     */
    private fun isDisclaimerAgreed(): Boolean {
        val versionLocal = DisclaimerHolder.DisclaimerVersion
        val versionOnline = BasicConfigIns.config?.remoteSetting?.disclaimerChecking?.versionNumber
        return versionLocal == versionOnline
    }

    /**
     * Result codes other than OK and CANCELED do nothing, which leaves the splash screen open.
     */
    private fun onAuthenticatedCallback(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                CheckNextActivity()
            }
            Activity.RESULT_CANCELED -> {
                finish()
            }
        }
    }

    // user token valid checking
    private fun getUserInfo() {
        // The stored token is sent as a Bearer header, together with the stored app id.
        val token = "Bearer " + tokenHolder.accessToken
        val brand = tokenHolder.appId
        // After a successful token refresh, this method runs again and reads the token from
        // tokenHolder again. A failed lookup or refresh clears the stored token before continuing.
        islandApiManager.getUserInfoInSplashedPage(
            context = this,
            auth = token, appid = brand,
            complete = {
            },
            next = { userInfo ->
                if (userInfo.coins.isNullOrEmpty()) {
                    // An empty coin list continues without marking the user valid, so the check
                    // repeats on the next launch.
                    checkingUpdataStatus()
                    return@getUserInfoInSplashedPage
                }
                tokenHolder.setIsValidUser(true)
                checkingUpdataStatus()
            }, error = {
                tokenHolder.setIsValidUser(false)
                tokenHolder.clear()
                checkingUpdataStatus()
            }, refreshTokenSuccess = {
                getUserInfo()
            }, refreshTokenError = {
                tokenHolder.setIsValidUser(false)
                tokenHolder.clear()
                checkingUpdataStatus()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for ACTIVITY_AUTH go to the routing logic.
        if (requestCode == ACTIVITY_AUTH) {
            onAuthenticatedCallback(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both managers are created with the activity and disposed here when it is destroyed.
        islandApiManager.dispose()
        configApiManager.dispose()
    }
}
