/*
 * Shows paid real-time odds for the selected race in five tab sections, each with a starter list
 * whose horses the user can tag with remarks. Loading is a callback chain: onResume shows the
 * loading layer and calls loadProConf, which reads the coin price and calls loadResultHead; that
 * picks the race and calls loadTable. loadTable runs the current tab's odds requests one after
 * another, then the starter requests, and most paths end in initStarterFragment plus
 * initTableFragment, whose fragment callbacks dismiss the loading layer. Remarks are saved on
 * dbWorker, copied onto starter and odds rows by horse number, and then pushed back to the
 * fragments on the UI thread.
 */
package on.racing.com.horseboss.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.entity.Remark
import on.racing.com.horseboss.databinding.ActivityProRealtimeOddsBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProStarter
import on.racing.com.horseboss.gson.realTimeOdds.F4fDetail
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecastContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinellaContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.ProOddsDoubleContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.QttDetail
import on.racing.com.horseboss.gson.realTimeOdds.TceDetail
import on.racing.com.horseboss.gson.realTimeOdds.TriDetail
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.ProRaceRealTimeOddsDoubleFragment
import on.racing.com.horseboss.ui.fragment.ProRaceRealTimeOddsDoubleStarterFragment
import on.racing.com.horseboss.ui.fragment.ProRaceRealTimeOddsForecastFragment
import on.racing.com.horseboss.ui.fragment.ProRaceRealTimeOddsQuinellaFragment
import on.racing.com.horseboss.ui.fragment.ProRaceStarterFragment
import on.racing.com.horseboss.ui.fragment.ProRaceTable2by2Fragment
import on.racing.com.horseboss.utilities.RacingAudioManager
import on.racing.com.horseboss.utilities.RealTimeOddsUtil

/**
 * The odds lists, starter lists and sort fields below are shared by the request callbacks, the
 * dbWorker tasks and the UI. Every odds and starter request indexes listResultHead with
 * currentRace, so loadResultHead must have filled the list before loadTable runs.
 */
class ProRaceRealTimeOddsActivity: ProRaceTableActivity() {
    val TAG = "ProRaceRealTimeOddsActivity"

    private lateinit var binding: ActivityProRealtimeOddsBinding
    /**
     * Starter fragments are created once, on the first initStarterFragment call for their tab, and
     * reused afterwards. A later call only swaps their data and re-sorts, so the user's sort
     * choice survives a reload.
     */
    private var starterFragment: ProRaceStarterFragment? = null
    private var doubleStarterFragment: ProRaceRealTimeOddsDoubleStarterFragment? = null
    private var forecastStarterFragment: ProRaceStarterFragment? = null
    /**
     * Odds fragments are rebuilt on every initTableFragment call. These references are kept so
     * that refresh and the double-odds dialog can push new data into the instance that is
     * currently shown.
     */
    private var oddsQuinellaFragment: ProRaceRealTimeOddsQuinellaFragment? = null
    private var oddsQuinellaPlaceFragment: ProRaceRealTimeOddsQuinellaFragment? = null
    private var oddsDoubleFragment: ProRaceRealTimeOddsDoubleFragment? = null
    private var oddsForecastFragment: ProRaceRealTimeOddsForecastFragment? = null

    /**
     * Starter fragments for the TAB_4_ON and TAB_5_ON sections. They are created from
     * starterCurrentIndex and starterCurrentOrder, the same sort state used by the TAB_CENTER_ON
     * starter.
     */
    private var starterQttF4f: ProRaceStarterFragment? = null
    private var starterTceTri: ProRaceStarterFragment? = null

    /**
     * loadOddsQin, loadOddsQinPla, loadOddsDouble and loadOddsForecast replace these lists with
     * new instances. The fragments' own references therefore go stale until refresh assigns the
     * new list to them.
     */
    private var listOddsQuinellaDetail = arrayListOf<OddsQuinellaContentDetail>()
    private var listOddsQuinellaPlaceDetail = arrayListOf<OddsQuinellaContentDetail>()
    private var listOddsDoubleDetail = arrayListOf<ProOddsDoubleContentDetail>()
    private var listOddsForecastDetail = arrayListOf<OddsForecastContentDetail>()

    /**
     * Filled from getStarter. All code reads only element 0, using listStarter[0].content as the
     * horse rows, so an empty list means there are no rows to show or save.
     */
    private var listStarter = arrayListOf<ProStarter>()
    private var listStarter2 = arrayListOf<ProStarter>()   //Only for Double

    /**
     * Both filters start at doubleOddsUpDownValueArray[0], which is 0. A value of 0 matches the
     * first label and leaves the panel button status off. Both are written to the saved-state
     * bundle and restored from it.
     */
    private var doubleOddsUpPercentage = doubleOddsUpDownValueArray[0]
    private var doubleOddsDownPercentage = doubleOddsUpDownValueArray[0]
    /**
     * Set while an up/down choice dialog is open, so a second tap cannot stack another dialog. The
     * dialog's cancel listener resets it.
     */
    private var isShowingOddsDoubleUpDownDialog = false

    private var paymentDialog: PaymentDialog? = null

    /**
     * Sort column and order handed to a starter fragment only when it is first created. Later, the
     * live fragment's currentIndex/currentOrder take over, and onSaveInstanceState reads those.
     * The defaults are 1 and 0.
     */
    private var starterCurrentIndex = 1
    private var starterCurrentOrder = 0

    /**
     * Sort state for the two lists in the double starter fragment: suffix 1 is the current race
     * and suffix 2 is the next race.
     */
    private var doubleStarterCurrentIndex1 = 1
    private var doubleStarterCurrentOrder1 = 0
    private var doubleStarterCurrentIndex2 = 1
    private var doubleStarterCurrentOrder2 = 0

    private var forecastStarterCurrentIndex = 1
    private var forecastStarterCurrentOrder = 0

    private var listOddsTce = mutableListOf<TceDetail>()
    private var listOddsTri = mutableListOf<TriDetail>()
    private var listOddsQtt = mutableListOf<QttDetail>()
    private var listOddsF4f = mutableListOf<F4fDetail>()

    companion object {
        // Request-type strings passed to each odds or starter API call. The same string is handed
        // to displayPurchaseDialog, which passes it to getProPurchase as the type being bought.
        const val TYPE_STARTER = "starter"
        const val TYPE_QUINELLA = "oddsqin"
        const val TYPE_QUINELLA_PLACE = "oddsqpl"
        const val TYPE_FORECAST = "oddsfct"
        const val TYPE_DOUBLE = "oddsdbl"
        const val TYPE_TCE = "oddstce"
        const val TYPE_TRI = "oddstri"
        const val TYPE_QTT = "oddsqtt"
        const val TYPE_F4f = "oddsf4f"

        // The three arrays run in parallel by index. For example, index 2 pairs the value 20 with
        // the third label in each label array. Code converts between them with indexOf and with
        // the dialog's item position.
        val doubleOddsUpDownValueArray = arrayListOf(0, 10, 20, 30, 40, 50)
        val doubleOddsUpLabelArray = arrayOf("全部", "升水10%或以上", "升水20%或以上", "升水30%或以上", "升水40%或以上", "升水50%或以上")
        val doubleOddsDownLabelArray = arrayOf("全部", "蝕水10%或以上", "蝕水20%或以上", "蝕水30%或以上", "蝕水40%或以上", "蝕水50%或以上")
    }

    /**
     * The binding is inflated before anything else, because restoreSavedInstanceState writes
     * labels and button states into binding.doubleOddsPanel. currentRace comes from the launching
     * intent and defaults to 0. loadResultHead later resets it to 0 if it is out of range.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityProRealtimeOddsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRemarkDialog(this, RemarkDialog.fileName.HTML_REAL_TIME_ODDS_PRO, false)
        super.onCreate(savedInstanceState)

        currentRace = intent.getIntExtra("currentRace", 0)

        restoreSavedInstanceState(savedInstanceState)

        initProToolbar(getString(R.string.section_name_pro_real_time_odds))
        initDoubleOddsPanel()

        binding.toolbarMenuPanel.initProButton(this, 4)
    }

    /**
     * TokenHolder is rebuilt from default shared preferences on every resume, so a token saved
     * elsewhere is picked up. Each resume then logs the screen start and restarts the whole load
     * chain from loadProConf.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(sharedPreferences)

        val gaKey = GAUrchinKeyString.ScreenName.screenName_ProRealTimeOdds + GAUrchinKeyString.UserAction.start
        // The !! throws if the key has no entry in proRealTimeOddsMap.
        val pair = GAUrchinKeyString.proRealTimeOddsMap[gaKey]!!
        GAHandler.gaLogOnlyGA(this, pair.first)

        binding.loadingLayer.display()
        loadProConf()
    }

    /**
     * When a race is picked, this clears the lists, re-initialises the panel for the new
     * currentRace (which registers this same callback again), updates the tab widget, and calls
     * loadTable directly. The conf and result-head requests are skipped because listResultHead is
     * already loaded.
     */
    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(currentRace, listResultHead){ intRaceSelect ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(intRaceSelect)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    /**
     * Tab callbacks are passed positionally. Every one except the fourth clears the data, resets
     * the starter sort to column 1 ascending (order 0), and restarts from loadProConf. The fourth
     * opens RaceRealTimeOddsActivity for the same race and finishes this activity.
     */
    override fun initTabWidgetPanel(){
        val actionAfterClick = {
            clearTable()
            resetStarterSorting()
            loadProConf()
        }
        val actionAfterClickToNonProPage = {
            val intent = Intent(this, RaceRealTimeOddsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("currentRace", currentRace)
            }
            startActivity(intent)
            finish()
        }

        binding.tabWidgetPanel.init(actionAfterClick, actionAfterClick, actionAfterClick, actionAfterClickToNonProPage, actionAfterClick, actionAfterClick)
    }

    /**
     * Each panel tap plays a beep before the choice dialog is opened.
     */
    private fun initDoubleOddsPanel(){
        binding.doubleOddsPanel.init { btnCode ->
            RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
            onDoubleOddsButtonClick(btnCode)
        }
    }

    /**
     * A tap is ignored while a dialog is already showing. The flag is raised before the dialog is
     * built and is lowered only by the dialog's cancel listener.
     */
    private fun onDoubleOddsButtonClick(btnCode: Int){
        if(!isShowingOddsDoubleUpDownDialog){
            isShowingOddsDoubleUpDownDialog = true
            if(btnCode == binding.doubleOddsPanel.BTN_UP) {
                showDialogForOddsDoublePanel(btnCode, "孖寶升水", doubleOddsUpLabelArray)
            }else if (btnCode == binding.doubleOddsPanel.BTN_DOWN){
                showDialogForOddsDoublePanel(btnCode, "孖寶蝕水", doubleOddsDownLabelArray)
            }
        }
    }

    /**
     * Picking item `which` stores doubleOddsUpDownValueArray[which] as the up or down filter, sets
     * it on the double fragment, and refreshes that fragment. For example, item 3 on the up dialog
     * sets 30 and shows the fourth up label. Item 0 restores the plain button text and turns the
     * button status off. If no double fragment exists yet, the choice is dropped.
     */
    private fun showDialogForOddsDoublePanel(btnCode: Int, title: String, contentArray: Array<String>){
        val activity = this
        val builder = AlertDialog.Builder(this)

        builder.setTitle(App.instance.autoTranslate(title))

        val items = contentArray.map { App.instance.autoTranslate(it) }.toTypedArray()
        builder.setOnCancelListener { isShowingOddsDoubleUpDownDialog = false }
        builder.setItems(items) { dialog, which ->
            if(oddsDoubleFragment != null){
                activity.runOnUiThread {
                    if(btnCode == binding.doubleOddsPanel.BTN_UP){
                        doubleOddsUpPercentage = doubleOddsUpDownValueArray[which]
                        oddsDoubleFragment?.upPercentage = doubleOddsUpPercentage
                        binding.doubleOddsPanel.binding.txtUp.text = App.instance.autoTranslate(if(which == 0) "升水" else doubleOddsUpLabelArray[which])
                    }else if(btnCode == binding.doubleOddsPanel.BTN_DOWN){
                        doubleOddsDownPercentage = doubleOddsUpDownValueArray[which]
                        oddsDoubleFragment?.downPercentage = doubleOddsDownPercentage
                        binding.doubleOddsPanel.binding.txtDown.text = App.instance.autoTranslate(if(which == 0) "蝕水" else doubleOddsDownLabelArray[which])
                    }
                    binding.doubleOddsPanel.setBtnStatus(btnCode, which != 0)
                    oddsDoubleFragment?.refresh()
                }
            }
            // cancel() rather than dismiss(), so the cancel listener above fires and clears
            // isShowingOddsDoubleUpDownDialog.
            dialog.cancel()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * All five sections are hidden first, so only the section for the current tab becomes visible.
     */
    private fun resetFragmentVisible(){
        binding.sectionQinQpl.visibility = View.GONE
        binding.sectionDouble.visibility = View.GONE
        binding.sectionForecast.visibility = View.GONE
        binding.sectionQttF4f.visibility = View.GONE
        binding.sectionTseTri.visibility = View.GONE
    }

    /**
     * Builds fresh odds fragments for the current tab from the lists held at this moment, and
     * replaces whatever sits in each container. commitAllowingStateLoss lets the commit go through
     * even when it comes from a network callback after the state is saved. Each fragment's
     * callback dismisses the loading layer.
     */
    override fun initTableFragment() {
        resetFragmentVisible()

        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> {
                binding.sectionQinQpl.visibility = View.VISIBLE

                oddsQuinellaFragment = ProRaceRealTimeOddsQuinellaFragment.newInstance(listOddsQuinellaDetail){ binding.loadingLayer.dismiss() }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentQinOdd, oddsQuinellaFragment!!).commitAllowingStateLoss()

                oddsQuinellaPlaceFragment = ProRaceRealTimeOddsQuinellaFragment.newInstance(listOddsQuinellaPlaceDetail){ binding.loadingLayer.dismiss() }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentQinPlaOdd, oddsQuinellaPlaceFragment!!).commitAllowingStateLoss()
            }
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                binding.sectionDouble.visibility = View.VISIBLE

                // The double fragment receives the scroll view and the current up/down filter, so
                // a rebuild keeps the chosen filters.
                oddsDoubleFragment = ProRaceRealTimeOddsDoubleFragment.newInstance(listOddsDoubleDetail, doubleOddsUpPercentage, doubleOddsDownPercentage, binding.mainScrollView){binding.loadingLayer.dismiss()}
                supportFragmentManager.beginTransaction().replace(R.id.fragmentDoubleOdd, oddsDoubleFragment!!).commitAllowingStateLoss()
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.sectionForecast.visibility = View.VISIBLE

                oddsForecastFragment = ProRaceRealTimeOddsForecastFragment.newInstance(listOddsForecastDetail){ binding.loadingLayer.dismiss() }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentForecast, oddsForecastFragment!!).commitAllowingStateLoss()
            }
            binding.tabWidgetPanel.TAB_4_ON -> {
                binding.sectionTseTri.visibility = View.VISIBLE

                // The TAB_4_ON and TAB_5_ON tabs turn their flat detail lists into table data
                // through RealTimeOddsUtil. Each table goes into a generic
                // ProRaceTable2by2Fragment.
                val fragmentTri = ProRaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createTriTableData(this, listOddsTri)){ binding.loadingLayer.dismiss() }
                val fragmentTce = ProRaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createTceTableData(this, listOddsTce)){ binding.loadingLayer.dismiss() }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentTri, fragmentTri).commitAllowingStateLoss()
                supportFragmentManager.beginTransaction().replace(R.id.fragmentTce, fragmentTce).commitAllowingStateLoss()

            }
            binding.tabWidgetPanel.TAB_5_ON -> {
                binding.sectionQttF4f.visibility = View.VISIBLE

                val fragmentQtt = ProRaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createQttTableData(this, listOddsQtt)){ binding.loadingLayer.dismiss() }
                val fragmentF4f = ProRaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createF4fTableData(this, listOddsF4f)){ binding.loadingLayer.dismiss() }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentQtt, fragmentQtt).commitAllowingStateLoss()
                supportFragmentManager.beginTransaction().replace(R.id.fragmentF4f, fragmentF4f).commitAllowingStateLoss()
            }
        }

        // Returns to the top after the content is swapped.
        binding.mainScrollView.scrollTo(0, 0)
    }

    /**
     * The coin price comes from the first entry in details. If there is no entry, payCoins keeps
     * its previous value. loadResultHead runs only when payCoins parses as an Int, for example
     * "20". Otherwise no further load starts from here and the loading layer stays up.
     */
    override fun loadProConf(){
        proApiManager.getProConf(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId,
            complete = {},
            next = { response ->
                if(response.details != null && response.details.isNotEmpty()) {
                    payCoins = response.details[0].coins
                }
                if(payCoins.toIntOrNull() != null){
                    loadResultHead()
                }
            },
            error = {
                initStarterFragment()
                initTableFragment()
            },
            refreshTokenSuccess = { loadProConf() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * getServerTimeWithError runs the first block on success and the second on failure. The result
     * head arrives through next, and complete acts on it. An empty head list, or any failure,
     * still builds the fragments so the loading layer is dismissed.
     */
    override fun loadResultHead(){
        getServerTimeWithError({
            proApiManager.getResultHead(
                complete = {
                    if(listResultHead.size > 0) {
                        // Clamps a stale index. For example, with currentRace 9 and only 8 races,
                        // the index becomes 0.
                        if(currentRace >= listResultHead.size){
                            currentRace = 0
                        }
                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                        loadTable()
                    }else{
                        initStarterFragment()
                        initTableFragment()
                    }
                },
                next = { response -> listResultHead = response },
                error =  { initStarterFragment(); initTableFragment() }
            )
        }, { initStarterFragment(); initTableFragment() })
    }

    /**
     * Each tab starts its own chain, and every chain ends in loadStarter: qin → qin-place, double,
     * forecast, tce → tri, qtt → f4f.
     */
    override fun loadTable() {
        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> loadOddsQin()
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadOddsDouble()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadOddsForecast()
            binding.tabWidgetPanel.TAB_4_ON -> loadOddsTce()
            binding.tabWidgetPanel.TAB_5_ON -> loadOddsQtt()
        }
    }

    /**
     * First step of the TAB_CENTER_ON chain. Only the first content entry's detail is kept, and a
     * null response gives an empty list. The GA load event is sent here once, and the place odds
     * are loaded next.
     */
    private fun loadOddsQin(){
        proApiManager.getOddsQuinella(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_QUINELLA,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                listOddsQuinellaDetail = response?.content?.firstOrNull()?.detail ?: arrayListOf()
                sendGaLogByOnClick()
                loadOddsQinPla()
            },
            error =  { error ->
                // Error code 0910 leads to the purchase dialog
                if (error.message.toString().contains("0910")) {
                    // The failed type is passed on so that a purchase buys exactly the odds that
                    // were refused.
                    displayPurchaseDialog(TYPE_QUINELLA)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsQin() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Second step of the TAB_CENTER_ON chain. It sends no GA event, because loadOddsQin already
     * did.
     */
    private fun loadOddsQinPla(){
        proApiManager.getOddsQuinellaPlace(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_QUINELLA_PLACE,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                listOddsQuinellaPlaceDetail = response?.content?.firstOrNull()?.detail ?: arrayListOf()
                loadStarter()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_QUINELLA_PLACE)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsQinPla() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Double odds pair this race with the next one, so on the last race no request is made. For
     * example, with 8 races and currentRace 7, 7 + 1 >= 8, so the code goes straight to
     * loadStarter, where loadDoubleStarter hides the second starter list.
     */
    private fun loadOddsDouble(){
        if(currentRace + 1 >= listResultHead.size){
            loadStarter()
        }else{
            proApiManager.getOddsDouble(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_DOUBLE,
                listResultHead[currentRace].racedate,
                listResultHead[currentRace].raceno,
                complete = {},
                next = { response ->
                    listOddsDoubleDetail = response?.content?.firstOrNull()?.detail ?: arrayListOf()
                    sendGaLogByOnClick()
                    loadStarter()
                },
                error =  { error ->
                    if (error.message.toString().contains("0910")) {
                        displayPurchaseDialog(TYPE_DOUBLE)
                    }else{
                        initStarterFragment()
                        initTableFragment()
                    }
                },
                refreshTokenSuccess = { loadOddsDouble() },
                refreshTokenError = { forceLogout() }
            )
        }
    }

    /**
     * Single-step chain: the forecast odds, then the starters.
     */
    private fun loadOddsForecast(){
        proApiManager.getOddsForecast(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_FORECAST,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                listOddsForecastDetail = response?.content?.firstOrNull()?.detail ?: arrayListOf()
                sendGaLogByOnClick()
                loadStarter()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_FORECAST)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsForecast() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Unlike the quinella calls, this flattens the detail of every content entry into one list. A
     * null response leaves the list as it was, and the TRI odds are requested next.
     */
    private fun loadOddsTce(){
        proApiManager.getProOddsTceDetail(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_TCE,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                if(response != null){
                    // Cleared and refilled in place, so this list keeps the same instance across
                    // loads.
                    listOddsTce.clear()
                    response.content.forEach { listOddsTce.addAll(it.detail)}
                }

                sendGaLogByOnClick()
                loadOddsTri()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_TCE)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsTce() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Second step of the TAB_4_ON chain. It is filled the same way as the TCE list, with no GA
     * event.
     */
    private fun loadOddsTri(){
        proApiManager.getProOddsTriDetail(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_TRI,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                if(response != null){
                    listOddsTri.clear()
                    response.content.forEach { listOddsTri.addAll(it.detail)}
                }

                loadStarter()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_TRI)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsTri() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * First step of the TAB_5_ON chain. It flattens every content entry's detail, logs GA once,
     * and then requests F4F.
     */
    private fun loadOddsQtt(){
        proApiManager.getProOddsQttDetail(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_QTT,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                if(response != null){
                    listOddsQtt.clear()
                    response.content.forEach { listOddsQtt.addAll(it.detail)}
                }

                sendGaLogByOnClick()
                loadOddsF4f()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_QTT)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsQtt() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Last odds step of the TAB_5_ON chain before the starters are loaded.
     */
    private fun loadOddsF4f(){
        proApiManager.getProOddsF4fDetail(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_F4f,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {},
            next = { response ->
                if(response != null){
                    listOddsF4f.clear()
                    response.content.forEach { listOddsF4f.addAll(it.detail)}
                }

                loadStarter()
            },
            error =  { error ->
                if (error.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_F4f)
                }else{
                    initStarterFragment()
                    initTableFragment()
                }
            },
            refreshTokenSuccess = { loadOddsF4f() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Both starter lists are emptied before the tab's starter request, so a failed request builds
     * the fragments with no rows from the previous load.
     */
    private fun loadStarter(){
        listStarter.clear()
        listStarter2.clear()
        // TCE/TRI and QTT/F4F tabs share the single-race starter loading
        when(binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON, binding.tabWidgetPanel.TAB_4_ON, binding.tabWidgetPanel.TAB_5_ON -> loadQinQplStarter()
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadDoubleStarter()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadForecastStarter()
        }
    }

    /**
     * After the starters arrive, the database work runs on dbWorker in order. saveResultDetail
     * must run before matchListData, so that each horse has a stored Remark row for the match to
     * read. The fragments are then built back on the UI thread.
     */
    private fun loadQinQplStarter(){
        proApiManager.getStarter(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_STARTER,
            listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
            complete = {},
            next = { result ->
                listStarter = result
                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()

                    runOnUiThread {
                        initStarterFragment()
                        initTableFragment()
                    }
                }
            },
            error =  { initStarterFragment(); initTableFragment() },
            refreshTokenSuccess = { loadQinQplStarter() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * The double tab needs the starters of two races. As in loadOddsDouble, on the last race it
     * builds the fragments at once and hides the second-race starter container and header.
     */
    private fun loadDoubleStarter(){
        if(currentRace + 1 >= listResultHead.size){
            initStarterFragment()
            initTableFragment()

            binding.fragmentDoubleStarter.visibility = View.GONE
            binding.headerDoubleStarter.visibility = View.GONE
        }else{
            binding.fragmentDoubleStarter.visibility = View.VISIBLE
            binding.headerDoubleStarter.visibility = View.VISIBLE

            // The current race's starters are fetched first. The next race's starters are fetched
            // only after this succeeds.
            proApiManager.getStarter(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_STARTER,
                listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
                complete = {},
                next = { result ->
                    listStarter = result
                    loadDoubleStarter2()
                },
                error =  { initStarterFragment(); initTableFragment() },
                refreshTokenSuccess = { loadDoubleStarter() },
                refreshTokenError = { forceLogout() }
            )
        }
    }

    /**
     * Starters for race currentRace + 1. Both races are saved and matched on dbWorker before the
     * UI rebuild. The second-race pass fills userRemark2 on the double odds from the next race's
     * remarks.
     */
    private fun loadDoubleStarter2(){
        proApiManager.getStarter(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_STARTER,
            listResultHead[currentRace + 1].racedate, listResultHead[currentRace + 1].raceno,
            complete = {},
            next = { result ->
                listStarter2 = result

                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()

                    saveResultDetailForDoubleSecond()
                    matchListDataForDoubleSecond()

                    runOnUiThread {
                        initStarterFragment()
                        initTableFragment()
                    }
                }
            },
            error =  {
                initStarterFragment()
                initTableFragment()
            },
            refreshTokenSuccess = { loadDoubleStarter2() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Same flow as loadQinQplStarter, but for the forecast tab's own starter fragment.
     */
    private fun loadForecastStarter(){
        proApiManager.getStarter(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_STARTER,
            listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
            complete = {},
            next = { result ->
                listStarter = result
                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()

                    runOnUiThread {
                        initStarterFragment()
                        initTableFragment()
                    }
                }
            },
            error =  { initStarterFragment(); initTableFragment() },
            refreshTokenSuccess = { loadForecastStarter() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Dispatches on the current tab. Each branch either creates that tab's starter fragment or
     * refreshes the existing one with the current lists.
     */
    private fun initStarterFragment(){
        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> initQinQplStarterFragment()
            binding.tabWidgetPanel.TAB_LEFT_ON -> initDoubleStarterFragment()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> initForecastStarterFragment()
            binding.tabWidgetPanel.TAB_4_ON -> initTceTriStarterFragment()
            binding.tabWidgetPanel.TAB_5_ON -> initQttF4fStarterFragment()
        }
    }

    private fun initTceTriStarterFragment()
    {
        if(starterTceTri == null){
            // The remark callback ignores its third argument and opens the remark panel for the
            // tapped row of listStarter.
            starterTceTri = ProRaceStarterFragment.newInstance(listStarter, { view: View, row: Int, _: String -> initRemarkPanel(view, row) }, starterCurrentIndex, starterCurrentOrder){
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentTceTriStarter, starterTceTri!!).commitAllowingStateLoss()
        } else {
            starterTceTri!!.listData = listStarter
            // Re-applies the fragment's own current sort to the new list before refresh, so a
            // reload keeps the user's column and order.
            starterTceTri!!.changeSortingOrder(starterTceTri!!.currentIndex, starterTceTri!!.currentOrder)
            starterTceTri!!.refresh()
        }
    }

    private fun initQttF4fStarterFragment()
    {
        if(starterQttF4f == null){
            starterQttF4f = ProRaceStarterFragment.newInstance(listStarter, { view: View, row: Int, _: String -> initRemarkPanel(view, row) }, starterCurrentIndex, starterCurrentOrder){
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentQttF4fStarter, starterQttF4f!!).commitAllowingStateLoss()
        } else {
            starterQttF4f!!.listData = listStarter
            starterQttF4f!!.changeSortingOrder(starterQttF4f!!.currentIndex, starterQttF4f!!.currentOrder)
            starterQttF4f!!.refresh()
        }
    }

    private fun initQinQplStarterFragment(){
        if(starterFragment == null){
            starterFragment = ProRaceStarterFragment.newInstance(listStarter, { view: View, row: Int, _: String -> initRemarkPanel(view, row) }, starterCurrentIndex, starterCurrentOrder){
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentStarter, starterFragment!!).commitAllowingStateLoss()
        } else {
            starterFragment!!.listData = listStarter
            starterFragment!!.changeSortingOrder(starterFragment!!.currentIndex, starterFragment!!.currentOrder)
            starterFragment!!.refresh()
        }
    }

    private fun initDoubleStarterFragment(){
        if(doubleStarterFragment == null){
            // The second callback edits remarks on the next race's starters through
            // initRemarkPanelForDoubleSecond.
            doubleStarterFragment = ProRaceRealTimeOddsDoubleStarterFragment.newInstance(listStarter, listStarter2, { view: View, row: Int, _: String -> initRemarkPanel(view, row) }, { view: View, row: Int, _: String -> initRemarkPanelForDoubleSecond(view, row) }, doubleStarterCurrentIndex1, doubleStarterCurrentOrder1, doubleStarterCurrentIndex2, doubleStarterCurrentOrder2){
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentDoubleStarter, doubleStarterFragment!!).commitAllowingStateLoss()
        } else {
            doubleStarterFragment!!.listStarter = listStarter
            doubleStarterFragment!!.listStarter2 = listStarter2
            // The last argument picks the list: INDEX_ORDER_1 for the current race, INDEX_ORDER_2
            // for the next race's starters.
            doubleStarterFragment!!.changeSortingOrder(doubleStarterFragment!!.currentIndex, doubleStarterFragment!!.currentOrder, doubleStarterFragment!!.sortingList, doubleStarterFragment!!.listStarter, ProRaceRealTimeOddsDoubleStarterFragment.INDEX_ORDER_1)
            doubleStarterFragment!!.changeSortingOrder(doubleStarterFragment!!.currentIndex2, doubleStarterFragment!!.currentOrder2, doubleStarterFragment!!.sortingList2, doubleStarterFragment!!.listStarter2, ProRaceRealTimeOddsDoubleStarterFragment.INDEX_ORDER_2)
            doubleStarterFragment!!.refresh()
        }
    }

    private fun initForecastStarterFragment(){
        if(forecastStarterFragment == null){
            // Unlike the other starter fragments, its ready callback does nothing. The forecast
            // odds fragment's callback is what dismisses the loading layer on this tab.
            forecastStarterFragment = ProRaceStarterFragment.newInstance(listStarter, { view: View, row: Int, _: String -> initRemarkPanel(view, row) }, forecastStarterCurrentIndex, forecastStarterCurrentOrder){}
            supportFragmentManager.beginTransaction().replace(R.id.fragmentForecastStarter, forecastStarterFragment!!).commitAllowingStateLoss()
        } else {
            forecastStarterFragment!!.listData = listStarter
            forecastStarterFragment!!.changeSortingOrder(forecastStarterFragment!!.currentIndex, forecastStarterFragment!!.currentOrder)
            forecastStarterFragment!!.refresh()
        }
    }

    /**
     * The TCE, TRI, QTT and F4F lists are cleared here too, so a failed request shows none of the
     * previous race's odds.
     */
    override fun clearTable() {
        listOddsQuinellaDetail.clear()
        listOddsQuinellaPlaceDetail.clear()

        listOddsDoubleDetail.clear()
        listOddsForecastDetail.clear()

        // The starter lists are replaced with new instances rather than cleared in place.
        listStarter = ArrayList()
        listStarter2 = ArrayList()
        listOddsTce.clear()
        listOddsTri.clear()
        listOddsQtt.clear()
        listOddsF4f.clear()
    }

    /**
     * Runs on dbWorker. The local copy pins the list reference, so the loop keeps using the list
     * it started with even if the field is reassigned on another thread. For each horse in
     * listStarter[0].content, it inserts a Remark for the current race with the value "99". This
     * happens after removeOutdatedData from the superclass.
     */
    override fun saveResultDetail(){
        val listStarter = this.listStarter
        if(listResultHead != null && listResultHead.size > currentRace){
            super.removeOutdatedData()
            val raceDateTemp = listResultHead[currentRace].racedate
            val raceNoTemp = listResultHead[currentRace].raceno
            if (listStarter.size > 0) {
                for(item in listStarter[0].content){
                    dao.insert(Remark(raceDateTemp, raceNoTemp, item.hrno , "99"))
                }
            }
        }
    }

    /**
     * Same as saveResultDetail, but keyed to race currentRace + 1 and the next race's starters. It
     * requires at least currentRace + 2 entries in listResultHead.
     */
    private fun saveResultDetailForDoubleSecond(){
        val listStarter2 = this.listStarter2
        if(listResultHead != null && listResultHead.size > currentRace + 1){
            super.removeOutdatedData()
            val raceDateTemp = listResultHead[currentRace + 1].racedate
            val raceNoTemp = listResultHead[currentRace + 1].raceno
            if (listStarter2.size > 0) {
                for(item in listStarter2[0].content){
                    dao.insert(Remark(raceDateTemp, raceNoTemp, item.hrno , "99"))
                }
            }
        }
    }

    /**
     * Writes each horse's current userRemark with insertAndReplace, so a remark the user picks
     * replaces the stored value. It is called from refresh after a remark button changes a row.
     */
    override fun saveNewResultDetail(){
        val listStarter = this.listStarter
        if(listResultHead != null && listResultHead.size > currentRace){
            val raceDateTemp = listResultHead[currentRace].racedate
            val raceNoTemp = listResultHead[currentRace].raceno
            if (listStarter.size > 0) {
                for(i in 0 until listStarter[0].content.size){
                    dao.insertAndReplace(Remark(raceDateTemp, raceNoTemp, listStarter[0].content[i].hrno , listStarter[0].content[i].userRemark))
                }
            }
        }
    }

    private fun saveNewResultDetailForDoubleSecond(){
        val listStarter2 = this.listStarter2
        if(listResultHead != null && listResultHead.size > currentRace + 1){
            val raceDateTemp = listResultHead[currentRace + 1].racedate
            val raceNoTemp = listResultHead[currentRace + 1].raceno
            if (listStarter2.size > 0) {
                for(i in 0 until listStarter2[0].content.size){
                    dao.insertAndReplace(Remark(raceDateTemp, raceNoTemp, listStarter2[0].content[i].hrno , listStarter2[0].content[i].userRemark))
                }
            }
        }
    }

    /**
     * Loads the remarks by race number and copies each one onto every row whose horse number
     * matches it. The outer loop runs to the longest of the five lists. For example, with 14
     * starters and 91 quinella rows it runs 91 times, and the index checks skip lists that are
     * shorter.
     */
    override fun matchListData() {
        val listStarter = this.listStarter
        val listOfRemark = dao.getDataByRaceNum(listResultHead[currentRace].raceno)
        if(listOfRemark != null && listStarter.size > 0){
            val maxCount = listOf(listStarter[0].content.size,
                listOddsQuinellaDetail.size,listOddsQuinellaPlaceDetail.size,
                listOddsDoubleDetail.size, listOddsForecastDetail.size).maxOrNull() ?: 0

            for(i in 0 until maxCount){
                for(j in 0 until listOfRemark.size){
                    if(i < listStarter[0].content.size && listStarter[0].content[i].hrno == listOfRemark[j].hrno){
                        listStarter[0].content[i].userRemark = listOfRemark[j].remark
                    }
                    if(i < listOddsQuinellaDetail.size) {
                        if (listOddsQuinellaDetail[i].hrno1 == listOfRemark[j].hrno) {
                            listOddsQuinellaDetail[i].userRemark1 = listOfRemark[j].remark
                        }
                        if (listOddsQuinellaDetail[i].hrno2 == listOfRemark[j].hrno) {
                            listOddsQuinellaDetail[i].userRemark2 = listOfRemark[j].remark
                        }
                    }
                    if(i < listOddsQuinellaPlaceDetail.size) {
                        if (listOddsQuinellaPlaceDetail[i].hrno1 == listOfRemark[j].hrno) {
                            listOddsQuinellaPlaceDetail[i].userRemark1 = listOfRemark[j].remark
                        }
                        if (listOddsQuinellaPlaceDetail[i].hrno2 == listOfRemark[j].hrno) {
                            listOddsQuinellaPlaceDetail[i].userRemark2 = listOfRemark[j].remark
                        }
                    }
                    // Only the first horse of a double is from this race, so only hrno1 is matched
                    // here. hrno2 is matched against the next race's remarks in
                    // matchListDataForDoubleSecond.
                    if(i < listOddsDoubleDetail.size) {
                        if (listOddsDoubleDetail[i].hrno1 == listOfRemark[j].hrno) {
                            listOddsDoubleDetail[i].userRemark1 = listOfRemark[j].remark
                        }
                    }
                    if(i < listOddsForecastDetail.size) {
                        if (listOddsForecastDetail[i].hrno1 == listOfRemark[j].hrno) {
                            listOddsForecastDetail[i].userRemark1 = listOfRemark[j].remark
                        }
                        if (listOddsForecastDetail[i].hrno2 == listOfRemark[j].hrno) {
                            listOddsForecastDetail[i].userRemark2 = listOfRemark[j].remark
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies next-race remarks onto listStarter2 rows and onto the second horse of each double
     * row. It loops to the larger of the two list sizes.
     */
    private fun matchListDataForDoubleSecond(){
        val listStarter2 = this.listStarter2
        val listOfRemark = dao.getDataByRaceNum(listResultHead[currentRace + 1].raceno)
        if(listOfRemark != null && listStarter2.size > 0){
            val maxCount = listOf(listStarter2[0].content.size, listOddsDoubleDetail.size).maxOrNull() ?: 0

            for(i in 0 until maxCount){
                for(j in 0 until listOfRemark.size){
                    if(i < listStarter2[0].content.size && listStarter2[0].content[i].hrno == listOfRemark[j].hrno){
                        listStarter2[0].content[i].userRemark = listOfRemark[j].remark
                    }
                    if(i < listOddsDoubleDetail.size) {
                        if (listOddsDoubleDetail[i].hrno2 == listOfRemark[j].hrno) {
                            listOddsDoubleDetail[i].userRemark2 = listOfRemark[j].remark
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the stored tokens and opens the login screen with this activity's class name as
     * next_activity. It then finishes so the user does not come back to a logged-out odds page.
     */
    override fun forceLogout(){
        tokenHolder.clear()

        val intent = Intent(this, IslandLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRealTimeOddsActivity")
        }

        startActivity(intent)
        finish()
    }

    /**
     * Wires the four remark buttons to set the tapped row's userRemark to "1", "2", "3" or "99",
     * then calls refresh to save and redraw. The panel's y is the row's y plus the window y of the
     * current tab's starter container, minus the status bar. For example, 120 + 400 − 60 = 460.
     */
    private fun initRemarkPanel(view: View, row: Int){
        binding.remarkPanel.init({
            listStarter[0].content[row].userRemark = "1"
            refresh()
        },{
            listStarter[0].content[row].userRemark = "2"
            refresh()
        },{
            listStarter[0].content[row].userRemark = "3"
            refresh()
        },{
            listStarter[0].content[row].userRemark = "99"
            refresh()
        })
        val location = IntArray(2)
        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> binding.fragmentStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_LEFT_ON -> binding.fragmentDoubleStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_RIGHT_ON -> binding.fragmentForecastStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_4_ON -> binding.fragmentTceTriStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_5_ON -> binding.fragmentQttF4fStarter.getLocationInWindow(location)
        }
        binding.remarkPanel.x = view.x + binding.layoutBody.x
        binding.remarkPanel.y = view.y + location[1] - getStatusBarHeight()
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE

        // Any touch on the overlay hides the panel. Returning false leaves the touch unconsumed.
        binding.remarkLayout.setOnTouchListener { _, _ ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    /**
     * Same panel for rows of the next race's starters, used by the double starter fragment. Edits
     * go through refreshForDoubleSecond, so they are stored under race currentRace + 1.
     */
    private fun initRemarkPanelForDoubleSecond(view: View, row: Int){
        binding.remarkPanel.init({
            listStarter2[0].content[row].userRemark = "1"
            refreshForDoubleSecond()
        },{
            listStarter2[0].content[row].userRemark = "2"
            refreshForDoubleSecond()
        },{
            listStarter2[0].content[row].userRemark = "3"
            refreshForDoubleSecond()
        },{
            listStarter2[0].content[row].userRemark = "99"
            refreshForDoubleSecond()
        })
        val location = IntArray(2)
        // For a tab not listed here, location stays at 0, 0 and only view.y positions the panel.
        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> binding.fragmentStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_LEFT_ON -> binding.fragmentDoubleStarter.getLocationInWindow(location)
            binding.tabWidgetPanel.TAB_RIGHT_ON -> binding.fragmentForecastStarter.getLocationInWindow(location)
        }
        binding.remarkPanel.x = view.x + binding.layoutBody.x
        binding.remarkPanel.y = view.y + location[1] - getStatusBarHeight()
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE

        binding.remarkLayout.setOnTouchListener { _, _ ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    /**
     * Saves the edited remarks and re-matches them onto all lists on dbWorker. On the UI thread it
     * then hands the current list instances to the tab's odds fragments, because loads replace
     * those lists, and re-sorts the starter fragment. Finally it closes the remark panel.
     */
    private fun refresh(){
        dbWorker.postTask {
            saveNewResultDetail()
            matchListData()

            runOnUiThread {
                when(binding.tabWidgetPanel.currentTab){
                    binding.tabWidgetPanel.TAB_CENTER_ON -> {
                        oddsQuinellaFragment?.listOddsQuinella = listOddsQuinellaDetail
                        oddsQuinellaFragment?.refresh()

                        oddsQuinellaPlaceFragment?.listOddsQuinella = listOddsQuinellaPlaceDetail
                        oddsQuinellaPlaceFragment?.refresh()

                        // The starter fragment is re-sorted with its own current column and order
                        // before dataSetChanged, so the edited row stays in sorted position.
                        starterFragment?.changeSortingOrder(starterFragment!!.currentIndex, starterFragment!!.currentOrder)
                        starterFragment?.dataSetChanged()
                    }
                    binding.tabWidgetPanel.TAB_LEFT_ON -> {
                        oddsDoubleFragment?.listOddsDouble = listOddsDoubleDetail
                        oddsDoubleFragment?.refresh()

                        doubleStarterFragment?.changeSortingOrder(doubleStarterFragment!!.currentIndex, doubleStarterFragment!!.currentOrder, doubleStarterFragment!!.sortingList, doubleStarterFragment!!.listStarter, ProRaceRealTimeOddsDoubleStarterFragment.INDEX_ORDER_1)
                        doubleStarterFragment?.dataSetChanged()
                    }
                    binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                        oddsForecastFragment?.listOddsForecast = listOddsForecastDetail
                        oddsForecastFragment?.refresh()

                        forecastStarterFragment?.changeSortingOrder(forecastStarterFragment!!.currentIndex, forecastStarterFragment!!.currentOrder)
                        forecastStarterFragment?.dataSetChanged()
                    }
                    binding.tabWidgetPanel.TAB_4_ON -> {
                        starterTceTri?.changeSortingOrder(starterTceTri!!.currentIndex, starterTceTri!!.currentOrder)
                        starterTceTri?.dataSetChanged()
                    }
                    binding.tabWidgetPanel.TAB_5_ON -> {
                        starterQttF4f?.changeSortingOrder(starterQttF4f!!.currentIndex, starterQttF4f!!.currentOrder)
                        starterQttF4f?.dataSetChanged()
                    }
                }

                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Saves and re-matches only the next race, then refreshes the double odds and the second
     * starter list of the double fragment.
     */
    private fun refreshForDoubleSecond(){
        dbWorker.postTask {
            saveNewResultDetailForDoubleSecond()
            matchListDataForDoubleSecond()

            runOnUiThread {
                oddsDoubleFragment?.listOddsDouble = listOddsDoubleDetail
                oddsDoubleFragment?.refresh()

                doubleStarterFragment?.changeSortingOrder(doubleStarterFragment!!.currentIndex2, doubleStarterFragment!!.currentOrder2, doubleStarterFragment!!.sortingList2, doubleStarterFragment!!.listStarter2, ProRaceRealTimeOddsDoubleStarterFragment.INDEX_ORDER_2)
                doubleStarterFragment?.dataSetChanged()

                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Closes any payment dialog that is still showing, then fetches the user's coin balance. The
     * balance is formatted with DecimalFormat "#,###", so "12345" becomes "12,345", and "0" is
     * used when coins is null or empty. The dialog's confirm action shows the loading layer, logs
     * the purchase, and calls loadProPurchase with the refused type.
     */
    private fun displayPurchaseDialog(type: String) {
        if(paymentDialog != null){
            if(paymentDialog!!.isShowing){
                paymentDialog!!.dismiss()
            }
        }

        // complete and error rebuild the table fragments, so the loading layer is dismissed while
        // the dialog is up. A token refresh restarts the whole load with loadTable.
        islandApiManager.getUserInfo(this, "Bearer ${tokenHolder.accessToken}",tokenHolder.appId,
            complete = { initTableFragment() },
            next = { userInfo ->
                val formatter = DecimalFormat("#,###")
                var userCoins = "0"

                if(userInfo.coins != null && userInfo.coins.isNotEmpty()) {
                    userCoins = formatter.format(userInfo.coins.toDouble())
                }

                try {
                    if(paymentDialog != null){
                        if(paymentDialog!!.isShowing){
                            paymentDialog!!.dismiss()
                        }
                    }
                    sendProPurchaseGaLog(GAUrchinKeyString.UserAction.showProPrice)
                    paymentDialog = PaymentDialog(this, userCoins, payCoins, getString(R.string.dialog_pay_msg), {
                        binding.loadingLayer.display()
                        sendProPurchaseGaLog(GAUrchinKeyString.UserAction.purchasePro)
                        loadProPurchase(type)
                    })
                    paymentDialog!!.show()
                }catch (e: Exception){}
            },
            error = { initTableFragment() },
            refreshTokenSuccess = { loadTable() },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Buys the given odds type for the current race. On completion it plays the coin sound, closes
     * the dialog, and calls loadTable so the now-paid odds are requested again.
     */
    private fun loadProPurchase(type: String){
        proApiManager.getProPurchase(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, type,
            listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
            listResultHead[currentRace].racedate,
            complete = {
                if(paymentDialog != null){
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    paymentDialog!!.dismiss()
                }
                loadTable()
            },
            next = {},
            error = { initTableFragment() },
            refreshTokenSuccess = { loadProPurchase(type) },
            refreshTokenError = { forceLogout() }
        )
    }

    /**
     * Saves the double filters, plus the live sort state of the TAB_CENTER_ON, double and forecast
     * starter fragments. A fragment that was never created is saved with the defaults 1 and 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("doubleOddsUpPercentage", doubleOddsUpPercentage)
        outState.putInt("doubleOddsDownPercentage", doubleOddsDownPercentage)

        outState.putInt("starterCurrentIndex", starterFragment?.currentIndex ?: 1)
        outState.putInt("starterCurrentOrder", starterFragment?.currentOrder ?: 0)

        outState.putInt("doubleStarterCurrentIndex1", doubleStarterFragment?.currentIndex ?: 1)
        outState.putInt("doubleStarterCurrentOrder1", doubleStarterFragment?.currentOrder ?: 0)
        outState.putInt("doubleStarterCurrentIndex2", doubleStarterFragment?.currentIndex2 ?: 1)
        outState.putInt("doubleStarterCurrentOrder2", doubleStarterFragment?.currentOrder2 ?: 0)

        outState.putInt("forecastStarterCurrentIndex", forecastStarterFragment?.currentIndex ?: 1)
        outState.putInt("forecastStarterCurrentOrder", forecastStarterFragment?.currentOrder ?: 0)
    }

    /**
     * Reads the same keys as restoreSavedInstanceState, but does not update the panel labels.
     * Restored sort values reach only starter fragments created after this point.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        doubleOddsUpPercentage = savedInstanceState.getInt("doubleOddsUpPercentage")
        doubleOddsDownPercentage = savedInstanceState.getInt("doubleOddsDownPercentage")

        starterCurrentIndex = savedInstanceState.getInt("starterCurrentIndex", 1)
        starterCurrentOrder = savedInstanceState.getInt("starterCurrentOrder", 0)

        doubleStarterCurrentIndex1 = savedInstanceState.getInt("doubleStarterCurrentIndex1", 1)
        doubleStarterCurrentOrder1 = savedInstanceState.getInt("doubleStarterCurrentOrder1", 0)
        doubleStarterCurrentIndex2 = savedInstanceState.getInt("doubleStarterCurrentIndex2", 1)
        doubleStarterCurrentOrder2 = savedInstanceState.getInt("doubleStarterCurrentOrder2", 0)

        forecastStarterCurrentIndex = savedInstanceState.getInt("forecastStarterCurrentIndex", 1)
        forecastStarterCurrentOrder = savedInstanceState.getInt("forecastStarterCurrentOrder", 0)
    }

    /**
     * Called from onCreate once the binding exists. A filter missing from the bundle reads as 0,
     * the unfiltered state. For a non-zero filter, indexOf finds its label: 20 gives index 2 and
     * the third label. The matching button is marked active.
     */
    private fun restoreSavedInstanceState(savedInstanceState: Bundle?)
    {
        if (savedInstanceState != null) {
            doubleOddsUpPercentage = savedInstanceState.getInt("doubleOddsUpPercentage")
            doubleOddsDownPercentage = savedInstanceState.getInt("doubleOddsDownPercentage")

            starterCurrentIndex = savedInstanceState.getInt("starterCurrentIndex", 1)
            starterCurrentOrder = savedInstanceState.getInt("starterCurrentOrder", 0)

            doubleStarterCurrentIndex1 = savedInstanceState.getInt("doubleStarterCurrentIndex1", 1)
            doubleStarterCurrentOrder1 = savedInstanceState.getInt("doubleStarterCurrentOrder1", 0)
            doubleStarterCurrentIndex2 = savedInstanceState.getInt("doubleStarterCurrentIndex2", 1)
            doubleStarterCurrentOrder2 = savedInstanceState.getInt("doubleStarterCurrentOrder2", 0)

            forecastStarterCurrentIndex = savedInstanceState.getInt("forecastStarterCurrentIndex", 1)
            forecastStarterCurrentOrder = savedInstanceState.getInt("forecastStarterCurrentOrder", 0)
        }
        if(doubleOddsUpPercentage != 0){
            binding.doubleOddsPanel.binding.txtUp.text = doubleOddsUpLabelArray[doubleOddsUpDownValueArray.indexOf(doubleOddsUpPercentage)]
            binding.doubleOddsPanel.setBtnStatus(binding.doubleOddsPanel.BTN_UP, true)
        }

        if(doubleOddsDownPercentage != 0){
            binding.doubleOddsPanel.binding.txtDown.text = doubleOddsDownLabelArray[doubleOddsUpDownValueArray.indexOf(doubleOddsDownPercentage)]
            binding.doubleOddsPanel.setBtnStatus(binding.doubleOddsPanel.BTN_DOWN, true)
        }
    }

    /**
     * Resets the live fragments to column 1, order 0, so the next initStarterFragment re-sorts
     * them that way. The TAB_4_ON and TAB_5_ON starters are not reset here.
     */
    private fun resetStarterSorting()
    {
        if (starterFragment != null){
            starterFragment!!.currentIndex = 1
            starterFragment!!.currentOrder = 0
        }

        if (doubleStarterFragment != null){
            doubleStarterFragment!!.currentIndex = 1
            doubleStarterFragment!!.currentOrder = 0
            doubleStarterFragment!!.currentIndex2 = 1
            doubleStarterFragment!!.currentOrder2 = 0
        }

        if (forecastStarterFragment != null){
            forecastStarterFragment!!.currentIndex = 1
            forecastStarterFragment!!.currentOrder = 0
        }
    }

    /**
     * Picks the GA action for the current tab and looks up its GA and Urchin pair with !!, which
     * throws if the key is missing. It then replaces the race-number placeholders with the current
     * race's raceno before logging both.
     */
    private fun sendGaLogByOnClick() {
        var url = GAUrchinKeyString.UserAction.finishLoadingLeft
        when(binding.tabWidgetPanel.currentTab){
            binding.tabWidgetPanel.TAB_CENTER_ON -> url = GAUrchinKeyString.UserAction.finishLoadingLeft
            binding.tabWidgetPanel.TAB_LEFT_ON -> url = GAUrchinKeyString.UserAction.finishLoadingCenter
            binding.tabWidgetPanel.TAB_RIGHT_ON -> url = GAUrchinKeyString.UserAction.finishLoadingRight
            binding.tabWidgetPanel.TAB_4_ON -> url = GAUrchinKeyString.UserAction.finishLoading4
            binding.tabWidgetPanel.TAB_5_ON -> url = GAUrchinKeyString.UserAction.finishLoading5
        }

        val gaKey = GAUrchinKeyString.ScreenName.screenName_ProRealTimeOdds + url
        val pair = GAUrchinKeyString.proRealTimeOddsMap[gaKey]!!
        val gaData = GAData(pair.first).apply {
            label = label.replace("<race number>", listResultHead[currentRace].raceno)
        }

        val urchinData = UrchinData(pair.second).apply {
            tag = tag.replace("[race_number]", listResultHead[currentRace].raceno)
            title = title.replace("[race_number]", listResultHead[currentRace].raceno)
        }

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    /**
     * Logs a purchase step from proPriceMap under this screen's name. It fills the race number and
     * page-name placeholders in the Urchin tag and title.
     */
    private fun sendProPurchaseGaLog(userAction: String){
        val pair = GAUrchinKeyString.proPriceMap[userAction]!!
        val gaData = GAData(pair.first).apply {
            screenName = GAUrchinKeyString.ScreenName.screenName_ProRealTimeOdds
            label = label.replace("<race number>", listResultHead[currentRace].raceno)
        }
        val urchinData = UrchinData(pair.second).apply {
            tag = tag.replace("[race_number]", listResultHead[currentRace].raceno).replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_REAL_TIME_ODDS)
            title = title.replace("[race_number]", listResultHead[currentRace].raceno).replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_REAL_TIME_ODDS)
        }

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    /**
     * Reads the platform's status_bar_height dimension, returning 0 when the identifier is not
     * found. Used to turn window coordinates into positions inside the content.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId)
        return result
    }

    /**
     * Drops the fragment and dialog references and empties the lists shared with the fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        oddsQuinellaFragment = null
        oddsQuinellaPlaceFragment = null
        oddsDoubleFragment = null
        oddsForecastFragment = null

        listOddsQuinellaDetail.clear()
        listOddsQuinellaPlaceDetail.clear()
        listOddsDoubleDetail.clear()
        listStarter.clear()
        listStarter2.clear()
        starterFragment = null
        doubleStarterFragment = null
        forecastStarterFragment = null
        paymentDialog = null
    }
}
