/*
 * Base screen for race tables that wires the toolbar buttons and leaves subclasses to build the
 * tab panel, table fragment, race detail panel and data loading. onCreate runs in a fixed order:
 * toolbar handlers first, then initTabWidgetPanel, then restoreSavedInstanceState, which reads the
 * panels by id, then initTableFragment. currentRace, serverTime and the nullable restore fields
 * are shared with subclasses. View state written in onSaveInstanceState is read back by both
 * restore methods under the same string keys. The API manager is disposed in onDestroy.
 */
package on.racing.com.horseboss.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.banner.BannerController
import on.racing.com.horseboss.apiservice.RaceTableApiManager
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.ToolbarMenuPanel
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.tablepanel.TabWidgetPanel

abstract class RaceTableActivity : AppCompatActivity(), ToolbarManager {

    /**
     * Looked up on first access, so it must not be read before a layout containing R.id.toolbar is
     * set.
     */
    override val toolbar: Toolbar by lazy { findViewById<View>(R.id.toolbar) as Toolbar }

    protected val apiManager = RaceTableApiManager.create()
    protected var listResultHead: ArrayList<ResultHead> = ArrayList<ResultHead>()
    /**
     * Set by onRaceSelect and saved and restored across recreation under the key "currentRace".
     */
    protected var currentRace = 0
    /**
     * Stays empty until a getServerTime call stores the response value.
     */
    protected var serverTime = ""
    protected var mBannerController: BannerController? = null
    protected var isPause = false
    /**
     * These nullable fields stay null until state is restored; restoreSavedInstanceState fills
     * every one of them with a default when a bundle exists.
     */
    protected var initTabControl: Int? = null
    protected var initToolbarMenuPanel: Boolean? = null
    protected var isShowToolbarMenuPanelPrevImg: Int? = null
    protected var isShowToolbarMenuPanelNextImg: Int? = null
    protected var initRemarkDialog: Boolean? = null
    protected var remarkDialog: RemarkDialog? = null

    abstract fun initTableFragment()

    abstract fun initTabWidgetPanel()

    abstract fun initRaceDetailPanel()

    abstract fun loadTable()

    abstract fun loadResultHead()

    abstract fun clearTable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initBackBtn { onBackPressed() }

        initMenuStatus()
        // Toggles the menu panel and keeps the toolbar menu status matching its visibility;
        // nothing happens if the layout has no panel.
        setTitleOnClick {
            val menuPanel: ToolbarMenuPanel? = findViewById(R.id.toolbarMenuPanel)
            if (menuPanel != null) {
                if (menuPanel.isShow) {
                    menuPanel.hide()
                    updateMenuStatus(false)
                } else {
                    menuPanel.show()
                    updateMenuStatus(true)
                }
            }
        }
        // The info button shows nothing until setRemarkDialog has been called.
        initInfoBtn { if (remarkDialog != null) showRemarkDialog() }
        initOrientationBtn(this)


        // The tab panel is built before restoring, so the saved tab can be applied to it, and the
        // table fragment is created last.
        initTabWidgetPanel()
        restoreSavedInstanceState(savedInstanceState)
        initTableFragment()
    }

    override fun onPause() {
        super.onPause()
        // Only set here; subclasses can read it through the protected field.
        isPause = true
    }

    fun loadBottomBanner(zone: String) {
        val bottomBanner: FrameLayout? = findViewById(R.id.adBannerContainer)
        if (bottomBanner != null) {
            // The first call creates the controller for the container; later calls clear its web
            // view and reuse the same controller.
            if (mBannerController == null) {
                mBannerController = BannerController(this, bottomBanner)
            } else {
                mBannerController!!.cleanWebViewWithoutDestroy()
            }
            val unitId = ""
            mBannerController!!.startLoadOpx(zone, unitId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and the reference dropped, so later show calls become no-ops.
        if (remarkDialog != null) remarkDialog!!.dismiss()
        remarkDialog = null
        apiManager.dispose()
    }

    fun onRaceSelect(raceNum: Int) {
        currentRace = raceNum
        initRaceDetailPanel()
    }

    fun getServerTime(complete: () -> Unit) {
        // The second callback stores the server time from the response; the third reruns
        // initTableFragment here, while getServerTimeWithError passes it to the caller's error
        // callback.
        apiManager.getServerTimeStamp({ complete() },
                { response -> serverTime = response.serverTime },
                { initTableFragment() })
    }

    fun getServerTimeWithError(complete: () -> Unit, error: () -> Unit) {
        apiManager.getServerTimeStamp({ complete() },
                { response -> serverTime = response.serverTime },
                { error() })
    }

    // Index of the first race whose time is not before the timestamp's time (date in chars 0-8, time in 8-12)
    fun getCurrentRace(list: ArrayList<ResultHead>?, timestamp: String): Int {
        // Only the first entry's date is compared, and the comparison is by string. A later race
        // date gives 0 and an earlier one gives the last index. On the same day, with race times
        // 13:00, 14:00 and 15:30 and timestamp time "1430", "1300" and "1400" are less than it and
        // "1530" is not, so the result is 2. A null or empty list, or a timestamp of 12 chars or
        // fewer, gives 0.
        if (list != null && list.size > 0 && timestamp.length > 12) {
            val currentDate = timestamp.substring(0, 8)
            val raceDate = list[0].racedate
            if (raceDate > currentDate) {
                return 0
            } else if (raceDate < currentDate) {
                return list.size - 1
            } else {
                val currentTime = timestamp.substring(8, 12)
                for (i in list.indices) {
                    val time = list[i].racetime.replace(":", "")
                    if (time >= currentTime) {
                        return i
                    }
                }
                return list.size - 1
            }
        }
        return 0
    }

    fun setRemarkDialog(context: Context, file: String, isLongBg: Boolean) {
        remarkDialog = RemarkDialog(context, file, isLongBg)
    }

    private fun showRemarkDialog() {
        if (remarkDialog != null) remarkDialog!!.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The panel values are written only when those views exist; the dialog flag is written
        // only when a dialog is set.
        val tabWidgetPanel: TabWidgetPanel? = findViewById(R.id.tabWidgetPanel)
        val menuPanel: ToolbarMenuPanel? = findViewById(R.id.toolbarMenuPanel)
        outState.putInt("currentRace", currentRace)

        if (tabWidgetPanel != null) outState.putInt("initTabControl", tabWidgetPanel.currentTab)
        if (menuPanel != null) {
            outState.putBoolean("initToolbarMenuPanel", menuPanel.isShow)
            outState.putInt("isShowToolbarMenuPanelPrevImg", menuPanel.isShowImgPrev)
            outState.putInt("isShowToolbarMenuPanelNextImg", menuPanel.isShowImgNext)
        }
        if (remarkDialog != null) outState.putBoolean("initRemarkDialog", remarkDialog!!.isShow)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val tabWidgetPanel: TabWidgetPanel? = findViewById(R.id.tabWidgetPanel)
        val menuPanel: ToolbarMenuPanel? = findViewById(R.id.toolbarMenuPanel)

        // This runs after onCreate and only updates the fields without applying them to the views.
        // Missing booleans read as false, so initRemarkDialog is never null after this.
        currentRace = savedInstanceState.getInt("currentRace")
        if (tabWidgetPanel != null)
            initTabControl = savedInstanceState.getInt("initTabControl")
        if (menuPanel != null) {
            initToolbarMenuPanel = savedInstanceState.getBoolean("initToolbarMenuPanel")
            isShowToolbarMenuPanelPrevImg = savedInstanceState.getInt("isShowToolbarMenuPanelPrevImg")
            isShowToolbarMenuPanelNextImg = savedInstanceState.getInt("isShowToolbarMenuPanelNextImg")
        }
        initRemarkDialog = savedInstanceState.getBoolean("initRemarkDialog")
        super.onRestoreInstanceState(savedInstanceState)

    }

    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val tabWidgetPanel: TabWidgetPanel? = findViewById(R.id.tabWidgetPanel)
            val menuPanel: ToolbarMenuPanel? = findViewById(R.id.toolbarMenuPanel)

            // Each key falls back to 0 or false, so every restore field is non-null below and the
            // !! reads cannot fail.
            currentRace = savedInstanceState.getInt("currentRace", 0)

            initTabControl = savedInstanceState.getInt("initTabControl", 0)
            initToolbarMenuPanel = savedInstanceState.getBoolean("initToolbarMenuPanel", false)
            isShowToolbarMenuPanelPrevImg = savedInstanceState.getInt("isShowToolbarMenuPanelPrevImg", 0)
            isShowToolbarMenuPanelNextImg = savedInstanceState.getInt("isShowToolbarMenuPanelNextImg", 0)
            initRemarkDialog = savedInstanceState.getBoolean("initRemarkDialog", false)

            if (tabWidgetPanel != null) {
                tabWidgetPanel.setTabOnChange(initTabControl!!)
            }
            if (menuPanel != null) {
                if (initToolbarMenuPanel!!) {
                    // The menu panel is reopened only if it was showing, and the toolbar status is
                    // updated to match.
                    menuPanel.show(1, 1)
                    updateMenuStatus(true)
                }

                if (isShowToolbarMenuPanelPrevImg != null && isShowToolbarMenuPanelNextImg != null) menuPanel.setImgPrevAndImgNext(isShowToolbarMenuPanelPrevImg!!, isShowToolbarMenuPanelNextImg!!)
            }
            if (initRemarkDialog != null) {
                if (initRemarkDialog!!) {
                    // The dialog opens only if setRemarkDialog ran before this point; otherwise
                    // showRemarkDialog does nothing.
                    showRemarkDialog()
                }
            }
        }
    }

    /**
     * Returns the value last set by onRaceSelect or restored from saved state, 0 by default.
     */
    fun getCurrentRaceNum(): Int {
        return currentRace
    }

}
