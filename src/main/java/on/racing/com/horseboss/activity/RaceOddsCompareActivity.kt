/*
 * Shows a comparison of betting odds for one race at two chosen snapshot times, with a table for
 * each pool type. When the activity resumes it loads the race heads. It then loads the snapshot
 * time list for the current race and the starters, and routes everything through
 * onOddsButtonClick. Each odds pool loader fetches snapshot A and then snapshot B into the shared
 * A/B lists. It then calls initTableFragment, which rebuilds the matching fragment and clears the
 * loading layer when that fragment reports back. indexTimeA and indexTimeB hold the two snapshots,
 * and setSelectedTime keeps A at or above B.
 */
package on.racing.com.horseboss.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityOddscompareBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.OddsQuinellaDouble
import on.racing.com.horseboss.gson.OddsTime
import on.racing.com.horseboss.gson.OddsTop20
import on.racing.com.horseboss.gson.OddsWinPlace
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceOddsDoubleFragment
import on.racing.com.horseboss.ui.fragment.RaceOddsQuinellaFragment
import on.racing.com.horseboss.ui.fragment.RaceOddsTop10Fragment
import on.racing.com.horseboss.ui.fragment.RaceOddsTop20Fragment
import on.racing.com.horseboss.ui.fragment.RaceOddsWinPlaceFragment
import on.racing.com.horseboss.ui.fragment.RaceStarterFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class RaceOddsCompareActivity : RaceTableActivity() {

    private lateinit var binding: ActivityOddscompareBinding

    private var selectedType = 0 // default win

    private var oddsWinPlaceFragment: RaceOddsWinPlaceFragment? = null
    private var oddsQuinellaFragment: RaceOddsQuinellaFragment? = null
    private var oddsDoubleFragment: RaceOddsDoubleFragment? = null
    private var oddsTop20Fragment: RaceOddsTop20Fragment? = null
    private var oddsTop10Fragment: RaceOddsTop10Fragment? = null
    private var starterFragment: RaceStarterFragment? = null

    private var dialogShowing = false

    private var listOddsTime = ArrayList<OddsTime>()

    private var listStarter = ArrayList<Starter>()
    private var listOddsWinPlaceA = ArrayList<OddsWinPlace>()
    private var listOddsWinPlaceB = ArrayList<OddsWinPlace>()
    private var listOddsQdA = ArrayList<OddsQuinellaDouble>()
    private var listOddsQdB = ArrayList<OddsQuinellaDouble>()
    private var listOddsTop20A = ArrayList<OddsTop20>()
    private var listOddsTop20B = ArrayList<OddsTop20>()

    private var indexTimeA = -1
    private var indexTimeB = -1

    private var currentRaceDate = ""

    private var prevID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view binding is inflated and set as content before super.onCreate runs and before
        // any binding-based panel is touched.
        binding = ActivityOddscompareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_ODDS_COMPARE, false)
        super.onCreate(savedInstanceState)

        // The race index from the intent is zero-based and defaults to the first race.
        // loadResultHead later resets it to 0 if it is past the end of the loaded race list.
        currentRace = intent.getIntExtra("currentRace", 0)

        val sectionStringID = R.string.section_name_odds_compare
        initToolbar(getString(sectionStringID))
        // This sets up the toolbar menu panel's buttons for this screen using the panel's own
        // index value.
        binding.toolbarMenuPanel.initButton(this, 5)
    }

    /**
     * This restores the pool type and both snapshot indices. It also writes the saved snapshot
     * labels back into the panel, because checkSelectedTime later finds the indices again by
     * matching those labels against the reloaded time list.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectedType = savedInstanceState.getInt("selectedType", 0)
        indexTimeA = savedInstanceState.getInt("indexTimeA", -1)
        indexTimeB = savedInstanceState.getInt("indexTimeB", -1)
        val timeA = savedInstanceState.getString("timeA", "")
        val timeB = savedInstanceState.getString("timeB", "")
        binding.raceDetailPanel.setTimeA(timeA)
        binding.raceDetailPanel.setTimeB(timeB)
    }

    override fun onResume() {
        super.onResume()

        // This looks up the "start" entry for this screen. The !! throws if the map has no such
        // key.
        val gaUrchin =
            GAUrchinKeyString.oddCompareMap[ScreenName.screenName_OddsCompare + UserAction.start]!!
        GAHandler.gaLogOnlyGA(this, gaUrchin.first)

        // The loading layer is shown here. It stays up until a table fragment's ready callback
        // dismisses it.
        binding.loadingLayer.display()
        loadResultHead()

        // After a pause, the bottom banner for the current pool is reloaded, because
        // onOddsButtonClick only reloads it when the id differs from prevID. The QTT pool has no
        // banner branch here.
        if (isPause) {
            when (selectedType) {
                binding.raceDetailPanel.BTN_WIN -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSWIN)
                binding.raceDetailPanel.BTN_PLACE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSPLA)
                binding.raceDetailPanel.BTN_Q -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSQIN)
                binding.raceDetailPanel.BTN_Q_PLACE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSQPL)
                binding.raceDetailPanel.BTN_T -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSTCE)
                binding.raceDetailPanel.BTN_3T -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSTRI)
                binding.raceDetailPanel.BTN_FOUR -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSF_F)
                binding.raceDetailPanel.BTN_DOUBLE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSDBL)
            }
        }
    }

    /**
     * There is no tab widget on this screen, so the parent hook is left empty.
     */
    override fun initTabWidgetPanel() {

    }

    override fun initRaceDetailPanel() {
        // The panel takes two callbacks. The first handles selecting another race: it clears the
        // odds lists, shows loading, rebuilds the panel, switches race and reloads the time list.
        // The second handles a pool, time or type button: it plays a beep and dispatches the
        // button id.
        binding.raceDetailPanel.init(currentRace, listResultHead, { raceNo: Int ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(raceNo)
            loadTable()
        }, { id ->
            RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SOUND_BEEP)
            onOddsButtonClick(id)
        })
    }

    /**
     * This is the single dispatcher for every panel button. It also re-runs the current pool after
     * data loads (called with selectedType). It first clears all odds lists and resolves the
     * snapshot indices again from the labels shown. Pool ids update selectedType, the button or
     * type display, and the banner. The time and type ids only open their dialogs, so selectedType
     * keeps the last pool.
     */
    private fun onOddsButtonClick(id: Int) {
        // The odds lists are cleared first. A pool loader that cannot run, because a snapshot is
        // unset, therefore renders empty tables instead of old data.
        clearTable()

        // The indices are found again by label, so that a time list refreshed by loadTable still
        // points at the same snapshots.
        checkSelectedTime()

        if (id != binding.raceDetailPanel.BTN_TIME_A && id != binding.raceDetailPanel.BTN_TIME_B && id != binding.raceDetailPanel.BTN_TYPE) {
            binding.loadingLayer.display()
            selectedType = id
            // In portrait the pool buttons light up one at a time. In landscape a single type
            // label shows the pool name instead.
            if (!App.instance.isLandscape()) {
                binding.raceDetailPanel.setBtnOff()
                binding.raceDetailPanel.setBtnOn(id)
            } else {
                binding.raceDetailPanel.binding.txtType?.text =
                    binding.raceDetailPanel.getDisplayName(id)
            }

            // prevID starts at -1, so the first pool click always loads a banner. Repeated clicks
            // on the same pool, including the re-runs after each load, do not reload it.
            if (prevID != id) {
                when (id) {
                    binding.raceDetailPanel.BTN_WIN -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSWIN)
                    binding.raceDetailPanel.BTN_PLACE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSPLA)
                    binding.raceDetailPanel.BTN_Q -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSQIN)
                    binding.raceDetailPanel.BTN_Q_PLACE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSQPL)
                    binding.raceDetailPanel.BTN_T -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSTCE)
                    binding.raceDetailPanel.BTN_3T -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSTRI)
                    binding.raceDetailPanel.BTN_FOUR -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSF_F)
                    binding.raceDetailPanel.BTN_DOUBLE -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_ODDSDBL)
                }
                prevID = id
            }
        }

        // Each remaining branch handles exactly one id and returns. An id that matches nothing
        // falls through and does nothing.
        if (id == binding.raceDetailPanel.BTN_TIME_A) {
            showTimeSelectDialog(id)
            return
        }

        if (id == binding.raceDetailPanel.BTN_TIME_B) {
            showTimeSelectDialog(id)
            return
        }

        if (id == binding.raceDetailPanel.BTN_TYPE) {
            showTypeSelectDialog()
            return
        }

        if (id == binding.raceDetailPanel.BTN_WIN) {
            loadWinOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_PLACE) {
            loadPlaceOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_Q) {
            loadQuinellaOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_Q_PLACE) {
            loadQuinellaPlaceOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_T) {
            loadTrioOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_3T) {
            loadTierceOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_FOUR) {
            loadFirstFourOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_DOUBLE) {
            loadDoubleOdds()
            return
        }

        if (id == binding.raceDetailPanel.BTN_QTT) {
            loadQttOdds()
            return
        }
    }

    /**
     * This lists every snapshot as "date time". Picking one stores it as snapshot A or B,
     * normalises the order, re-runs the current pool, and cancels the dialog, which also triggers
     * the cancel listener.
     */
    private fun showTimeSelectDialog(id: Int) {
        // If a dialog is already open, a second press only turns the pressed button off and does
        // not open another dialog.
        if (dialogShowing) {
            binding.raceDetailPanel.setBtnOff(id)
            return
        }
        binding.raceDetailPanel.setBtnOn(id)
        dialogShowing = true
        val builder = AlertDialog.Builder(this)
        // Cancel runs both when the user dismisses the dialog and when dialog.cancel() runs after
        // a pick. Either way, the labels and the hint are refreshed and the guard is released.
        builder.setOnCancelListener {
            setSelectedTime()
            dialogShowing = false
        }
        // The items follow the order of listOddsTime, so the picked position can be stored
        // directly as an index into it. A blank entry appears as an empty row.
        val list = Array(listOddsTime.size) { "" }
        for (i in list.indices) {
            list[i] = getTimeListItem(i)
        }

        builder.setTitle(App.instance.autoTranslate(getString(R.string.dialog_title_time_select)))
        builder.setItems(list) { dialog, item ->
            if (listOddsTime != null || listOddsTime.size > 0) {
                if (id == binding.raceDetailPanel.BTN_TIME_A) {
                    indexTimeA = item
                } else if (id == binding.raceDetailPanel.BTN_TIME_B) {
                    indexTimeB = item
                }
                // setSelectedTime may swap the two indices. For example, picking A = 1 while B = 4
                // leaves A = 4 and B = 1.
                setSelectedTime()
            }
            // This reloads the current pool with the new snapshot pair. Because it passes
            // selectedType rather than the time button id, it goes down a pool loader path.
            runOnUiThread { onOddsButtonClick(selectedType) }
            dialog.cancel()
        }
        builder.create().show()
    }

    /**
     * This is the landscape-style pool picker. Row position `which` is mapped through sortIndex to
     * the id passed to onOddsButtonClick. For example, row 4 passes id 7.
     */
    private fun showTypeSelectDialog() {
        // Unlike the time dialog, this one sets the guard without checking it first. The guard is
        // released only through the cancel listener.
        dialogShowing = true
        val builder = AlertDialog.Builder(this)
        builder.setOnCancelListener {
            dialogShowing = false
        }

        builder.setTitle(App.instance.autoTranslate(getString(R.string.table_header_pool)))
        builder.setItems(itemArr) { dialog, which ->
            onOddsButtonClick(sortIndex[which])
            dialog.cancel()
        }

        builder.create().show()
    }

    /**
     * This builds the label used both for the dialog rows and for matching labels. It returns ""
     * for -1 or any out-of-range index, and also when the date or time is blank after trimming.
     */
    private fun getTimeListItem(index: Int): String {
        if (index !in listOddsTime.indices) {
            return ""
        }

        val date = listOddsTime[index].date
        val time = listOddsTime[index].time

        if (date.trim().isNotEmpty() && time.trim()
                .isNotEmpty()
        ) {
            return "$date $time"
        }

        return ""
    }

    /**
     * This keeps indexTimeA at or above indexTimeB when both are set, pushes both labels into the
     * panel, and toggles the overlay and hint that ask for a time selection. Unset indices show as
     * "".
     */
    private fun setSelectedTime() {

        // Keep index A not smaller than index B
        if (indexTimeA != -1 && indexTimeB != -1 && indexTimeA < indexTimeB) {
            val tmp = indexTimeA
            indexTimeA = indexTimeB
            indexTimeB = tmp
        }

        binding.raceDetailPanel.setTimeA(getTimeListItem(indexTimeA))
        binding.raceDetailPanel.setTimeB(getTimeListItem(indexTimeB))

        // The overlay and hint stay visible until both snapshots are chosen. The pool loaders also
        // skip network calls in that state.
        if (indexTimeA == -1 || indexTimeB == -1) {
            binding.viewLayer.visibility = View.VISIBLE
            binding.txtSelectTimeHint.visibility = View.VISIBLE
        } else {
            binding.viewLayer.visibility = View.GONE
            binding.txtSelectTimeHint.visibility = View.GONE
        }
    }

    /**
     * This finds each index again by comparing its old label with the labels of the current
     * listOddsTime. The first matching position wins, and -1 means the label is gone. For example,
     * if A showed the label at index 0 and the refreshed list gains one newer entry in front, A
     * becomes 1.
     */
    private fun checkSelectedTime() {

        //Check the old select time
        var prevTimeA: String
        var prevTimeB: String

        // The panel's label is only trusted when its index was set. Otherwise the search below
        // runs against "".
        prevTimeA = if (indexTimeA >= 0) {
            binding.raceDetailPanel.getTimeA()
        } else {
            ""
        }

        prevTimeB = if (indexTimeB >= 0) {
            binding.raceDetailPanel.getTimeB()
        } else {
            ""
        }

        //Get the current index for the correct id
        indexTimeA = -1
        for (i in listOddsTime.indices) {
            if (prevTimeA == getTimeListItem(i)) {
                indexTimeA = i
                break
            }
        }

        indexTimeB = -1
        for (i in listOddsTime.indices) {
            if (prevTimeB == getTimeListItem(i)) {
                indexTimeB = i
                break
            }
        }
    }

    /**
     * This builds the table for selectedType from the current A/B lists. Each pool fragment is
     * newly created and given the list objects held at this moment. Its ready callback sets the
     * title, shows or hides the time header, refreshes the snapshot labels and dismisses the
     * loading layer.
     */
    override fun initTableFragment() {

        // An id with no table header falls to "", and the dispatch below then adds no fragment.
        val txtHeader = when (selectedType) {
            binding.raceDetailPanel.BTN_WIN -> resources.getString(R.string.table_header_win)
            binding.raceDetailPanel.BTN_PLACE -> resources.getString(R.string.table_header_place)
            binding.raceDetailPanel.BTN_Q -> resources.getString(R.string.table_header_q)
            binding.raceDetailPanel.BTN_Q_PLACE -> resources.getString(R.string.table_header_q_place)
            binding.raceDetailPanel.BTN_T -> resources.getString(R.string.table_header_t_top20)
            binding.raceDetailPanel.BTN_3T -> resources.getString(R.string.table_header_3t_top20)
            binding.raceDetailPanel.BTN_FOUR -> resources.getString(R.string.table_header_four_top20)
            binding.raceDetailPanel.BTN_DOUBLE -> resources.getString(R.string.table_header_double)
            binding.raceDetailPanel.BTN_QTT -> resources.getString(R.string.table_header_real_time_qtt)
            else -> ""
        }

        when (selectedType) {
            // Win and Place share one fragment and one pair of lists. Starters are passed in as
            // well.
            binding.raceDetailPanel.BTN_WIN, binding.raceDetailPanel.BTN_PLACE -> {
                oddsWinPlaceFragment = RaceOddsWinPlaceFragment.newInstance(
                    listStarter,
                    listOddsWinPlaceA,
                    listOddsWinPlaceB
                ) {
                    binding.txtOddsTitle.text = txtHeader
                    binding.headerTime.visibility = View.GONE
                    setSelectedTime()
                    binding.loadingLayer.dismiss()
                }
                // commitAllowingStateLoss lets a fragment swap go through even when a network
                // callback arrives after the activity state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentOdds, oddsWinPlaceFragment!!)
                    .commitAllowingStateLoss()

                binding.tableRemark.visibility = View.GONE
                binding.headerTop10.visibility = View.GONE
                binding.fragmentTopTen.visibility = View.GONE
            }

            // Quinella and Quinella Place share the quinella/double lists. They also add a top-ten
            // table in the second container, with its header and remark shown.
            binding.raceDetailPanel.BTN_Q, binding.raceDetailPanel.BTN_Q_PLACE -> {
                oddsQuinellaFragment = RaceOddsQuinellaFragment.newInstance(
                    txtHeader,
                    listOddsQdA,
                    listOddsQdB
                ) {
                    binding.txtOddsTitle.text = txtHeader
                    binding.headerTime.visibility = View.GONE
                    setSelectedTime()
                    binding.loadingLayer.dismiss()
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentOdds, oddsQuinellaFragment!!)
                    .commitAllowingStateLoss()

                oddsTop10Fragment = RaceOddsTop10Fragment.newInstance(
                    txtHeader,
                    listOddsQdA,
                    listOddsQdB
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentTopTen, oddsTop10Fragment!!)
                    .commitAllowingStateLoss()

                binding.tableRemark.visibility = View.VISIBLE
                binding.headerTop10.visibility = View.VISIBLE
                binding.fragmentTopTen.visibility = View.VISIBLE
            }

            // Four pools share the top-20 fragment and the top-20 lists. This is the only branch
            // that shows the time header.
            binding.raceDetailPanel.BTN_T, binding.raceDetailPanel.BTN_3T, binding.raceDetailPanel.BTN_FOUR, binding.raceDetailPanel.BTN_QTT -> {
                oddsTop20Fragment = RaceOddsTop20Fragment.newInstance(
                    listOddsTop20A,
                    listOddsTop20B
                ) {
                    binding.txtOddsTitle.text = txtHeader
                    binding.headerTime.visibility = View.VISIBLE
                    setSelectedTime()
                    binding.loadingLayer.dismiss()
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentOdds, oddsTop20Fragment!!)
                    .commitAllowingStateLoss()

                binding.tableRemark.visibility = View.GONE
                binding.headerTop10.visibility = View.GONE
                binding.fragmentTopTen.visibility = View.GONE
            }

            // Double uses its own fragment for the main table but the same quinella/double lists
            // and top-ten table as the Q pools.
            binding.raceDetailPanel.BTN_DOUBLE -> {
                oddsDoubleFragment = RaceOddsDoubleFragment.newInstance(
                    listOddsQdA,
                    listOddsQdB
                ) {
                    binding.txtOddsTitle.text = txtHeader
                    binding.headerTime.visibility = View.GONE
                    setSelectedTime()
                    binding.loadingLayer.dismiss()
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentOdds, oddsDoubleFragment!!)
                    .commitAllowingStateLoss()

                oddsTop10Fragment = RaceOddsTop10Fragment.newInstance(
                    txtHeader,
                    listOddsQdA,
                    listOddsQdB
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentTopTen, oddsTop10Fragment!!)
                    .commitAllowingStateLoss()

                binding.tableRemark.visibility = View.VISIBLE
                binding.headerTop10.visibility = View.VISIBLE
                binding.fragmentTopTen.visibility = View.VISIBLE
            }
        }

        // The scroll position is reset so that a newly swapped table starts at the top.
        binding.fragmentView.scrollTo(0, 0)
    }

    /**
     * The starter fragment is created and attached once. Later calls give it the current
     * listStarter object and ask it to refresh in place.
     */
    private fun initStarterFragment() {
        if (starterFragment == null) {
            starterFragment = RaceStarterFragment.newInstance(listStarter)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentStarter, starterFragment!!).commitAllowingStateLoss()
        } else {
            // listStarter is reassigned by loadStarter, so the new list object must be handed over
            // here rather than relying on the old reference.
            starterFragment!!.listData = listStarter
            starterFragment!!.refresh()
        }
    }

    override fun loadResultHead() {
        // This first gets the server time, then the race heads. The first callback reads
        // listResultHead, which the list callback assigns. The third callback renders with
        // whatever state is present.
        getServerTime {
            apiManager.getResultHead({
                if (listResultHead.size > 0) {

                    // If the stored race index is out of range for the loaded list, it falls back
                    // to the first race. For example, index 9 with 8 races becomes 0.
                    if (currentRace >= listResultHead.size) {
                        currentRace = 0
                    }

                    // The date of the current race head is used for every later odds, time and
                    // starter request.
                    currentRaceDate = listResultHead[currentRace].racedate

                    binding.loadingLayer.display()

                    initRaceDetailPanel()
                    onRaceSelect(currentRace)
                    loadTable()
                } else {
                    // With no races, the table is still built so that the layout reflects the
                    // current pool. Nothing is fetched.
                    initTableFragment()
                }
            }, { list ->
                listResultHead = list
            }, {
                onOddsButtonClick(selectedType)
                initStarterFragment()
            })
        }
    }

    /**
     * This loads the snapshot list for the current race. The list callback stores it
     * newest-last-reversed, meaning the API order is flipped. It then maps the old labels to the
     * new indices and re-runs the current pool. Both end callbacks go on to load starters.
     */
    override fun loadTable() {
        apiManager.getOddsTime(
            currentRaceDate, listResultHead[currentRace].raceno, {
                loadStarter()
            }, { list ->
                listOddsTime.clear()
                // The loop copies the entries back to front. For example, a response [t1, t2, t3]
                // is stored as [t3, t2, t1].
                for (i in list.size - 1 downTo 0) {
                    listOddsTime.add(list[i])
                }
                checkSelectedTime()
                setSelectedTime()
                onOddsButtonClick(selectedType)
            }, {
                // On this path the time list is emptied, so checkSelectedTime will reset both
                // indices to -1 and the overlay will ask for a selection.
                listOddsTime.clear()
                loadStarter()
            })
    }

    /**
     * Only the odds lists are emptied. The starters and the snapshot list stay, so a pool switch
     * keeps the same snapshots.
     */
    override fun clearTable() {
        listOddsWinPlaceA.clear()
        listOddsWinPlaceB.clear()

        listOddsQdA.clear()
        listOddsQdB.clear()

        listOddsTop20A.clear()
        listOddsTop20B.clear()
    }

    /**
     * This empties the starters and fetches them again. Both end callbacks rebuild the starter
     * table and re-run the current pool, so the odds tables are redrawn with the new starters.
     */
    private fun loadStarter() {
        listStarter.clear()
        apiManager.getStarter(currentRaceDate, listResultHead[currentRace].raceno, {
            initStarterFragment()
            onOddsButtonClick(selectedType)
        }, { list ->
            listStarter = list
        }, {
            initStarterFragment()
            onOddsButtonClick(selectedType)
        })
    }

    /**
     * This runs only when both snapshots are set. It fetches Win odds for snapshot A, and only
     * then for snapshot B, each replacing its list. The table is built once B completes, or as
     * soon as either request takes its third callback.
     */
    private fun loadWinOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getWinOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getWinOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            // The analytics event is sent only when the B request reaches its
                            // first callback, not when the table is built after the chain stops
                            // early.
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsWinPlaceB = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsWinPlaceA = list
                }, {
                    initTableFragment()
                })
        } else {
            // With a snapshot missing, the table is built from the lists that onOddsButtonClick
            // just cleared.
            initTableFragment()
        }
    }

    /**
     * This works the same way as the Win loader, for Place odds, filling the same Win/Place A and
     * B lists.
     */
    private fun loadPlaceOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getPlaceOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getPlaceOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsWinPlaceB = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsWinPlaceA = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * Quinella odds are fetched as A then B into the quinella/double lists. Quinella Place and
     * Double use these lists too.
     */
    private fun loadQuinellaOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getQuinellaOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getQuinellaOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsQdB = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsQdA = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * Quinella Place odds are fetched A then B into the same quinella/double lists that the
     * Quinella pool uses.
     */
    private fun loadQuinellaPlaceOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getQuinellaPlaceOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getQuinellaPlaceOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsQdB = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsQdA = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * Trio odds are fetched A then B into the top-20 lists, which three other pools also use.
     */
    private fun loadTrioOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getTrioOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getTrioOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsTop20B = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsTop20A = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * Tierce odds are fetched A then B into the top-20 lists.
     */
    private fun loadTierceOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getTierceOdds(currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getTierceOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsTop20B = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsTop20A = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * First Four odds are fetched A then B into the top-20 lists.
     */
    private fun loadFirstFourOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getFirstFourOdds(
                currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getFirstFourOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsTop20B = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsTop20A = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * QTT odds are fetched with the compare-specific request, A then B, into the top-20 lists.
     * They are shown by the top-20 fragment.
     */
    private fun loadQttOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getCompareQttOdds(
                currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getCompareQttOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsTop20B = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsTop20A = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * Double odds are fetched A then B into the quinella/double lists. They are shown by the
     * double fragment plus the top-ten table.
     */
    private fun loadDoubleOdds() {
        if (indexTimeA != -1 && indexTimeB != -1) {
            apiManager.getDoubleOdds(
                currentRaceDate,
                listOddsTime[indexTimeA].folder,
                listResultHead[currentRace].raceno, {
                    apiManager.getDoubleOdds(currentRaceDate,
                        listOddsTime[indexTimeB].folder,
                        listResultHead[currentRace].raceno, {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }, { list ->
                            listOddsQdB = list
                        }, {
                            initTableFragment()
                        })
                }, { list ->
                    listOddsQdA = list
                }, {
                    initTableFragment()
                })
        } else {
            initTableFragment()
        }
    }

    /**
     * This picks the finish-loading action for the current pool and builds the analytics and
     * Urchin records from the map entry. It fills the race number placeholders with the one-based
     * race number, so currentRace 2 becomes "3". The !! throws if the map has no entry for the
     * key.
     */
    private fun sendGaLogByOnClick() {
        // An unmatched pool gives an empty action, so the lookup key becomes just the screen name.
        val userAction = when (selectedType) {
            binding.raceDetailPanel.BTN_WIN -> UserAction.oddFinishLoading0
            binding.raceDetailPanel.BTN_PLACE -> UserAction.oddFinishLoading1
            binding.raceDetailPanel.BTN_Q -> UserAction.oddFinishLoading2
            binding.raceDetailPanel.BTN_Q_PLACE -> UserAction.oddFinishLoading3
            binding.raceDetailPanel.BTN_T -> UserAction.oddFinishLoading4
            binding.raceDetailPanel.BTN_3T -> UserAction.oddFinishLoading5
            binding.raceDetailPanel.BTN_FOUR -> UserAction.oddFinishLoading6
            binding.raceDetailPanel.BTN_DOUBLE -> UserAction.oddFinishLoading7
            binding.raceDetailPanel.BTN_QTT -> UserAction.oddFinishLoading8
            else -> ""
        }
        val gaUrchin =
            GAUrchinKeyString.oddCompareMap[ScreenName.screenName_OddsCompare + userAction]!!

        val gaData = GAData(gaUrchin.first)
        val urchinData = UrchinData(gaUrchin.second)
        gaData.label =
            gaData.label.replace("<race number>", (currentRace + 1).toString())
        urchinData.tag =
            urchinData.tag.replace("[race_number]", (currentRace + 1).toString())
        urchinData.title =
            urchinData.title.replace("[race_number]", (currentRace + 1).toString())
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    companion object {

        /**
         * These are the pool names offered by the type dialog, in row order. They are passed
         * through the app's translation and evaluated once, when the companion object is first
         * used.
         */
        val itemArr: Array<String> = arrayOf(
            App.instance.autoTranslate("獨贏"),
            App.instance.autoTranslate("位置"),
            App.instance.autoTranslate("連贏"),
            App.instance.autoTranslate("位置Q"),
            App.instance.autoTranslate("孖寶"),
            App.instance.autoTranslate("單T"),
            App.instance.autoTranslate("三重彩"),
            App.instance.autoTranslate("四連環"),
            App.instance.autoTranslate("四重彩")
        )

        // Odds type id for each entry of itemArr
        val sortIndex = arrayOf(0, 1, 2, 3, 7, 4, 5, 6, 11)
    }

    /**
     * This saves the pool type, both snapshot indices and the labels the panel shows.
     * onRestoreInstanceState reads them back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedType", selectedType)
        outState.putInt("indexTimeA", indexTimeA)
        outState.putInt("indexTimeB", indexTimeB)
        outState.putString("timeA", binding.raceDetailPanel.getTimeA())
        outState.putString("timeB", binding.raceDetailPanel.getTimeB())
    }
}
