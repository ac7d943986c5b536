/*
 * Shows jock and stab result tables for a race date, switched by a two-tab panel. On every resume
 * it shows the loading layer and fetches result heads. When heads arrive, it fills the race detail
 * panel and, through loadTable, fetches the list for the current tab by race date.
 * initTableFragment then shows the matching fragment, which dismisses the loading layer. Failures
 * and empty heads still reach initTableFragment, so an empty table appears instead of an endless
 * spinner. currentSection only picks the remark dialog file and survives recreation through the
 * Bundle.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.ActivityJockResultBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.JockResult
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.StabResult
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceJockResultFragment
import on.racing.com.horseboss.ui.fragment.RaceStabResultFragment

class RaceJockStabResultActivity : RaceTableActivity() {

    private lateinit var binding : ActivityJockResultBinding
    /**
     * Each fragment is created the first time its tab is shown by initTableFragment. Later calls
     * reuse it, assigning listData and calling refresh.
     */
    private var jockResultFragment: RaceJockResultFragment? = null
    private var stabResultFragment: RaceStabResultFragment? = null

    /**
     * The onPrepare callbacks replace these lists and clearTable empties them. Fragments receive
     * whichever list reference is current when initTableFragment runs.
     */
    private var listJockResult = arrayListOf<JockResult>()
    private var listStabResult = arrayListOf<StabResult>()

    private val TYPE_JOCK = 0
    private val TYPE_STAB = 1

    /**
     * Tab selection decides which table loads, not this field; it only chooses the remark dialog
     * file and is saved in onSaveInstanceState.
     */
    private var currentSection = TYPE_JOCK

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityJockResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        savedInstanceState?.let {
            // A missing key falls back to TYPE_JOCK.
            currentSection = it.getInt("currentSection", TYPE_JOCK)
        }

        // The dialog is set from the restored section before super.onCreate. Any value other than
        // TYPE_JOCK or TYPE_STAB sets no dialog.
        when (currentSection) {
            TYPE_JOCK -> {
                setRemarkDialog(this, RemarkDialog.fileName.HTML_RESULT_JOCK, true)
            }
            TYPE_STAB -> {
                setRemarkDialog(this, RemarkDialog.fileName.HTML_RESULT_STAB, true)
            }
        }

        super.onCreate(savedInstanceState)

        // Set after super.onCreate, so the first result head is the one shown.
        currentRace = 0

        initToolbar(getString(R.string.section_name_jock_result))
        binding.toolbarMenuPanel.initButton(this, 8)
    }

    override fun onResume() {
        super.onResume()
        val trackByActionMap = GAUrchinKeyString.jockStabResultMap
        val pair = trackByActionMap[GAUrchinKeyString.ScreenName.screenName_JockStabResult + GAUrchinKeyString.UserAction.start]
        // The !! throws if jockStabResultMap has no entry for the start key.
        GAHandler.gaLogOnlyGA(this, pair!!.first)

        // Data is reloaded on every resume, not only on first creation.
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {

        binding.raceDetailPanel.init(currentRace, listResultHead) {
        }

        if(App.instance.isLandscape()){
            // In landscape, the tab panel shows the date of the selected result head. This needs
            // currentRace to be a valid index, which the onSuccess clamp ensures.
            binding.tabWidgetPanel.initRaceDateForLandscape(binding.raceDetailPanel.getDate(listResultHead[currentRace].racedate))
        }
    }

    override fun initTabWidgetPanel() {
        binding.tabWidgetPanel.init(
            {//jock side
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
                setRemarkDialog(this, RemarkDialog.fileName.HTML_RESULT_JOCK, true)
                currentSection = TYPE_JOCK
            },
            {//stab side
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
                setRemarkDialog(this, RemarkDialog.fileName.HTML_RESULT_STAB, true)
                currentSection = TYPE_STAB
            }
        )
    }

    /**
     * For example, the first call on the left tab creates the jock fragment with listJockResult,
     * and its callback dismisses the loading layer. A later call passes the newly fetched list and
     * refreshes. A currentTab matching neither constant changes nothing.
     */
    override fun initTableFragment() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                //show jock result fragment
                binding.fragmentJock.visibility = View.VISIBLE
                binding.fragmentStab.visibility = View.GONE

                if (jockResultFragment == null) {
                    jockResultFragment = RaceJockResultFragment.newInstance(listJockResult) {
                        binding.loadingLayer.dismiss()
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentJock, jockResultFragment!!).commit()
                } else {
                    jockResultFragment!!.listData = listJockResult
                    jockResultFragment!!.refresh()
                }
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.fragmentJock.visibility = View.GONE
                binding.fragmentStab.visibility = View.VISIBLE

                if (stabResultFragment == null) {
                    stabResultFragment = RaceStabResultFragment.newInstance(listStabResult) {
                        binding.loadingLayer.dismiss()
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentStab, stabResultFragment!!).commit()
                } else {
                    stabResultFragment!!.listData = listStabResult
                    stabResultFragment!!.refresh()
                }
            }
        }
    }

    /**
     * The bottom banner zone follows the current tab, so switching tabs reloads the banner too.
     */
    override fun loadResultHead() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_RESULTJOCKEY)
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_RESULTTRAINER)
            }
        }

        // Out-of-range indexes are reset. For example, currentRace 3 with 2 heads becomes 0. With
        // no heads, loadTable is skipped, since loadJockResult and loadStabResult would index an
        // empty list.
        val onSuccess : () -> Unit = {
            if (listResultHead.size > 0) {
                if (currentRace >= listResultHead.size) {
                    currentRace = 0
                }

                binding.loadingLayer.display()
                initRaceDetailPanel()
                loadTable()
            }else{
                //for no internet case, still can display no data (instead of loading)
                initTableFragment()
            }
        }
        // onSuccess reads listResultHead, and this callback is what assigns it.
        val onPrepare: (ArrayList<ResultHead>) -> Unit = {
            this@RaceJockStabResultActivity.listResultHead = it
        }
        val onFailure: (Throwable) -> Unit = {
            //for no internet case, still can display no data (instead of loading)
            initTableFragment()
        }
        apiManager.getResultHead(onSuccess,onPrepare,onFailure)

    }

    override fun loadTable() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                loadJockResult()
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                loadStabResult()
            }
        }
    }

    /**
     * Clearing both lists and then calling initTableFragment pushes the emptied list into the
     * visible fragment.
     */
    override fun clearTable() {
        listJockResult.clear()
        listStabResult.clear()

        initTableFragment()
    }

    private fun loadJockResult() {
        // Only reached through loadTable from the non-empty branch of loadResultHead, so
        // currentRace indexes an existing head.
        val racedate = listResultHead[currentRace].racedate

        // The GA log goes out before the table is shown, and only on success.
        val onSuccess: () -> Unit = {
            sendGaLogByOnClick()
            this@RaceJockStabResultActivity.initTableFragment()
        }
        val onPrepare: (ArrayList<JockResult>) -> Unit = {
            this@RaceJockStabResultActivity.listJockResult = it
        }
        val onFailure: (Throwable) -> Unit = {
            //for no internet case, still can display no data (instead of loading)
            this@RaceJockStabResultActivity.initTableFragment()
        }

        apiManager.getJockResult(racedate,onSuccess,onPrepare,onFailure)
    }

    private fun loadStabResult() {
        // Same precondition as loadJockResult: listResultHead must be non-empty and currentRace in
        // range.
        val racedate = listResultHead[currentRace].racedate

        val onSuccess: () -> Unit = {
            sendGaLogByOnClick()
            this@RaceJockStabResultActivity.initTableFragment()
        }
        val onPrepare: (ArrayList<StabResult>) -> Unit = {
            this@RaceJockStabResultActivity.listStabResult = it
        }
        val onFailure: (Throwable) -> Unit = {
            //for no internet case, still can display no data (instead of loading)
            this@RaceJockStabResultActivity.initTableFragment()
        }

        apiManager.getStabResult(racedate,onSuccess,onPrepare,onFailure)
    }

    private fun sendGaLogByOnClick(){
        // An unknown tab gives an empty action, so the lookup key is the screen name alone.
        val gaUrquinActionStr = when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                GAUrchinKeyString.UserAction.finishLoadingLeft
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON ->  {
                GAUrchinKeyString.UserAction.finishLoadingRight
            }
            else -> {
                ""
            }
        }

        val trackByActionMap = GAUrchinKeyString.jockStabResultMap
        val pair  = trackByActionMap[GAUrchinKeyString.ScreenName.screenName_JockStabResult  + gaUrquinActionStr]
        // The !! throws if the map has no entry for the built key.
        GAHandler.gaLogAndUrchin(this,pair!!.first,pair.second)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate, before the remark dialog is chosen.
        outState.putInt("currentSection", currentSection)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Without a default, a missing key reads as 0, which equals TYPE_JOCK.
        currentSection = savedInstanceState.getInt("currentSection")
    }
}
