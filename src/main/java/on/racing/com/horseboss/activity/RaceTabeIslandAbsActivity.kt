/*
 * Abstract base activity for the race-table screens: it wires up the toolbar back and info buttons
 * and the header buttons, owns the two API managers, and keeps track of the selected race. On
 * recreation, onCreate reapplies the saved tab, toolbar panel and remark dialog state, and only
 * then calls the subclass's initTableFragment. getServerTime stores the server timestamp, which
 * getCurrentRace compares with the result heads to pick a race index. getUserInfo fills the
 * nickname and coin views, and onDestroy disposes both API managers.
 */
package on.racing.com.horseboss.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.banner.BannerController
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.apiservice.RaceTableApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.ToolbarMenuPanel
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel

abstract class RaceTabeIslandAbsActivity  : AppCompatActivity() , ToolbarManager {

    /**
     * Open so subclasses can give their own log tag; getUserInfo logs under it.
     */
    open val TAG: String = "RaceTabeIslandAbsActivity"
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private var screenName: String = ""
    protected  val islandApiManager = IslandApiManager.create()
    protected val raceTableApiManager = RaceTableApiManager.create()

    private var userInfo: UserInfo? = null

    protected var listResultHead: ArrayList<ResultHead> = arrayListOf()
    /**
     * Stays -1 until a race is selected or restored; onRaceSelect and state restore overwrite it.
     */
    protected var currentRace: Int = -1
    protected var isPause = false

    /**
     * These nullable holders stay null unless a saved Bundle supplied them, so null means nothing
     * was restored.
     */
    protected var initTabControl: Int? = null
    protected var initToolbarMenuPanel: Boolean? = null
    protected var isShowToolbarMenuPanelPrevImg: Int? = null
    protected var isShowToolbarMenuPanelNextImg: Int? = null
    protected var initRemarkDialog: Boolean? = null

    protected var serverTime: String = ""
    protected var mBannerController: BannerController? = null
    protected var remarkDialog: RemarkDialog? = null

    protected lateinit var tokenHolder: TokenHolder

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        initBackBtn() { this@RaceTabeIslandAbsActivity.onBackPressed() }

        // The token holder must exist before getUserInfo or forceLogout run, because both read or
        // clear it.
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(preferences)

        configButton()
        initBackBtn() {  this@RaceTabeIslandAbsActivity.onBackPressed() }

        initInfoBtn { showRemarkDialog() }

        // Runs only when the activity is being recreated; a missing key falls back to 0 or false.
        savedInstanceState?.let {
            currentRace = it.getInt("currentRace", 0)
            initTabControl = it.getInt("initTabControl", 0)
            initToolbarMenuPanel = it.getBoolean("initToolbarMenuPanel", false)
            isShowToolbarMenuPanelPrevImg = it.getInt("isShowToolbarMenuPanelPrevImg", 0)
            isShowToolbarMenuPanelNextImg = it.getInt("isShowToolbarMenuPanelNextImg", 0)

            initRemarkDialog = it.getBoolean("initRemarkDialog", false)

            // The lookups are nullable, so a layout without these panels just skips the matching
            // restore steps.
            val tabWidgetPanel = findViewById<TabWidgetPanel?>(R.id.tabWidgetPanel)
            val toolbarMenuPanel = findViewById<ToolbarMenuPanel?>(R.id.toolbarMenuPanel)
            // The non-null assertion holds because initTabControl was assigned from getInt just
            // above.
            tabWidgetPanel?.setTabOnChange(initTabControl!!)

            toolbarMenuPanel?.apply {
                if (initToolbarMenuPanel!!) {
                    show(1L, 1L)
                    this@RaceTabeIslandAbsActivity.updateMenuStatus(true)
                }
                if (isShowToolbarMenuPanelPrevImg != null && isShowToolbarMenuPanelNextImg != null) {
                    setImgPrevAndImgNext(
                            isShowToolbarMenuPanelPrevImg!!, isShowToolbarMenuPanelNextImg!!)
                }
            }

            // showRemarkDialog does nothing unless setRemarkDialog has already created the dialog.
            if (initRemarkDialog != null && initRemarkDialog!!) {
                showRemarkDialog()
            }
        }

        // Called last, so the subclass sees the restored currentRace and panel state.
        initTableFragment()
    }


    override fun onPause() {
        super.onPause()
        isPause = true
    }


    /**
     * Returns early when the layout has no banner container; the container must be a FrameLayout
     * for the cast to succeed.
     */
    fun loadBottomBanner(zone: String) {
        val bannerPanel = findViewById<ViewGroup?>(R.id.adBannerContainer) ?: return

        if (mBannerController == null) {
            mBannerController = bannerPanel.let {
                BannerController(this@RaceTabeIslandAbsActivity, it as FrameLayout)
            }
        } else {
            // A later call reuses the existing controller and only clears its web view, instead of
            // building a new one.
            mBannerController!!.cleanWebViewWithoutDestroy()
        }
        mBannerController!!.startLoadOpx(zone, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        islandApiManager.dispose()
        raceTableApiManager.dispose()
    }


    abstract fun initTableFragment()

    /**
     * currentRace is stored first so that initRaceDetailPanel reads the new value.
     */
    fun onRaceSelect(raceNum: Int) {

        currentRace = raceNum

        initRaceDetailPanel()
    }

    abstract fun initRaceDetailPanel()

    abstract fun clearTable()

    /**
     * Passes three callbacks: the first runs complete, the second stores the returned serverTime,
     * and the third reruns initTableFragment.
     */
    fun getServerTime(complete: () -> Unit) {
        raceTableApiManager.getServerTimeStamp(
                {
                    complete()
                },
                { result ->
                    serverTime = result.serverTime
                },
                {
                    initTableFragment()
                }
        )
    }

    abstract fun loadResultHead()

    /** 取得最新的一場賽事 */
    fun getCurrentRace(list: ArrayList<ResultHead>?, timestamp: String): Int {

        // Returns 0 for a null or empty list, or for a timestamp of 12 characters or fewer;
        // "201905011430" (exactly 12) gives 0.
        if (list == null || list.size <= 0 || timestamp.length <= 12) {
            return 0
        }

        // The first 8 characters are compared as a string against only the first entry's racedate,
        // so both must use the same fixed-width digit form.
        val serverDate = timestamp.substring(0, 8)
        /** 賽事日期大於伺服器日期 */
        if (list[0].racedate.compareTo(serverDate) > 0) {
            return 0
        }
        /** 賽事日期小於伺服器日期 */
        else if (list[0].racedate.compareTo(serverDate) < 0) {
            // The races are on an earlier day than the server date, so the last index is chosen.
            return list.size - 1
        } else {

            /** 同一天，取得是甚麼賽事 */
            val serverTime = timestamp.substring(8, 12)
            val lastRaceIndex = list.size - 1
            for (it in 0 until list.size) {
                var raceTime = list[it].racetime
                raceTime = raceTime.replace(":", "")
                if (raceTime.compareTo(serverTime) >= 0) {
                    return it
                }
            }
            // Every race time is earlier than the server time, so the last race is returned.
            return lastRaceIndex
        }
    }

    abstract fun loadTable()

    /**
     * Open so subclasses can change the header buttons; any button missing from the layout is
     * skipped.
     */
    protected open fun configButton() {
        val btnAddCoins = findViewById<ImageView?>(R.id.btn_addcoins)
        val btnMsg = findViewById<ImageButton?>(R.id.btn_msg)
        val btnSupport = findViewById<ImageButton?>(R.id.btn_support)

        btnAddCoins?.setOnClickListener {
            val pair = GAUrchinKeyString.coinsMap[GAUrchinKeyString.UserAction.click]

            // The assertion throws if coinsMap has no entry for the click action.
            GAHandler.gaLogAndUrchinOnlyEvent(this, pair!!.first, pair.second)
            val intent = Intent(this, IslandStoreActivity::class.java)
            intent.putExtra("screenName", screenName)
            startActivity(intent)
        }

        btnMsg?.setOnClickListener {
            val intent = Intent(this, RacingMessageActivity::class.java)
            startActivity(intent)
        }

        btnSupport?.setOnClickListener {
            val dialog = RemarkDialog(this, RemarkDialog.fileName.HTML_SUPPORT, false)
            dialog.show()
        }
    }

    /**
     * Hands five callbacks to the API manager, in this order: an empty one, success, error, a
     * retry that calls getUserInfo again, and a forced return to login.
     */
    protected fun getUserInfo() {

        islandApiManager.getUserInfo(this@RaceTabeIslandAbsActivity,
                "Bearer ${tokenHolder.accessToken}",
                tokenHolder.appId,
                {
                },
                {
                    CLog.d(TAG, "getUserInfo next: $it")

                    val df: DecimalFormat = DecimalFormat("#,###")
                    var coins = it.coins

                    if (coins != null && coins.isNotEmpty()) {

                        coins = df.format(coins.toDouble())
                    } else {

                        coins = "0"
                    }
                    findViewById<CusTranslateTextView>(R.id.txtNickname).text = it.nickname
                    findViewById<CusTranslateTextView>(R.id.txtCoins).text = "$coins"
                    userInfo = it
                },
                {
                    CLog.d(TAG, "getUserInfo error: $it")
                },
                {
                    getUserInfo()
                },
                {
                    // Clears the stored token before opening the login screen and finishing this
                    // activity.
                    tokenHolder.clear()
                    val intent = Intent(this@RaceTabeIslandAbsActivity, IslandLoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                }
        )
    }

    /**
     * Like the last getUserInfo callback, but it also tells the login screen which activity to
     * open next.
     */
    fun forceLogout() {
        tokenHolder.clear()
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity",
                "on.racing.com.horseboss.activity.IslandActivity")
        startActivity(intent)
        finish()
    }

    /**
     * Has to be called before the info button or a restored dialog state can show anything.
     */
    public fun setRemarkDialog(context: Context, file: String, isLongBg: Boolean) {
        remarkDialog = RemarkDialog(context, file, isLongBg)
    }

    private fun showRemarkDialog() {
        remarkDialog?.show()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        val tabWidgetPanel = findViewById<TabWidgetPanel?>(R.id.tabWidgetPanel)
        val toolbarMenuPanel = findViewById<ToolbarMenuPanel?>(R.id.toolbarMenuPanel)

        // These keys match the ones onCreate reads; the tab and toolbar keys are written only when
        // those views exist.
        savedInstanceState.putInt("currentRace", currentRace)
        if (tabWidgetPanel != null) {
            savedInstanceState.putInt("initTabControl", tabWidgetPanel.currentTab)
        }
        toolbarMenuPanel?.apply {
            savedInstanceState.putBoolean("initToolbarMenuPanel", isShow)
            savedInstanceState.putInt("isShowToolbarMenuPanelPrevImg", isShowImgPrev)
            savedInstanceState.putInt("isShowToolbarMenuPanelNextImg", isShowImgNext)
        }
        remarkDialog?.let {
            savedInstanceState.putBoolean("initRemarkDialog", it.isShow)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val tabWidgetPanel = findViewById<TabWidgetPanel?>(R.id.tabWidgetPanel)
        val toolbarMenuPanel = findViewById<ToolbarMenuPanel?>(R.id.toolbarMenuPanel)

        // Runs after onCreate and overwrites the same fields; getInt and getBoolean without a
        // default give 0 or false for a missing key.
        currentRace = savedInstanceState.getInt("currentRace")
        if (tabWidgetPanel != null) {
            initTabControl = savedInstanceState.getInt("initTabControl")
        }
        toolbarMenuPanel?.apply {
            initToolbarMenuPanel = savedInstanceState.getBoolean("initToolbarMenuPanel")
            isShowToolbarMenuPanelPrevImg = savedInstanceState.getInt("isShowToolbarMenuPanelPrevImg")
            isShowToolbarMenuPanelNextImg = savedInstanceState.getInt("isShowToolbarMenuPanelNextImg")
        }
        initRemarkDialog = savedInstanceState.getBoolean("initRemarkDialog")

        // The superclass is called last, so these fields are set before the view hierarchy state
        // is restored.
        super.onRestoreInstanceState(savedInstanceState)
    }


}
