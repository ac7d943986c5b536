/*
 * Shows a history table for one race picked from a server-fetched list of result heads. On resume
 * it logs a screen view, shows the loading layer and calls loadResultHead. That call fetches the
 * server time, then the result heads. If the list is non-empty, it clamps currentRace, rebuilds
 * the detail and tab panels, and calls loadTable to fetch the history rows. Every load path ends
 * in initTableFragment, whose fragment callback dismisses the loading layer.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityHistoryBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.History
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceHistoryFragment

class RaceHistoryActivity : RaceTableActivity(){
    private lateinit var binding: ActivityHistoryBinding

    private var listHistory =  ArrayList<History>()
    private var fragment: RaceHistoryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this,RemarkDialog.fileName.HTML_HISTORY_SIMPLE,true)
        super.onCreate(savedInstanceState)

        // The index defaults to 0 when the extra is missing. loadResultHead later resets it if it
        // falls outside the list.
        currentRace = intent.getIntExtra("currentRace", 0)

        this.initToolbar(getString(R.string.section_name_history))
        binding.toolbarMenuPanel.initButton(this, 1)
    }

    override fun onResume() {
        super.onResume()

        // The !! throws if the map has no entry for this key.
        val ga = GAUrchinKeyString.historyMap[GAUrchinKeyString.ScreenName.screenName_5History + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this, ga.first)

        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        // Picking a race clears the shown rows, rebuilds this panel and the landscape tabs for the
        // new index, and then reloads the table.
        binding.raceDetailPanel.init(currentRace, listResultHead) {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // The pro history tab goes through the login screen first
        val toProHistory = {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceHistoryActivity")
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            finish()
        }

        // Only onClickVer gets a handler. It passes the target activity name and the current race
        // to the login screen, and finish() drops this screen from the back stack.
        binding.tabWidgetPanel.init(
            null,
            null,
            onClickVer = toProHistory)

    }

    override fun initTableFragment() {
        // The fragment is created and added only on the first call. Later calls reuse it by
        // handing over the new list and refreshing.
        if (null == fragment) {
            fragment = RaceHistoryFragment.newInstance(listHistory) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment, fragment!!).commit()
        } else {
            fragment!!.listData = listHistory
            fragment!!.refresh()
        }
    }

    override fun loadResultHead() {
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_HISTORY5)

        getServerTime {
            // The second callback stores the fetched list, and the first reads listResultHead, so
            // it relies on that list already being stored.
            apiManager.getResultHead ({
                if (listResultHead.size > 0){
                    // For example, with 3 races and currentRace 5 from the intent, the index falls
                    // back to 0.
                    if(currentRace >= listResultHead.size) {
                        currentRace = 0
                    }
                    binding.loadingLayer.display()
                    initRaceDetailPanel()
                    onRaceSelect(currentRace)
                    binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                    loadTable()
                }else{
                    // With no races the table is still shown empty, so the fragment callback can
                    // dismiss the loading layer.
                    initTableFragment()
                }
            },{
                listResultHead = it
            },{
                initTableFragment()
            })
        }
    }

    override fun loadTable() {
        // The lookup indexes listResultHead by currentRace, so this must only run after a
        // non-empty list is loaded and the index is clamped.
        apiManager.getHistory(listResultHead[currentRace].racedate, listResultHead[currentRace].raceno, {
            sendGaLogByOnClick()
            initTableFragment()
        }, {
            listHistory = it
        },{
            initTableFragment()
        })
    }

    override fun clearTable() {
        listHistory.clear()
        initTableFragment()
    }


    /**
     * Puts the current race number into the GA label placeholder and the Urchin tag and title
     * placeholders, then sends both. For example, raceno "3" turns "<race number>" into "3".
     */
    private fun sendGaLogByOnClick() {
        val ga = GAUrchinKeyString.historyMap[GAUrchinKeyString.ScreenName.screenName_5History + GAUrchinKeyString.UserAction.finishLoading]!!
        val gaData = GAData(ga.first).also {
            it.label = it.label.replace("<race number>", listResultHead[currentRace].raceno)
        }
        val urchinData = UrchinData(ga.second).also {
            it.tag = it.tag.replace("[race_number]", listResultHead[currentRace].raceno)
            it.title = it.title.replace("[race_number]", listResultHead[currentRace].raceno)
        }
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

}
