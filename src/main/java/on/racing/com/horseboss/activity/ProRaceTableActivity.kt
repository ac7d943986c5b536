/*
 * Base screen for the pro race tables: subclasses fill in the abstract hooks, and this class wires
 * up the toolbar, remark dialog, API managers and remark database around them. onCreate runs the
 * setup in a fixed order: toolbar buttons, tab panel, restore of saved view state, table fragment,
 * then the database handles and an optional token refresh. currentRace indexes listResultHead and
 * drives race selection, old-data cleanup and the saved state. The chosen race, tab, menu panel
 * and dialog visibility are saved to the Bundle and put back onto the views on recreation.
 * onDestroy releases the API managers, database instance and worker.
 */
package on.racing.com.horseboss.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.apiservice.ProRaceTableApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.DbWorker
import on.racing.com.horseboss.database.RacingDatabase
import on.racing.com.horseboss.database.dao.RemarkDao
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.ToolbarMenuPanel
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.tablepanel.ProTabWidgetPanel
import on.racing.com.horseboss.utilities.GlideUtil

abstract class ProRaceTableActivity : AppCompatActivity(), ToolbarManager {

    /**
     * Lazy, so findViewById runs only on first use, after the subclass has set its layout; the !!
     * throws if the layout has no R.id.toolbar.
     */
    override val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)!!
    }
    protected val proApiManager = ProRaceTableApiManager.create()
    protected val islandApiManager = IslandApiManager.create()

    //列表資料部分
    protected var listResultHead = arrayListOf<ResultHead>()
    protected var listDividendHead = arrayListOf<ResultHead>()
    protected var serverTime = ""
    protected var payCoins = ""

    //當前賽事資料
    protected open var currentRace: Int = 0

    //因為要記住賽次所以多了這些參數
    protected var initTabControl: Int? = null
    /**
     * These stay null until a saved Bundle is read, so null means there is nothing to restore.
     */
    protected var initToolbarMenuPanel: Boolean? = null
    protected var isShowToolbarMenuPanelPrevImg: Int? = null
    protected var isShowToolbarMenuPanelNextImg: Int? = null
    protected var initRemarkDialog: Boolean? = null

    //避免旋轉手機要重設以上參數的值
    protected var raceCurrentIndex = 0
    protected var raceCurrentOrder = 0

    //備份資料用，會寫到資料庫
    protected lateinit var dao: RemarkDao
    /**
     * lateinit: assigned only near the end of onCreate, so reading these earlier throws an
     * uninitialized-property exception.
     */
    protected lateinit var dbWorker: DbWorker
    protected lateinit var tokenHolder: TokenHolder
    protected var remarkDialog: RemarkDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化工具列
        initProBackBtn { onBackPressed() }
        initOrientationBtn(this, true)
        initMenuStatus()

        setTitleOnClick {
            val toolbarMenuPanel = findViewById<ToolbarMenuPanel>(R.id.toolbarMenuPanel)

            toolbarMenuPanel?.run {
                if (isShow) {
                    hide()
                    updateMenuStatus(false)
                } else {
                    show(1, 1)
                    updateMenuStatus(true)
                }
            }
        }

        // Branch order matters: an IslandDatabaseActivity gets the info button, any other subclass
        // except ProRaceMorningDetailActivity gets the pro info button, and the morning detail
        // screen gets no remark button.
        when (this) {
            is IslandDatabaseActivity -> {
                //設定備註按鈕
                initInfoBtn {
                    showRemarkDialog()
                }
            }
            !is ProRaceMorningDetailActivity -> {
                //初始化follow按鈕, 目前是備註按鈕
                initProInfoBtn {
                    showRemarkDialog()
                }
            }
        }


        //初始化TabWidgetPanel
        initTabWidgetPanel()

        //恢復已記住的狀態
        restoreSavedInstanceState(savedInstanceState)

        //載入Fragment
        initTableFragment()

        // 初始化備註資料庫
        tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        // Restoring must run after initTabWidgetPanel, because it calls setTabOnChange on that
        // panel. initTableFragment runs after restoring, so it sees the restored currentRace.
        dao = RacingDatabase.getInstance(this)!!.RemarkDao()
        dbWorker = DbWorker("ProRaceTableActivity").apply { start() }

        intent?.run {
            // The extra defaults to true, so the token refresh runs unless the caller passes
            // false.
            fetchTokenIfNeeded(getBooleanExtra("fetchToken", true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The dialog is dismissed and the reference cleared before the database and worker are
        // shut down.
        remarkDialog?.dismiss()
        remarkDialog = null
        proApiManager.dispose()
        islandApiManager.dispose()
        RacingDatabase.destroyInstance()
        dbWorker.quit()
    }

    fun onRaceSelect(raceNum: Int) {
        // Store the selection first, because the subclass's initRaceDetailPanel reads currentRace
        // to rebuild its list.
        currentRace = raceNum

        //重新產生List
        initRaceDetailPanel()
    }

    fun getServerTime(complete: () -> Unit) {
        // The first lambda signals completion, the second takes the response's serverTime, and the
        // third is the error path, which here reloads the table fragment.
        proApiManager.getServerTimeStamp({
            complete()
        }, {
            serverTime = it.serverTime
        }, {
            initTableFragment()
        })
    }

    fun getServerTimeWithError(complete: () -> Unit, error: () -> Unit) {
        proApiManager.getServerTimeStamp({
            complete()
        }, {
            serverTime = it.serverTime
        }, {
            //報錯時的流程
            error()
        })
    }

    /**
     * Picks a starting race index from a timestamp whose first 8 chars are the date and whose
     * chars 8–12 are the time in HHmm form. Only list[0].racedate is compared, and all comparisons
     * are on strings. A later race date gives 0, and an earlier one gives the last index. On the
     * same day it returns the first race not yet past: at "1430" with times "13:00","14:30",
     * "1300" < "1430" but "1430" >= "1430", so it returns 1. A null or empty list, or a timestamp
     * of 12 chars or fewer, gives 0.
     */
    fun getCurrentRace(list: ArrayList<ResultHead>?, timestamp: String): Int {
        if (list != null && list.size > 0 && timestamp.length > 12) {
            val currentRaceDate = timestamp.substring(0, 8)
            val raceDate = list[0].racedate

            //取出對方日期
            if (raceDate > currentRaceDate) {
                return 0
            } else if (raceDate < currentRaceDate) {
                return list.size - 1
            } else {
                for (i in list.indices) {
                    val currentRaceTime = timestamp.substring(8, 12)
                    val raceTime = list[i].racetime.replace(":", "")

                    if (raceTime >= currentRaceTime) {
                        return i
                    }
                }
                return list.size - 1
            }
        } else {
            return 0
        }
    }

    fun loadImage(url: String, view: ImageView) {
        GlideUtil().loadImageAsBitmap(this@ProRaceTableActivity, url, view)
    }

    /**
     * Creates the dialog and stores it for the remark buttons; the expression result is Unit.
     */
    fun setRemarkDialog(context: Context, file: String, isLongBg: Boolean) =
            RemarkDialog(context, file, isLongBg)
                    .let { remarkDialog = it }

    private fun showRemarkDialog() {
        remarkDialog?.show()
    }

    /**
     * initTabControl is written only when a tab panel exists in the layout.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val tabWidgetPanel = findViewById<ProTabWidgetPanel>(R.id.tabWidgetPanel)
        val toolbarMenuPanel = findViewById<ToolbarMenuPanel>(R.id.toolbarMenuPanel)

        //儲存目前是第幾局
        outState.putInt("currentRace", currentRace)

        //儲存TabWidgetPanel狀態
        tabWidgetPanel?.apply { outState.putInt("initTabControl", currentTab) }

        //儲存toolbarMenuPanel狀態
        toolbarMenuPanel?.run {
            outState.putBoolean("initToolbarMenuPanel", isShow)
            outState.putInt("isShowToolbarMenuPanelPrevImg", isShowImgPrev)
            outState.putInt("isShowToolbarMenuPanelNextImg", isShowImgNext)
        }

        //儲存RemarkDialog狀態
        remarkDialog?.run {
            outState.putBoolean("initRemarkDialog", isShow)
        }

    }

    /**
     * The framework calls this after onCreate. It only reloads the fields from the Bundle, where a
     * missing key gives 0 or false, and it does not push them onto the views;
     * restoreSavedInstanceState does that during onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val tabWidgetPanel = findViewById<ProTabWidgetPanel>(R.id.tabWidgetPanel)
        val toolbarMenuPanel = findViewById<ToolbarMenuPanel>(R.id.toolbarMenuPanel)

        //先讀資料
        currentRace = savedInstanceState.getInt("currentRace")

        tabWidgetPanel?.let { initTabControl = savedInstanceState.getInt("initTabControl") }
        toolbarMenuPanel?.let {
            initToolbarMenuPanel = savedInstanceState.getBoolean("initToolbarMenuPanel")
            isShowToolbarMenuPanelPrevImg = savedInstanceState.getInt("isShowToolbarMenuPanelPrevImg")
            isShowToolbarMenuPanelNextImg = savedInstanceState.getInt("isShowToolbarMenuPanelNextImg")
        }

        raceCurrentIndex = savedInstanceState.getInt("raceCurrentIndex", 0)
        raceCurrentOrder = savedInstanceState.getInt("raceCurrentOrder", 0)

        initRemarkDialog = savedInstanceState.getBoolean("initRemarkDialog")

        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Does nothing on a first launch, when the Bundle is null.
     */
    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            //先讀資料
            currentRace = savedInstanceState.getInt("currentRace")

            // getInt returns 0 for a missing key, so initTabControl is never null here and the !!
            // below cannot throw.
            initTabControl = savedInstanceState.getInt("initTabControl")
            initToolbarMenuPanel = savedInstanceState.getBoolean("initToolbarMenuPanel", false)
            isShowToolbarMenuPanelPrevImg = savedInstanceState.getInt("isShowToolbarMenuPanelPrevImg", 0)
            isShowToolbarMenuPanelNextImg = savedInstanceState.getInt("isShowToolbarMenuPanelNextImg", 0)

            raceCurrentIndex = savedInstanceState.getInt("raceCurrentIndex", 0)
            raceCurrentOrder = savedInstanceState.getInt("raceCurrentOrder", 0)

            initRemarkDialog = savedInstanceState.getBoolean("initRemarkDialog", false)

            //處理資料
            val tabWidgetPanel = findViewById<ProTabWidgetPanel>(R.id.tabWidgetPanel)
            val toolbarMenuPanel = findViewById<ToolbarMenuPanel>(R.id.toolbarMenuPanel)

            tabWidgetPanel?.setTabOnChange(initTabControl!!)

            toolbarMenuPanel?.let {
                initToolbarMenuPanel?.let {
                    if (initToolbarMenuPanel!!) {
                        // The same show(1, 1) and menu-status update as the title click, so a
                        // restored panel matches one the user opened.
                        toolbarMenuPanel.show(1, 1)
                        updateMenuStatus(true)
                    }
                }

                // Both values were just set through getInt with defaults, so this check always
                // passes on this path.
                if (isShowToolbarMenuPanelPrevImg != null && isShowToolbarMenuPanelNextImg != null) {
                    toolbarMenuPanel.setImgPrevAndImgNext(isShowToolbarMenuPanelPrevImg!!, isShowToolbarMenuPanelNextImg!!)
                }
            }

            // Shows the dialog only if one was already created through setRemarkDialog, since
            // showRemarkDialog is a no-op when remarkDialog is null.
            initRemarkDialog?.let { if (initRemarkDialog!!) showRemarkDialog() }
        }
    }

    private fun fetchTokenIfNeeded(needToFetchToken: Boolean) {
        if (needToFetchToken) {

            App.instance.run {
                // The second callback sends the subclass to forceLogout; the first does nothing.
                refreshTokenIfNeeded(this@ProRaceTableActivity,
                        {},
                        {
                            this@ProRaceTableActivity.forceLogout()
                        }
                )
            }

        }
    }

    abstract fun loadResultHead()
    abstract fun initTableFragment()
    abstract fun loadTable()
    abstract fun initTabWidgetPanel()
    abstract fun initRaceDetailPanel()
    abstract fun loadProConf()
    abstract fun matchListData()
    abstract fun saveResultDetail()
    abstract fun saveNewResultDetail()
    abstract fun clearTable()
    abstract fun forceLogout()

    fun removeOutdatedData() {
        //刪除舊資料
        dao.deleteOutdatedData(listResultHead[currentRace].racedate)
    }

    fun getCurrentRaceNum(): Int = currentRace

}
