/*
 * Shows a jockey match table or a stable match table for the selected race date, with a two-tab
 * widget to switch between them. onResume logs an analytics start event, shows the loading layer
 * and calls loadResultHead. That method loads the bottom banner for the current tab and fetches
 * the race heads. When the heads arrive, it rebuilds the race panel and the tab widget, then calls
 * loadTable, which fetches the rows for the active tab. Each fetch ends in initTableFragment,
 * which creates or refreshes the matching fragment, whose callback dismisses the loading layer.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityJockMatchBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.JockRace
import on.racing.com.horseboss.gson.StabRace
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceJockMatchFragment
import on.racing.com.horseboss.ui.fragment.RaceStabMatchFragment

class RaceJockStabMatchActivity : RaceTableActivity() {
    private lateinit var binding: ActivityJockMatchBinding
    /**
     * Each fragment is created the first time its tab is shown and reused after that, so later
     * loads must push fresh data into it instead of creating a new one.
     */
    private var jockMatchFragment: RaceJockMatchFragment? = null
    private var stabMatchFragment: RaceStabMatchFragment? = null

    /**
     * The API response replaces these references wholesale, and clearTable empties them when the
     * tab changes.
     */
    private var listJockRace: ArrayList<JockRace> = ArrayList()
    private var listStabRace: ArrayList<StabRace> = ArrayList()

    private val TYPE_JOCK = 0
    private val TYPE_STAB = 1

    /**
     * Only picks the remark dialog file; it is saved across recreation and updated by the tab
     * callbacks.
     */
    private var currentSection = TYPE_JOCK


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityJockMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bundle.getInt returns 0, which is TYPE_JOCK, when the key is absent.
        if (savedInstanceState != null)
            currentSection = savedInstanceState.getInt("currentSection")

        // The remark dialog is chosen from the restored section before super.onCreate runs.
        when(currentSection) {
            TYPE_JOCK -> {
                setRemarkDialog(
                    this,
                    RemarkDialog.fileName.HTML_MATCH_JOCK,
                    true
                )
            }
            TYPE_STAB -> {
                setRemarkDialog(
                    this,
                    RemarkDialog.fileName.HTML_MATCH_STAB,
                    true
                )
            }
        }

        super.onCreate(savedInstanceState)
        // Always starts on the first race; loadResultHead later checks this index against the list
        // size.
        currentRace = 0
        initToolbar(getString(R.string.section_name_jock_match))
        binding.toolbarMenuPanel.initButton(this, 7)
    }

    override fun onResume() {
        super.onResume()
        // The map must hold an entry for this key, because casting a missing entry to Pair throws.
        val pair = GAUrchinKeyString.jockStabRaceMap[GAUrchinKeyString.ScreenName.screenName_JockStabRace + GAUrchinKeyString.UserAction.start] as Pair<*, *>
        GAHandler.gaLogOnlyGA(this, pair.first as GAData)
        binding.loadingLayer.display()

        loadResultHead()
    }


    override fun initRaceDetailPanel() {
        with(binding.raceDetailPanel) {
            init(getCurrentRaceNum(), listResultHead) {
            }
            if (App.instance.isLandscape()) {
                // Indexing is safe here only because loadResultHead resets the race index when it
                // is past the end of the heads list.
                binding.tabWidgetPanel.initRaceDateForLandscape(getDate(listResultHead[getCurrentRaceNum()].racedate))
            }
        }
    }

    override fun initTabWidgetPanel() {
        // The first block handles the left (jockey) tab and the second the right (stable) tab.
        // clearTable runs first so the visible table empties before the reload fills it again.
        binding.tabWidgetPanel.init({
            clearTable()
            binding.loadingLayer.display()
            loadResultHead()

            setRemarkDialog(
                this,
                RemarkDialog.fileName.HTML_MATCH_JOCK,
                true
            )

            currentSection = TYPE_JOCK

        }, {
            clearTable()
            binding.loadingLayer.display()
            loadResultHead()

            setRemarkDialog(
                this,
                RemarkDialog.fileName.HTML_MATCH_STAB,
                true
            )

            currentSection = TYPE_STAB
        }, R.drawable.table_panel_tab_remark)
    }


    override fun initTableFragment()
    {
        with(binding.tabWidgetPanel.currentTab)
        {
            // The jockey fragment is placed in the fragmentStab container, so that container is
            // made visible for the left tab.
            if (this == binding.tabWidgetPanel.TAB_LEFT_ON)
            {
                binding.fragmentJock.visibility = View.GONE //Stab
                binding.fragmentStab.visibility = View.VISIBLE

                if (jockMatchFragment==null) {

                    // The fragment gets the list object that exists right now; later responses
                    // assign new lists, which is why the else branch reassigns listData and
                    // resultHead before regenerating.
                    jockMatchFragment = RaceJockMatchFragment.newInstance(
                        list = listJockRace,
                        resultHead = listResultHead,
                        callback = {
                            binding.loadingLayer.dismiss()
                        })

                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentStab, jockMatchFragment!!)
                        .commit()
                }
                else{
                    jockMatchFragment!!.apply {
                        listData = listJockRace
                        resultHead = listResultHead
                        generateBodyData()
                        refresh()
                    }
                }
            }
            else if (this == binding.tabWidgetPanel.TAB_RIGHT_ON)
            {
                binding.fragmentJock.visibility = View.VISIBLE //Stab
                binding.fragmentStab.visibility = View.GONE

                // Mirrors the left-tab branch: the stable fragment lives in the fragmentJock
                // container.
                if (stabMatchFragment==null) {

                    stabMatchFragment = RaceStabMatchFragment.newInstance(
                        list = listStabRace,
                        resultHead = listResultHead,
                        callback = {
                            binding.loadingLayer.dismiss()
                        })

                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentJock, stabMatchFragment!!)
                        .commit()
                }
                else{
                    stabMatchFragment!!.apply {
                        listData = listStabRace
                        resultHead = listResultHead
                        generateBodyData()
                        refresh()
                    }
                }
            }
        }
    }


    override fun loadResultHead() {
        // The banner zone follows the active tab, so each tab switch loads the banner that matches
        // it.
        with(binding.tabWidgetPanel.currentTab) {
            if (this == binding.tabWidgetPanel.TAB_LEFT_ON) {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_MATCHJOCKEY)
            }
            else if (this == binding.tabWidgetPanel.TAB_RIGHT_ON) {
                loadBottomBanner(AdZoneHelper.BOTM_BANNER_MATCHTRAINER)
            }
        }

        // Of the three callbacks, the second stores the response, the first reads listResultHead
        // afterwards, and the third handles errors.
        apiManager.getResultHead({
            val listResultHead = listResultHead

            if (listResultHead.size > 0) {
                // Example: with the index at 4 and only 3 heads returned, 4 >= 3, so the index
                // resets to 0 before any list lookup.
                if (getCurrentRaceNum() >= listResultHead.size)
                    currentRace = 0

                binding.loadingLayer.display()

                // The panel and tab widget are rebuilt on every head load, so their callbacks are
                // reattached each time.
                initRaceDetailPanel()
                initTabWidgetPanel()

                loadTable()
            } else {
                // With no heads there is no race date to query, so the table is shown with
                // whatever the lists already hold.
                initTableFragment()
            }
        }, { response ->
            listResultHead = response
        }, { error ->
            initTableFragment()
        })
    }

    override fun loadTable(){
        with (binding.tabWidgetPanel.currentTab) {
            if (this == binding.tabWidgetPanel.TAB_LEFT_ON) {
                loadJockRace()
            }
            else if (this == binding.tabWidgetPanel.TAB_RIGHT_ON) {
                loadStabRace()
            }
        }
    }


    override fun clearTable() {
        listJockRace.clear()
        listStabRace.clear()
        initTableFragment()
    }

    private fun loadJockRace() {
        with(apiManager) {
            // Rows are requested for the date of the currently selected race head.
            getJockRace(listResultHead[getCurrentRaceNum()].racedate, {
                sendGaLogByOnClick()
                initTableFragment()
            }, { response ->
                listJockRace = response
            }, { error ->
                initTableFragment()
            })
        }
    }

    private fun loadStabRace(){
        with(apiManager) {
            getStabRace(listResultHead[getCurrentRaceNum()].racedate, {
                sendGaLogByOnClick()
                initTableFragment()
            }, { response ->
                listStabRace = response
            }, { error ->
                initTableFragment()
            })
        }
    }


    /**
     * Logs a finish-loading event whose key depends on which tab finished loading; like onResume,
     * it needs a Pair entry in jockStabRaceMap for the built key.
     */
    private fun sendGaLogByOnClick(){
        var userAction = ""
        with(binding.tabWidgetPanel.currentTab) {
            if (this == binding.tabWidgetPanel.TAB_LEFT_ON) {
                userAction = GAUrchinKeyString.UserAction.finishLoadingLeft
            }
            else if (this == binding.tabWidgetPanel.TAB_RIGHT_ON) {
                userAction = GAUrchinKeyString.UserAction.finishLoadingRight
            }
        }
        val pair = GAUrchinKeyString.jockStabRaceMap[GAUrchinKeyString.ScreenName.screenName_JockStabRace + userAction] as Pair<*, *>
        GAHandler.gaLogAndUrchin(this, pair.first as GAData, pair.second as UrchinData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key is read both in onCreate and in onRestoreInstanceState; only the onCreate read
        // affects the remark dialog, because onCreate runs before the restore.
        outState.putInt("currentSection", currentSection)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentSection = savedInstanceState.getInt("currentSection")
    }
}
