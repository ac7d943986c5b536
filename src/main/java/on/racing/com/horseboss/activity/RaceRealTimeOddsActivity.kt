/*
 * Shows live odds for one race of a race day in five tabs, each with its own group of odds tables
 * and a starter list. Each resume or reload first fetches the server time and the race list.
 * loadTable then starts a chain of API calls chosen by the current tab: the odds calls fill the
 * activity's lists, and the chain ends in a starter fetch, after which the starter and odds
 * fragments are built from those lists. The lists are state shared between the API callbacks and
 * the fragment builders, and clearTable empties them before every reload or race switch. Starter
 * fragments are created once per tab and then refreshed, while odds fragments are recreated on
 * every build.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityRealtimeOddsBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.gson.realTimeOdds.F4fDetail
import on.racing.com.horseboss.gson.realTimeOdds.OddsDoubleContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.OddsForecastContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.OddsQuinellaContentDetail
import on.racing.com.horseboss.gson.realTimeOdds.QttDetail
import on.racing.com.horseboss.gson.realTimeOdds.TceDetail
import on.racing.com.horseboss.gson.realTimeOdds.TriDetail
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceRealTimeOddsDoubleFragment
import on.racing.com.horseboss.ui.fragment.RaceRealTimeOddsDoubleStarterFragment
import on.racing.com.horseboss.ui.fragment.RaceRealTimeOddsForecastFragment
import on.racing.com.horseboss.ui.fragment.RaceRealTimeOddsQuinellaFragment
import on.racing.com.horseboss.ui.fragment.RaceStarterFragment
import on.racing.com.horseboss.ui.fragment.RaceTable2by2Fragment
import on.racing.com.horseboss.utilities.RealTimeOddsUtil

class RaceRealTimeOddsActivity : RaceTableActivity() {
    private lateinit var binding: ActivityRealtimeOddsBinding

    /**
     * Replaced by a new instance every time initTableFragment runs for their tab; the fields only
     * carry the instance into the replace transactions.
     */
    private var oddsQuinellaFragmentRace: RaceRealTimeOddsQuinellaFragment? = null
    private var oddsQuinellaPlaceFragmentRace: RaceRealTimeOddsQuinellaFragment? = null
    private var oddsDoubleFragment: RaceRealTimeOddsDoubleFragment? = null
    private var oddsForecastFragment: RaceRealTimeOddsForecastFragment? = null

    /**
     * One starter fragment per tab: TAB_CENTER uses starterFragment, TAB_4 starterTceTri, TAB_5
     * starterQttF4f, TAB_RIGHT forecastStarterFragment and TAB_LEFT doubleStarterStarterFragment.
     * Each is created on its first build and afterwards reused by refreshing its data.
     */
    private var starterFragment: RaceStarterFragment? = null
    private var starterQttF4f: RaceStarterFragment? = null
    private var starterTceTri: RaceStarterFragment? = null
    private var forecastStarterFragment: RaceStarterFragment? = null
    private var doubleStarterStarterFragment: RaceRealTimeOddsDoubleStarterFragment? = null

    /**
     * Odds lists for the selected race, read when initTableFragment builds the fragments; the API
     * callbacks replace them with new list objects rather than filling them.
     */
    private var listQinOdds: ArrayList<OddsQuinellaContentDetail> = ArrayList()
    private var listQinPlaOdds: ArrayList<OddsQuinellaContentDetail> = ArrayList()
    private var listDoubleOdds: ArrayList<OddsDoubleContentDetail> = ArrayList()
    private var listForecastOdds: ArrayList<OddsForecastContentDetail> = ArrayList()
    /**
     * listStarter holds the starters of the selected race; listStarter2 is filled only on the
     * double tab, with the starters of the following race.
     */
    private var listStarter: ArrayList<Starter> = ArrayList()
    private var listStarter2: ArrayList<Starter> = ArrayList()

    /**
     * Race date of the selected race as of the last loadResultHead; every starter request uses it
     * instead of reading listResultHead, including the request for the following race.
     */
    private var currentRaceDate: String = ""

    /**
     * Unlike the lists above, these four are filled in place with clear and addAll, so the list
     * objects stay the same.
     */
    private var listOddsTce: MutableList<TceDetail> = ArrayList()
    private var listOddsTri: MutableList<TriDetail> = ArrayList()
    private var listOddsQtt: MutableList<QttDetail> = ArrayList()
    private var listOddsF4f: MutableList<F4fDetail> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and attached, and the remark dialog set, before super.onCreate
        // runs. currentRace is read from the intent only afterwards and defaults to index 0 when
        // the extra is absent.
        binding = ActivityRealtimeOddsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRemarkDialog(this, RemarkDialog.fileName.HTML_REAL_TIME_ODDS, false)
        super.onCreate(savedInstanceState)

        currentRace = intent.getIntExtra("currentRace", 0)

        val titleName = getString(R.string.section_name_real_time_odds)
        initToolbar(titleName)
        binding.toolbarMenuPanel.initButton(this, 4)
    }

    override fun onResume() {
        super.onResume()

        // The start event is logged on every resume, not just on first creation; the !! throws if
        // the map has no entry for this key.
        val logMap = GAUrchinKeyString.realTimeOddsMap[GAUrchinKeyString.ScreenName.screenName_RealTimeOdds + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this@RaceRealTimeOddsActivity, logMap.first)

        // Every resume refetches from server time onward, and the loading layer stays up until a
        // built odds fragment dismisses it.
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        // Runs when a race is picked in the panel: it empties all lists, re-initializes the panel
        // itself, selects the race through the base class and restarts the current tab's chain. It
        // does not refetch the server time or the race list.
        binding.raceDetailPanel.init(currentRace, listResultHead) { selectedIndex ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(selectedIndex)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // Five of the six panel callbacks share this full reload: empty the lists, show loading
        // and restart from loadResultHead.
        val reloadCallback = {
            clearTable()
            binding.loadingLayer.display()
            loadResultHead()
        }

        // Hands over to the login screen, passing the pro screen's class name as next_activity
        // along with the current race index. SINGLE_TOP reuses a login activity already at the top
        // of the task, and finish removes this screen from the back stack.
        val onSwitchToProCallback = {
            val intent = Intent(this@RaceRealTimeOddsActivity, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRealTimeOddsActivity")
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            finish()
        }

        // The argument position decides which tab or button gets which callback; only the fourth
        // one leaves this screen.
        binding.tabWidgetPanel.init(reloadCallback, reloadCallback, reloadCallback, onSwitchToProCallback, reloadCallback, reloadCallback)
    }

    /**
     * Hides all five sections so that initTableFragment can then show only the section for the
     * current tab.
     */
    private fun resetFragmentVisible() {
        binding.sectionQinQpl.visibility = View.GONE
        binding.sectionDouble.visibility = View.GONE
        binding.sectionForecast.visibility = View.GONE
        binding.sectionQttF4f.visibility = View.GONE
        binding.sectionTseTri.visibility = View.GONE
    }

    /**
     * Builds the odds fragments for the current tab from the lists as they are now. It runs at the
     * end of a load chain or directly when loading fails. Each fragment gets a callback that
     * dismisses the loading layer, so the first fragment to call it ends the loading state. If the
     * current tab matches no branch, all sections stay hidden and no fragment is created.
     */
    override fun initTableFragment() {
        resetFragmentVisible()

        val currentTab = binding.tabWidgetPanel.currentTab
        when (currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON -> {
                binding.sectionQinQpl.visibility = View.VISIBLE
                // The QIN and QPL tables use the same fragment class and differ only in the list
                // passed in.
                oddsQuinellaFragmentRace = RaceRealTimeOddsQuinellaFragment.newInstance(listQinOdds) {
                    binding.loadingLayer.dismiss()
                }
                oddsQuinellaPlaceFragmentRace = RaceRealTimeOddsQuinellaFragment.newInstance(listQinPlaOdds) {
                    binding.loadingLayer.dismiss()
                }

                // commitAllowingStateLoss lets the replace go through when it runs from an API
                // callback after the activity state was saved, where a plain commit would throw.
                // The cost is that such a change can be lost on restore.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentQinOdd, oddsQuinellaFragmentRace!!)
                    .commitAllowingStateLoss()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentQinPlaOdd, oddsQuinellaPlaceFragmentRace!!)
                    .commitAllowingStateLoss()
            }

            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                binding.sectionDouble.visibility = View.VISIBLE
                // Unlike the other odds fragments, the double fragment also receives the outer
                // scroll view.
                oddsDoubleFragment = RaceRealTimeOddsDoubleFragment.newInstance(listDoubleOdds, binding.mainScrollView) {
                    binding.loadingLayer.dismiss()
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentDoubleOdd, oddsDoubleFragment!!)
                    .commitAllowingStateLoss()
            }

            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.sectionForecast.visibility = View.VISIBLE
                oddsForecastFragment = RaceRealTimeOddsForecastFragment.newInstance(listForecastOdds) {
                    binding.loadingLayer.dismiss()
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentForecastOdd, oddsForecastFragment!!)
                    .commitAllowingStateLoss()
            }

            binding.tabWidgetPanel.TAB_4_ON -> {
                binding.sectionTseTri.visibility = View.VISIBLE

                // RealTimeOddsUtil turns the TRI and TCE detail lists into table data before the
                // fragments are created; TAB_5 below does the same with QTT and F4F.
                val fragmentTri = RaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createTriTableData(this, listOddsTri)) {
                    binding.loadingLayer.dismiss()
                }
                val fragmentTce = RaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createTceTableData(this, listOddsTce)) {
                    binding.loadingLayer.dismiss()
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentTri, fragmentTri)
                    .commitAllowingStateLoss()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentTce, fragmentTce)
                    .commitAllowingStateLoss()
            }

            binding.tabWidgetPanel.TAB_5_ON -> {
                binding.sectionQttF4f.visibility = View.VISIBLE

                val fragmentQtt = RaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createQttTableData(this, listOddsQtt)) {
                    binding.loadingLayer.dismiss()
                }
                val fragmentF4f = RaceTable2by2Fragment.newInstance(RealTimeOddsUtil.createF4fTableData(this, listOddsF4f)) {
                    binding.loadingLayer.dismiss()
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentQtt, fragmentQtt)
                    .commitAllowingStateLoss()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentF4f, fragmentF4f)
                    .commitAllowingStateLoss()
            }
        }

        // Each rebuild returns the page to the top.
        binding.mainScrollView.scrollTo(0, 0)
    }

    /**
     * Starting point of every full load: server time, then the race list, then the current tab's
     * chain. A failure at any step still builds the starter and odds fragments from the lists as
     * they are, so the loading layer can be dismissed.
     */
    override fun loadResultHead() {
        getServerTimeWithError(
            {
                // The first callback reads listResultHead as assigned by the list callback below
                // it; the third handles a failed request.
                apiManager.getResultHead(
                    {
                        if (listResultHead.size > 0) {
                            // Keep the selected race within the loaded list
                            if (currentRace >= listResultHead.size) {
                                // For example, with 8 races loaded and currentRace 10 from the
                                // intent, the index falls back to 0, the first race.
                                currentRace = 0
                            }
                            // The date is set only here, so picking another race in the detail
                            // panel does not change it.
                            currentRaceDate = listResultHead[currentRace].racedate

                            binding.loadingLayer.display()
                            initRaceDetailPanel()
                            onRaceSelect(currentRace)
                            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                            loadTable()
                        } else {
                            // With no races loaded, the fragments are built from the current lists
                            // and no odds or starter request is made.
                            initStarterFragment()
                            initTableFragment()
                        }
                    },
                    { list ->
                        listResultHead = list
                    },
                    {
                        initStarterFragment()
                        initTableFragment()
                    }
                )
            },
            {
                initStarterFragment()
                initTableFragment()
            }
        )
    }

    /**
     * Chains per tab: CENTER fetches QIN then QPL, LEFT double, RIGHT forecast, TAB_4 TCE then
     * TRI, TAB_5 QTT then F4F; every chain ends in loadStarter. It needs a non-empty
     * listResultHead with currentRace in range, which loadResultHead checks before calling it.
     */
    override fun loadTable() {
        val currentTab = binding.tabWidgetPanel.currentTab
        when (currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON -> loadQinOdds()
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadDoubleOdds()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadForecastOdds()
            binding.tabWidgetPanel.TAB_4_ON -> loadOddsTce()
            binding.tabWidgetPanel.TAB_5_ON -> loadOddsQtt()
        }
    }

    private fun loadQinOdds() {
        // A failed QIN request still moves on to QPL, so one failed call leaves its list as it was
        // before the call without stopping the page build. The list callback keeps only the first
        // content block's detail, and an empty content list gives an empty list.
        apiManager.getQinOddsForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadQinPlaOdds()
            },
            { odds ->
                listQinOdds = odds.content.firstOrNull()?.detail ?: ArrayList()
            },
            {
                loadQinPlaOdds()
            }
        )
    }

    private fun loadQinPlaOdds() {
        apiManager.getQPlOddsForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadStarter()
            },
            { odds ->
                listQinPlaOdds = odds.content.firstOrNull()?.detail ?: ArrayList()
            },
            {
                loadStarter()
            }
        )
    }

    private fun loadDoubleOdds() {
        apiManager.getDblOddsForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadStarter()
            },
            { odds ->
                listDoubleOdds = odds.content.firstOrNull()?.detail ?: ArrayList()
            },
            {
                loadStarter()
            }
        )
    }

    private fun loadForecastOdds() {
        apiManager.getForecastOddsForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadStarter()
            },
            { odds ->
                listForecastOdds = odds.content.firstOrNull()?.detail ?: ArrayList()
            },
            {
                loadStarter()
            }
        )
    }

    /**
     * On success the chain goes on to TRI. A failed TCE request skips TRI and goes straight to
     * loadStarter, so listOddsTri keeps whatever it held before.
     */
    private fun loadOddsTce() {
        apiManager.getTceForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadOddsTri()
            },
            { result ->
                listOddsTce.clear()
                // Every content block is flattened into the list, while the QIN, QPL, double and
                // forecast loaders keep only the first block's detail. clearTable also empties
                // these four lists.
                for (item in result.content)
                    listOddsTce.addAll(item.detail)
            },
            {
                loadStarter()
            }
        )
    }

    private fun loadOddsTri() {
        apiManager.getTriOddsForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadStarter()
            },
            { result ->
                listOddsTri.clear()
                for (item in result.content)
                    listOddsTri.addAll(item.detail)
            },
            {
                loadStarter()
            }
        )
    }

    /**
     * Same two-step chain as TCE and TRI: success goes on to F4F, while a failed QTT request skips
     * F4F, leaving listOddsF4f with its previous contents.
     */
    private fun loadOddsQtt() {
        apiManager.getQttForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadOddsF4f()
            },
            { result ->
                listOddsQtt.clear()
                for (item in result.content)
                    listOddsQtt.addAll(item.detail)
            },
            {
                loadStarter()
            }
        )
    }

    private fun loadOddsF4f() {
        apiManager.getF4fForRealTimeOdds(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                loadStarter()
            },
            { result ->
                listOddsF4f.clear()
                for (item in result.content)
                    listOddsF4f.addAll(item.detail)
            },
            {
                loadStarter()
            }
        )
    }

    /**
     * Common end of every odds chain. Both starter lists are emptied first, so a failed starter
     * request shows an empty list rather than the previous race's starters. TAB_4 and TAB_5 reuse
     * the QIN tab's single-race starter load.
     */
    private fun loadStarter() {
        listStarter.clear()
        listStarter2.clear()

        val currentTab = binding.tabWidgetPanel.currentTab
        when (currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON -> loadQinQplStarter()
            binding.tabWidgetPanel.TAB_4_ON -> loadQinQplStarter()
            binding.tabWidgetPanel.TAB_5_ON -> loadQinQplStarter()
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadDoubleStarter()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadForecastStarter()
        }
    }

    /**
     * On success the tab's analytics event is sent before the fragments are built; on failure the
     * fragments are built without it.
     */
    private fun loadQinQplStarter() {
        apiManager.getStarter(
            currentRaceDate,
            listResultHead[currentRace].raceno,
            {
                sendGaLogByOnClick()

                initStarterFragment()
                initTableFragment()
            },
            { starters ->
                listStarter = starters
            },
            {
                initStarterFragment()
                initTableFragment()
            }
        )
    }


    /**
     * Double odds span the selected race and the one after it, so starters are needed for both
     * races.
     */
    private fun loadDoubleStarter() {
        // Example: with 10 races and currentRace 9, 9 + 1 >= 10, so there is no following race.
        // The fragments are built from the emptied starter lists, the second starter panel and its
        // header are hidden, and no starter request or analytics event is sent.
        if (currentRace + 1 >= listResultHead.size) {
            initStarterFragment()
            initTableFragment()

            binding.fragmentDoubleStarter.visibility = View.GONE
            binding.headerDoubleStarter.visibility = View.GONE
            return
        } else {
            // Made visible again because an earlier visit to the last race may have hidden them.
            binding.fragmentDoubleStarter.visibility = View.VISIBLE
            binding.headerDoubleStarter.visibility = View.VISIBLE
        }

        // A failed request for the first race still goes on to the second one.
        apiManager.getStarter(
            currentRaceDate,
            listResultHead[currentRace].raceno,
            {
                loadDoubleStarter2()
            },
            { starters ->
                listStarter = starters
            },
            {
                loadDoubleStarter2()
            }
        )
    }

    /**
     * currentRace + 1 is in range because loadDoubleStarter returns early otherwise; the following
     * race is requested with the same currentRaceDate.
     */
    private fun loadDoubleStarter2() {
        apiManager.getStarter(
            currentRaceDate,
            listResultHead[currentRace + 1].raceno,
            {
                sendGaLogByOnClick()

                initStarterFragment()
                initTableFragment()
            },
            { starters ->
                listStarter2 = starters
            },
            {
                initStarterFragment()
                initTableFragment()
            }
        )
    }

    private fun loadForecastStarter() {
        apiManager.getStarter(
            currentRaceDate,
            listResultHead[currentRace].raceno,
            {
                sendGaLogByOnClick()

                initStarterFragment()
                initTableFragment()
            },
            { starters ->
                listStarter = starters
            },
            {
                initStarterFragment()
                initTableFragment()
            }
        )
    }

    /**
     * Each tab's starter fragment has its own field and container, so each is created at most once
     * per activity instance.
     */
    private fun initStarterFragment() {
        val currentTab = binding.tabWidgetPanel.currentTab
        when (currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON -> initQinQplStarterFragment()
            binding.tabWidgetPanel.TAB_LEFT_ON -> initDoubleStarterFragment()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> initForecastStarterFragment()
            binding.tabWidgetPanel.TAB_4_ON -> initTceTriStarterFragment()
            binding.tabWidgetPanel.TAB_5_ON -> initQttF4fStarterFragment()
        }
    }

    /**
     * The first call creates the fragment from the current listStarter and commits it. Later calls
     * reuse the fragment and assign the list before refresh, because the starter callbacks may
     * have replaced listStarter with a different object than the one passed to newInstance.
     */
    private fun initTceTriStarterFragment(){
        if(starterTceTri == null){
            starterTceTri = RaceStarterFragment.newInstance(listStarter, true).apply {
                // isFavorLongBg is a string flag, set to "true" for all four single-race starter
                // fragments.
                isFavorLongBg = "true"
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentTceTriStarter, starterTceTri!!)
                .commitAllowingStateLoss()
        }else{
            starterTceTri?.listData = listStarter
            starterTceTri?.refresh()
        }
    }

    private fun initQttF4fStarterFragment(){
        if(starterQttF4f == null){
            starterQttF4f = RaceStarterFragment.newInstance(listStarter, true).apply {
                isFavorLongBg = "true"
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentQttF4fStarter, starterQttF4f!!)
                .commitAllowingStateLoss()
        }else {
            starterQttF4f?.listData = listStarter
            starterQttF4f?.refresh()
        }
    }

    private fun initQinQplStarterFragment(){
        if(starterFragment == null){
            starterFragment = RaceStarterFragment.newInstance(listStarter, true).apply {
                isFavorLongBg = "true"
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentStarter, starterFragment!!)
                .commitAllowingStateLoss()
        }else{
            starterFragment?.listData = listStarter
            starterFragment?.refresh()
        }
    }

    /**
     * Takes both races' starters; listStarter2 stays empty when the selected race is the last one
     * of the day.
     */
    private fun initDoubleStarterFragment(){
        if(doubleStarterStarterFragment == null){
            doubleStarterStarterFragment = RaceRealTimeOddsDoubleStarterFragment.newInstance(listStarter, listStarter2)

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentDoubleStarter, doubleStarterStarterFragment!!)
                .commitAllowingStateLoss()
        }else{
            doubleStarterStarterFragment?.listStarter = listStarter
            doubleStarterStarterFragment?.listStarter2 = listStarter2
            doubleStarterStarterFragment?.refresh()
        }
    }

    private fun initForecastStarterFragment(){
        if(forecastStarterFragment == null){
            forecastStarterFragment = RaceStarterFragment.newInstance(listStarter, true).apply {
                isFavorLongBg = "true"
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentForecastStarter, forecastStarterFragment!!)
                .commitAllowingStateLoss()
        }else{
            forecastStarterFragment?.listData = listStarter
            forecastStarterFragment?.refresh()
        }
    }

    /**
     * Empties every odds and starter list in place; the fragments show the result only when they
     * are rebuilt at the end of the next load chain.
     */
    override fun clearTable() {
        listQinOdds.clear()
        listQinPlaOdds.clear()
        listDoubleOdds.clear()
        listForecastOdds.clear()
        listStarter.clear()
        listStarter2.clear()
        listOddsTce.clear()
        listOddsTri.clear()
        listOddsQtt.clear()
        listOddsF4f.clear()
    }

    /**
     * Maps the current tab to a finished-loading action, looks up its GA and Urchin templates and
     * fills in the race number. An unmatched tab keeps the finishLoadingLeft default, and the !!
     * throws if the map has no entry for the key.
     */
    private fun sendGaLogByOnClick() {
        var userAction = GAUrchinKeyString.UserAction.finishLoadingLeft
        val currentTab = binding.tabWidgetPanel.currentTab
        when (currentTab) {
            binding.tabWidgetPanel.TAB_CENTER_ON -> userAction = GAUrchinKeyString.UserAction.finishLoadingLeft
            binding.tabWidgetPanel.TAB_LEFT_ON -> userAction = GAUrchinKeyString.UserAction.finishLoadingCenter
            binding.tabWidgetPanel.TAB_RIGHT_ON -> userAction = GAUrchinKeyString.UserAction.finishLoadingRight
            binding.tabWidgetPanel.TAB_4_ON -> userAction = GAUrchinKeyString.UserAction.finishLoading4
            binding.tabWidgetPanel.TAB_5_ON -> userAction = GAUrchinKeyString.UserAction.finishLoading5
        }

        val logMap = GAUrchinKeyString.realTimeOddsMap[GAUrchinKeyString.ScreenName.screenName_RealTimeOdds + userAction]!!
        val gaData = GAData(logMap.first)
        val urchinData = UrchinData(logMap.second)

        val raceNumber = listResultHead[currentRace].raceno
        // The two trackers use different placeholders: with raceno "5", the "<race number>" in the
        // GA label and the "[race_number]" in the Urchin tag and title all become "5".
        gaData.label = gaData.label.replace("<race number>", raceNumber)
        urchinData.tag = urchinData.tag.replace("[race_number]", raceNumber)
        urchinData.title = urchinData.title.replace("[race_number]", raceNumber)

        GAHandler.gaLogAndUrchin(this@RaceRealTimeOddsActivity, gaData, urchinData)
    }
}
