/*
 * Shows paid race data on two tabs: the left tab lists starters through a rank fragment, and the
 * right tab shows dividends through a top fragment and a bottom fragment. Each load runs as a
 * chain: onResume or a tab click calls loadProConf, which leads to loadResultHead, which fetches
 * the head list for the current tab, binds the race panel, then calls loadTable, which leads to
 * loadStarter or loadDividend, and finally initTableFragment. The chain relies on shared state:
 * currentRace, the two head lists and the two data lists. A starter or dividend error whose
 * message contains "0910" opens a purchase dialog, and confirming it buys the data through
 * loadProPurchase. Per-horse remarks are saved to and read back from the dao on dbWorker, and the
 * results are merged into listStarter before the rank table is redrawn on the UI thread.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.entity.Remark
import on.racing.com.horseboss.databinding.ActivityProRankDividendBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProDividend
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.ProRaceDividendBottomFragment
import on.racing.com.horseboss.ui.fragment.ProRaceDividendTopFragment
import on.racing.com.horseboss.ui.fragment.ProRaceRankFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class ProRaceRankDividendActivity : ProRaceTableActivity() {

    private lateinit var binding: ActivityProRankDividendBinding

    val TAG = "ProRaceRankDividendActivity"

    val TYPE_STARTER = "starter"
    val TYPE_DIVIDEND = "dividend"

    private var listStarter = ArrayList<ProStarter>()
    private var listDividend = ArrayList<ProDividend>()

    private var rankFragment: ProRaceRankFragment? = null
    private var dividendTopFragment: ProRaceDividendTopFragment? = null
    private var dividendBottomFragment: ProRaceDividendBottomFragment? = null

    private var paymentDialog: PaymentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and the remark dialog is configured before super.onCreate. Any
        // overridden method that the base class reaches during its onCreate therefore finds
        // binding already set, since reading a lateinit before assignment throws.
        binding = ActivityProRankDividendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRemarkDialog(this, RemarkDialog.fileName.HTML_RANK_DIVIDEND_PRO, true)

        // This is the starting sort index, and it is set before the base class runs. It is handed
        // to ProRaceRankFragment.newInstance when the rank fragment is first created.
        raceCurrentIndex = 1

        super.onCreate(savedInstanceState)

        // The race index comes from the caller and defaults to 0. loadResultHead resets it to 0 if
        // it is past the end of the fetched head list.
        currentRace = intent.getIntExtra("currentRace", 0)

        val title = getString(R.string.section_name_pro_rank_dividend)
        initProToolbar(title)
        binding.toolbarMenuPanel.initProButton(this, 0)


        /** Pro show all result */
        binding.btnAllResult.setOnClickListener {
            // Nothing happens until the dividend tab has created its top fragment. Each tap flips
            // isAllResult and swaps the button image to match the orientation. It then redraws the
            // fragment and scrolls the dividend area back to the top so the changed list is seen
            // from its start.
            dividendTopFragment?.also {
                val allResult: Boolean = it.isAllResult

                if (allResult) {
                    it.isAllResult = false
                    if (App.instance.isLandscape()) {
                        binding.btnAllResult.setImageResource(R.drawable.btn_pro_all_result_landscape_off)
                    } else {
                        binding.btnAllResult.setImageResource(R.drawable.bg_pro_all_result_off)
                    }
                } else {
                    it.isAllResult = true
                    if (App.instance.isLandscape()) {
                        binding.btnAllResult.setImageResource(R.drawable.btn_pro_all_result_landscape_on)
                    } else {
                        binding.btnAllResult.setImageResource(R.drawable.bg_pro_all_result_on)
                    }
                }

                it.refresh()

                binding.fragmentDividend.smoothScrollTo(0, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The token holder is rebuilt from default preferences on every resume, so a token saved
        // while this screen was paused, such as after login, is used by the next request.
        tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        // The !! throws if proStartMap has no entry for this screen-name-plus-action key.
        GAHandler.gaLogOnlyGA(
            this,
            GAUrchinKeyString.proStartMap[GAUrchinKeyString.ScreenName.screenName_ProStarters + GAUrchinKeyString.UserAction.start]!!.first
        )

        // The loading layer stays up until a fragment's load callback dismisses it. The whole
        // request chain restarts on each resume.
        binding.loadingLayer.display()

        loadProConf()
    }

    /**
     * The race panel is bound to the head list of the active tab, so the left tab lists result
     * heads and the right tab lists dividend heads. The else branch treats an unknown tab like the
     * left one.
     */
    override fun initRaceDetailPanel() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                // On race selection, the old rows are cleared and loading is shown. The panel is
                // rebound so its state follows the new selection. Then onRaceSelect stores the new
                // index before loadTable requests data for it.
                binding.raceDetailPanel.init(currentRace, listResultHead) {
                    clearTable()
                    binding.loadingLayer.display()

                    initRaceDetailPanel()

                    onRaceSelect(it)

                    binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)

                    loadTable()
                }
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.raceDetailPanel.init(currentRace, listDividendHead) {
                    clearTable()
                    binding.loadingLayer.display()

                    initRaceDetailPanel()

                    onRaceSelect(it)

                    binding.tabWidgetPanel.initForLandscape(currentRace, listDividendHead)

                    loadTable()
                }
            }
            else -> {
                binding.raceDetailPanel.init(currentRace, listResultHead) {
                    clearTable()
                    binding.loadingLayer.display()

                    initRaceDetailPanel()

                    onRaceSelect(it)

                    binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)

                    loadTable()
                }
            }
        }
    }

    /**
     * Both tab callbacks clear the table and restart from loadProConf. loadResultHead reads
     * currentTab to decide which head list to fetch, so one chain serves both tabs.
     */
    override fun initTabWidgetPanel() {
        /** left tab **/
        val onLeftTabClick: () -> Unit = {
            clearTable()
            binding.loadingLayer.display()

            /** load pro conf and entire request flow **/
            loadProConf()
        }

        /** right tab **/
        val onRightTabClick: () -> Unit = {
            clearTable()
            binding.loadingLayer.display()

            loadProConf()
        }

        /** swap button **/
        val onSwapButtonClick: (() -> Unit)? = null

        /** rank/dividend button **/
        val onSwitchToRaceRank = {
            val intent = Intent(this, RaceRankDividendActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            this@ProRaceRankDividendActivity.finish()
        }

        // Swap, detail and video actions are passed as null, so the tab widget gets no handler for
        // them on this screen.
        val onDetailButtonClick: (() -> Unit)? = null

        /** video button **/
        val onVideoButtonClick: (() -> Unit)? = null

        binding.tabWidgetPanel.init(
            onLeftTabClick,
            onRightTabClick,
            onSwapButtonClick,
            onSwitchToRaceRank,
            onDetailButtonClick,
            onVideoButtonClick,
            false
        )
    }

    /**
     * Shows the frame for the current tab and hides the other. Each fragment is created and
     * committed once, and later calls only push the current list into it and refresh it. That is
     * why clearTable and every error path can call this to redraw with whatever lists are held.
     */
    override fun initTableFragment() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                // The third argument, index, is not used. Only the tapped view and its row
                // position the remark panel.
                val onRemarkClick = { view: View, row: Int, index: String ->
                    initRemarkPanel(view, row)
                }

                binding.fragmentRank.visibility = View.VISIBLE
                binding.fragmentDividend.visibility = View.GONE

                // The video button belongs to the tab widget and is hidden on the starter tab.
                if (binding.tabWidgetPanel.binding.btnVideo.isVisible) {
                    binding.tabWidgetPanel.binding.btnVideo.visibility = View.GONE
                }

                if (rankFragment == null) {
                    // On first creation, the fragment receives the starter list, a callback that
                    // dismisses the loading layer, the remark click handler, and the starting sort
                    // index and order.
                    rankFragment = ProRaceRankFragment.newInstance(
                        listStarter,
                        {
                            binding.loadingLayer.dismiss()
                        },
                        onRemarkClick,
                        raceCurrentIndex,
                        raceCurrentOrder
                    )

                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentRank, rankFragment!!)
                        .commit()
                } else {
                    // When the fragment is reused, its own current sort is applied again, so the
                    // user's chosen column and order survive a data reload.
                    rankFragment?.apply {
                        listData = listStarter
                        changeSortingOrder(currentIndex, currentOrder)
                        refresh()
                    }
                }
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.fragmentRank.visibility = View.GONE
                binding.fragmentDividend.visibility = View.VISIBLE
                // The scroll resets to the top so a new race's dividends do not open partway down.
                binding.fragmentDividend.scrollTo(0, 0)

                // The all-result video button appears only when the first dividend entry carries a
                // non-empty video value.
                if (listDividend.size > 0 && listDividend[0].video != "") {
                    binding.btnAllResultVideo.visibility = View.VISIBLE

                    // The URL is read from listDividend[0] at click time, so the click uses
                    // whichever dividend list is current when it happens.
                    val listener = { v: View ->
                        val url = listDividend[0].video
                        when (val raceUrl = url) {
                            url -> {
                                if (raceUrl.contains("https://") || raceUrl.contains("http://") || raceUrl.contains(
                                        "www."
                                    )
                                ) {
                                    val intent = Intent(this, WebViewActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    intent.putExtra("link", url)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    binding.btnAllResultVideo.setOnClickListener(listener)
                } else {
                    binding.btnAllResultVideo.visibility = View.GONE
                }

                if (dividendTopFragment == null) {
                    dividendTopFragment = ProRaceDividendTopFragment.newInstance(listDividend) {
                        binding.loadingLayer.dismiss()
                    }

                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentDividendTop, dividendTopFragment!!)
                        .commit()
                } else {
                    dividendTopFragment?.apply {
                        listData = listDividend
                        // Reused data starts with the collapsed view, so isAllResult is reset and
                        // the toggle image is set back to its off drawable for the orientation.
                        isAllResult = false
                        if (App.instance.isLandscape()) {
                            this@ProRaceRankDividendActivity.binding.btnAllResult.setImageResource(R.drawable.btn_pro_all_result_landscape_off)
                        } else {
                            this@ProRaceRankDividendActivity.binding.btnAllResult.setImageResource(R.drawable.bg_pro_all_result_off)
                        }

                        refresh()
                    }
                }

                if (dividendBottomFragment == null) {
                    dividendBottomFragment = ProRaceDividendBottomFragment.newInstance(listDividend)

                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentDividendBottom, dividendBottomFragment!!)
                        .commit()
                } else {
                    dividendBottomFragment?.apply {
                        listData = listDividend
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * Reads the pro configuration and stores the first detail's coins as the price shown in the
     * purchase dialog. If details is null or empty, payCoins keeps its earlier value.
     */
    override fun loadProConf() {
        proApiManager.getProConf(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            complete = {
            },
            next = {
                if (it.details != null && it.details.size > 0) {
                    payCoins = it.details[0].coins
                }

                payCoins.toIntOrNull()?.also {
                    loadResultHead()
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                loadProConf()
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * Head lists are fetched only after the server time callback returns. In each API call, the
     * second lambda stores the fetched list, the first lambda then works with that list, and the
     * third lambda handles failure by drawing the table as it stands.
     */
    override fun loadResultHead() {
        /** get server date/time **/
        getServerTime {
            when (binding.tabWidgetPanel.currentTab) {
                binding.tabWidgetPanel.TAB_LEFT_ON -> {
                    proApiManager.getResultHead(
                        {
                            if (listResultHead.size > 0) {
                                // This keeps a stale index from reaching
                                // listResultHead[currentRace]. For example, a currentRace of 8
                                // with 6 heads becomes 0.
                                if (currentRace >= listResultHead.size) {
                                    currentRace = 0
                                }

                                binding.loadingLayer.display()

                                initRaceDetailPanel()

                                onRaceSelect(currentRace)

                                binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)

                                loadTable()
                            } else {
                                // With no race heads there is no race to load, so only the (empty)
                                // table is drawn.
                                initTableFragment()
                            }
                        },
                        {
                            listResultHead = it
                        },
                        {
                            initTableFragment()
                        })
                }
                binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                    proApiManager.getDividendHead(
                        {
                            if (listDividendHead.size > 0) {
                                if (currentRace >= listDividendHead.size) {
                                    currentRace = 0
                                }

                                binding.loadingLayer.display()

                                initRaceDetailPanel()

                                onRaceSelect(currentRace)

                                binding.tabWidgetPanel.initForLandscape(currentRace, listDividendHead)

                                loadTable()
                            } else {
                                initTableFragment()
                            }
                        },
                        {
                            listDividendHead = it
                        },
                        {
                            initTableFragment()
                        })
                }
            }
        }
    }

    /**
     * Dispatches on the active tab. Left loads starters and right loads dividends.
     */
    override fun loadTable() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                loadStarter()
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                loadDividend()
            }
        }
    }

    /**
     * Both lists are emptied and the fragments redrawn, so the previous race's rows disappear
     * while the next request is in flight.
     */
    override fun clearTable() {
        listStarter = ArrayList()
        listDividend.clear()
        initTableFragment()
    }

    /**
     * Runs on dbWorker after starters arrive. It first calls removeOutdatedData, then writes a
     * "99" remark row for each horse of the first starter group through dao.insert. That is the
     * same value the fourth remark option sets. The guard skips the write when currentRace is out
     * of range; for example, 3 heads with currentRace 3 writes nothing.
     */
    override fun saveResultDetail() {
        if (listResultHead != null && listResultHead.size > currentRace) {
            removeOutdatedData()

            val date = listResultHead[currentRace].racedate
            val raceNum = listResultHead[currentRace].raceno

            val starters = listStarter
            if (starters.size > 0) {
                val totalHorse = starters[0].content.size
                for (i in 0 until totalHorse) {
                    // Only starters[0] is read; any later elements of the list are not stored.
                    dao.insert(Remark(date, raceNum, starters[0].content[i].hrno, "99"))
                }
            }
        }
    }

    /**
     * Unlike saveResultDetail, this writes each horse's current userRemark through
     * insertAndReplace, so a choice made in the remark panel is persisted for the race date, race
     * number and horse.
     */
    override fun saveNewResultDetail() {
        if (listResultHead != null && listResultHead.size > currentRace) {
            val date = listResultHead[currentRace].racedate
            val raceNum = listResultHead[currentRace].raceno

            val starters = listStarter
            if (starters.size > 0) {
                val totalHorse = starters[0].content.size
                for (i in 0 until totalHorse) {
                    dao.insertAndReplace(Remark(date, raceNum, starters[0].content[i].hrno, starters[0].content[i].userRemark))
                }
            }
        }
    }

    /**
     * Stored remarks are fetched by race number alone. Each one is copied onto the horse in
     * starters[0] whose hrno matches. If several rows share an hrno, the last one in remarkList
     * wins.
     */
    override fun matchListData() {
        val remarkList = dao.getDataByRaceNum(listResultHead[currentRace].raceno)

        val starters = listStarter
        if (remarkList != null && starters.size > 0) {
            val totalHorse = starters[0].content.size
            for (i in 0 until totalHorse) {
                for (j in remarkList.indices) {
                    if (starters[0].content[i].hrno.equals(remarkList[j].hrno)) {
                        starters[0].content[i].userRemark = remarkList[j].remark
                    }
                }
            }
        }
    }

    /**
     * Requests the starters for the selected result head. On success, saving and matching remarks
     * run on dbWorker. The GA log and table redraw are then posted back with runOnUiThread,
     * because views must be touched on the main thread.
     */
    private fun loadStarter() {
        proApiManager.getStarter(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            TYPE_STARTER,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {
            },
            next = {
                listStarter = it
                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()

                    runOnUiThread {
                        sendGaLogByOnClick()
                        initTableFragment()
                    }
                }
            },
            error = {
                CLog.d(TAG, "loadStarter error: ${it.message}")
                if (it.message.toString().contains("0910")) {
                    // An error message containing "0910" leads to the purchase flow for starters
                    // instead of just redrawing the table.
                    displayPurchaseDialog(TYPE_STARTER)
                } else {
                    initTableFragment()
                }
            },
            refreshTokenSuccess = {
                loadStarter()
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * Requests dividends for the selected dividend head. No remarks are involved, so the list is
     * stored and drawn straight away without a database step.
     */
    private fun loadDividend() {
        proApiManager.getDividend(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            TYPE_DIVIDEND,
            listDividendHead[currentRace].racedate,
            listDividendHead[currentRace].raceno,
            listDividendHead[currentRace].racedate,
            complete = {
            },
            next = {
                listDividend = it

                sendGaLogByOnClick()
                initTableFragment()
            },
            error = {
                CLog.d(TAG, "loadDividend error: ${it.message}")
                if (it.message.toString().contains("0910")) {
                    // As with starters, an error message containing "0910" opens the purchase
                    // flow, here for the dividend type.
                    displayPurchaseDialog(TYPE_DIVIDEND)
                } else {
                    initTableFragment()
                }
            },
            refreshTokenSuccess = {
                loadDividend()
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * Any dialog that is already showing is closed first, so a repeated "0910" error does not
     * stack dialogs. The user's coin balance is then fetched for display.
     */
    private fun displayPurchaseDialog(type: String) {
        paymentDialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        islandApiManager.getUserInfo(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            complete = {
                initTableFragment()
            },
            next =  {
                CLog.d(TAG, "displayPurchaseDialog next: $it")
                val formatter = DecimalFormat("#,###")
                val formattedNumber = if (!it.coins.isNullOrEmpty()) {
                    // The balance is shown with thousands grouping; for example, "12345" becomes
                    // "12,345". A null or empty value shows "0".
                    formatter.format(it.coins.toDouble())
                } else {
                    "0"
                }

                try {
                    paymentDialog?.also {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }

                    sendProPurchaseGaLog(GAUrchinKeyString.UserAction.showProPrice)

                    // The dialog shows the balance and the price from loadProConf. Its confirm
                    // callback shows loading, logs the purchase action and buys the given type.
                    paymentDialog = PaymentDialog(this,
                        formattedNumber,
                        payCoins,
                        getString(R.string.dialog_pay_msg),
                        {
                            binding.loadingLayer.display()
                            sendProPurchaseGaLog(GAUrchinKeyString.UserAction.purchasePro)
                            loadProPurchase(type)
                        })

                    paymentDialog!!.show()
                } catch (e: Exception) {
                    CLog.d(TAG, "displayPurchaseDialog: $e")
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                when (binding.tabWidgetPanel.currentTab) {
                    binding.tabWidgetPanel.TAB_LEFT_ON -> {
                        loadStarter()
                    }
                    binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                        loadDividend()
                    }
                }
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * The extra date argument prefers the dividend head for the current race when that list is
     * long enough. Otherwise it falls back to the result head, and it stays empty when neither
     * list has the index. The race date and number arguments come from listResultHead either way.
     */
    private fun loadProPurchase(type: String) {
        var raceDate = ""

        if (listResultHead.size > currentRace) {
            raceDate = listResultHead[currentRace].racedate
        }

        if (listDividendHead.size > currentRace) {
            raceDate = listDividendHead[currentRace].racedate
        }

        proApiManager.getProPurchase(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            type,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            raceDate,
            complete = {
                if (paymentDialog != null) {
                    // On completion, a coin sound plays and the dialog is dismissed, then the
                    // table is redrawn with whatever list the purchase response produced.
                    RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    paymentDialog!!.dismiss()
                }

                initTableFragment()
            },
            next =  {
                try {
                    // The raw response is parsed into the list that matches the purchased type. If
                    // parsing fails, the old list is left in place and the failure is logged.
                    if (type == TYPE_STARTER) {
                        listStarter = Gson().fromJson(it,
                            object : TypeToken<ArrayList<ProStarter>>() {}.type)
                    } else if (type == TYPE_DIVIDEND) {
                        listDividend = Gson().fromJson(it,
                            object : TypeToken<ArrayList<ProDividend>>() {}.type)
                    }
                } catch (e: Exception) {
                    CLog.d(TAG, "loadProPurchase next: $e")
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                loadProPurchase(type)
            },
            refreshTokenError = {
                forceLogout()
            })
    }

    /**
     * Stored tokens are cleared and the login screen opens. It receives this class's name as
     * next_activity, and this screen finishes.
     */
    override fun forceLogout() {
        tokenHolder.clear()

        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRankDividendActivity")
        startActivity(intent)

        this@ProRaceRankDividendActivity.finish()
    }

    /**
     * The four panel options set the tapped row's remark in starters[0] to "1", "2", "3" or "99".
     * refresh then persists the change and hides the panel.
     */
    private fun initRemarkPanel(view: View, row: Int) {
        binding.remarkPanel.init(
            {
                listStarter[0].content[row].userRemark = "1"
                refresh()
            },
            {
                listStarter[0].content[row].userRemark = "2"
                refresh()
            },
            {
                listStarter[0].content[row].userRemark = "3"
                refresh()
            },
            {
                listStarter[0].content[row].userRemark = "99"
                refresh()
            })

        // The panel is placed at the tapped view's position, offset by the body layout's position.
        binding.remarkPanel.x = view.x + binding.layoutBody.x
        binding.remarkPanel.y = view.y + binding.layoutBody.y
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE

        // Any touch on the overlay hides the panel and the overlay. Returning false leaves the
        // touch unconsumed.
        binding.remarkLayout.setOnTouchListener { v, event ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    /**
     * The chosen remark is saved with replace and read back on dbWorker. The rank fragment then
     * re-sorts with its own current index and order on the UI thread, so a sort that uses the
     * remark reflects the new value.
     */
    private fun refresh() {
        dbWorker.postTask {
            saveNewResultDetail()
            matchListData()

            runOnUiThread {
                rankFragment?.also {
                    it.changeSortingOrder(it.currentIndex, it.currentOrder)
                }

                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The GA action is chosen by tab. The race number of the current head is put into the GA label
     * placeholder "<race number>" and into the Urchin placeholder "[race_number]". For example,
     * raceno "5" turns "Race <race number>" into "Race 5".
     */
    private fun sendGaLogByOnClick() {
        var list: List<ResultHead> = ArrayList()
        var userAction = ""

        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                userAction = GAUrchinKeyString.UserAction.finishLoadingLeft
                list = listResultHead
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                userAction = GAUrchinKeyString.UserAction.finishLoadingRight
                list = listDividendHead
            }
        }

        // The !! throws if proStartMap has no entry for the combined key.
        val logPair = GAUrchinKeyString.proStartMap[GAUrchinKeyString.ScreenName.screenName_ProStarters + userAction]!!
        val gaData = GAData(logPair.first)
        val urchinData = UrchinData(logPair.second)

        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                gaData.label = gaData.label.replace("<race number>", listResultHead[currentRace].raceno)

                urchinData.tag = urchinData.tag.replace("[race_number]", listResultHead[currentRace].raceno)

                urchinData.title = urchinData.title.replace("[race_number]", listResultHead[currentRace].raceno)
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                gaData.label = gaData.label.replace("<race number>", listDividendHead[currentRace].raceno)

                urchinData.tag = urchinData.tag.replace("[race_number]", listDividendHead[currentRace].raceno)

                urchinData.title = urchinData.title.replace("[race_number]", listDividendHead[currentRace].raceno)
            }
        }

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    /**
     * Purchase events use proPriceMap and the pro starters screen name. The race number comes from
     * listResultHead on both tabs. The Urchin tag and title also get "<page_name>" replaced.
     */
    private fun sendProPurchaseGaLog(userAction: String) {
        val logPair = GAUrchinKeyString.proPriceMap[userAction]!!
        val gaData = GAData(logPair.first)
        val urchinData = UrchinData(logPair.second)

        gaData.screenName = GAUrchinKeyString.ScreenName.screenName_ProStarters
        gaData.label = gaData.label.replace("<race number>", listResultHead[currentRace].raceno)

        urchinData.tag = urchinData.tag.replace("[race_number]", listResultHead[currentRace].raceno)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_STARTERS)

        urchinData.title = urchinData.title.replace("[race_number]", listResultHead[currentRace].raceno)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_STARTERS)

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    /**
     * The rank fragment's sort index and order are stored under keys named after the
     * raceCurrentIndex and raceCurrentOrder fields. Nothing is stored if the starter tab never
     * created the fragment.
     */
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)

        rankFragment?.also {
            state.putInt("raceCurrentIndex", it.currentIndex)
            state.putInt("raceCurrentOrder", it.currentOrder)
        }
    }
}
