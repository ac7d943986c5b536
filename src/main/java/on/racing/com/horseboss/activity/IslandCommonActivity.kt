/*
 * Base activity for the island screens: it wires the toolbar back button and the optional coin,
 * message and support buttons, reads the stored token, and may refresh that token on create.
 * Subclasses must set their content view before calling super.onCreate, because the toolbar and
 * buttons are found by id there. The shared apiManager and tokenHolder back the authenticated
 * requests; getUserInfo fills the nickname and coin fields, while forceLogout or a login error
 * clears the token and opens the login screen.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager

import java.text.DecimalFormat

import kotlin.Pair

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.dialog.RemarkDialog

open class IslandCommonActivity: AppCompatActivity(), ToolbarManager {
    private val TAG = "IslandCommonActivity"
    /**
     * Looked up on first use, and if the layout has no toolbar id, casting the null result throws
     * NullPointerException.
     */
    override val toolbar: Toolbar by lazy {
        findViewById<View>(R.id.toolbar) as Toolbar }


    /**
     * Subclasses override this so the getUserInfo log lines carry their own tag.
     */
    open fun getTAG(): String {
        return this.TAG;
    }

    /**
     * Null until a getUserInfo response arrives.
     */
    private var userInfo: UserInfo? = null

    /**
     * Created in onCreate, so any access before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var tokenHolder: TokenHolder;

    private var screenName = ""

    companion object {
        const val EXTRA_FETCH_TOKEN_KEY = "fetchToken"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        this.initBackBtn {
            this.onBackPressed()
        };
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(preferences)

        this.configButton()

        intent?.let{
            // The extra defaults to true, so a screen started without it refreshes the token, and
            // a failed refresh forces logout.
            val needFetchToken = it.getBooleanExtra(EXTRA_FETCH_TOKEN_KEY, true)
            fetchTokenIfNeeded(needFetchToken)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        apiManager.dispose();
    }

    protected open fun configButton() {

        val btnAddCoin = findViewById<ImageView>(R.id.btn_addcoins)
        // Each button is optional, because findViewById returns null when the layout lacks it and
        // the let block is then skipped.
        btnAddCoin?.let {
            it.setOnClickListener() {
                // The !! throws if coinsMap has no click entry.
                val key: Pair<GAData, UrchinData> = GAUrchinKeyString.coinsMap[GAUrchinKeyString.UserAction.click.toString()]!!
                GAHandler.gaLogAndUrchinOnlyEvent(this,key.first,key.second)
                val intent = Intent(this, IslandStoreActivity::class.java)
                intent.putExtra("screenName", this.screenName)
                startActivity(intent)
            }
        }

        val btnMsg = findViewById<ImageButton>(R.id.btn_msg)
        btnMsg?.let {
            it.setOnClickListener { startActivity(Intent(this, RacingMessageActivity::class.java)) }
        }

        val btnSupport = findViewById<ImageButton>(R.id.btn_support)
        btnSupport?.let{
            it.setOnClickListener{
                val remarkDialog = RemarkDialog(this, RemarkDialog.fileName.HTML_SUPPORT, false)
                remarkDialog.show()
            }
        }
    }

    protected fun getUserInfo() {
        this.apiManager.getUserInfo(
            this, "Bearer ${this.tokenHolder.accessToken}",
            this.tokenHolder.appId, {
            }, { data ->
                //next
                CLog.d(getTAG(), "getUserInfo next: " + data)
                val formatter = DecimalFormat("#,###")
                val moneyDisplay = if (data.coins?.length ?: 0 > 0) formatter.format(
                    data.coins?.toDouble() ?: 0
                ) else "0"
                val txtNickname = findViewById<CusTranslateTextView>(R.id.txtNickname)
                txtNickname?.let { it.text = data.nickname }

                val txtCoin = findViewById<CusTranslateTextView>(R.id.txtCoins)
                txtCoin?.let { it.text = moneyDisplay }

                this.userInfo = data;
            }, { e ->
                //err
                CLog.d(getTAG(), "getUserInfo error: " + e);
            }, {
                //retry
                getUserInfo()
            }, {
                //err login
                this.tokenHolder.clear()
                // Unlike forceLogout, this path opens login without a next_activity extra.
                val intent = Intent(this, IslandLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            })
    }

    public fun forceLogout(){
        this.tokenHolder.clear()
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Names the activity that login continues to; SINGLE_TOP reuses a login screen already on
        // top, and finish removes this screen.
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.IslandActivity");
        startActivity(intent)
        finish()
    }

    private fun fetchTokenIfNeeded(needFetchToken: Boolean){
        if(needFetchToken){
            App.instance.refreshTokenIfNeeded(this, {  }, {
                forceLogout()
            })
        }
    }

    /**
     * Initialized when the activity object is constructed, so it is ready before onCreate and
     * subclass requests.
     */
    protected val apiManager: IslandApiManager = IslandApiManager.create();
}
