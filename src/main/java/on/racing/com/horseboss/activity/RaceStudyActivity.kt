/*
 * Shows the study table for one race. On resume it logs a screen view, shows the loading layer
 * and, after fetching server time, loads the race heads. It then keeps the selected race index in
 * range, sets up the detail and tab panels and requests that race's study rows. Rows are stored in
 * listStudy, and a single fragment is created or refreshed to show them.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityStudyBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Study
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceStudyFragment

class RaceStudyActivity: RaceTableActivity() {

    private lateinit var binding: ActivityStudyBinding

    private var listStudy = arrayListOf<Study>()
    private var fragment: RaceStudyFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_STUDY_SIMPLE, true)
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the extra is missing; an index past the loaded heads is reset in
        // loadResultHead.
        super.currentRace = intent.getIntExtra("currentRace", 0)
        initToolbar(getString(R.string.section_name_study))
        binding.toolbarMenuPanel.initButton(this, 3)
    }

    override fun onResume() {
        super.onResume()
        val ga = GAUrchinKeyString.racingStudyMap[GAUrchinKeyString.ScreenName.screenName_RaceStudy+GAUrchinKeyString.UserAction.start]
        // The !! throws if the map has no entry for this screen-and-action key.
        GAHandler.gaLogOnlyGA(this, ga!!.first)
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        // Picking a race clears the rows, rebuilds both panels for the new index and loads that
        // race's table.
        binding.raceDetailPanel.init(super.currentRace, super.listResultHead) { position ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(position)
            binding.tabWidgetPanel.initForLandscape(super.currentRace, super.listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // The version button opens the login screen, passing the target screen and current race,
        // then finishes this one.
        binding.tabWidgetPanel.init(
            null,
            null,
            onClickVer = {
                val intent = Intent(this, IslandLoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("next_activity", ProRaceStudyActivity::class.java.name) // 下一个Activity是ProRaceStudyActivity
                intent.putExtra("currentRace", super.currentRace)
                startActivity(intent)
                finish()
            }
        )
    }

    override fun initTableFragment() {
        // The fragment is created once; its callback dismisses the loading layer. Later calls hand
        // it the current listStudy, which may be a new list after loadTable, and refresh it.
        if(fragment == null) {
            fragment = RaceStudyFragment.newInstance(listStudy) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment,fragment!!).commit()
        } else {
            fragment?.let {
                it.listData = listStudy
                it.refresh()
            }
        }
    }

    override fun loadResultHead() {
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_ELITEHORSE)
        getServerTime {
            apiManager.getResultHead({
                // The first callback reads super.listResultHead, which the second callback
                // assigns.
                if(super.listResultHead.size > 0) {
                    // For example, with 5 heads a passed index of 7 falls back to race 0.
                    if(super.currentRace >= super.listResultHead.size) super.currentRace = 0
                    binding.loadingLayer.display()
                    initRaceDetailPanel()
                    onRaceSelect(super.currentRace)
                    binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                    loadTable()
                } else {
                    initTableFragment()
                }
            },{
                super.listResultHead = it
            },{
                initTableFragment()
            })
        }
    }

    override fun loadTable() {
        // Needs a non-empty head list and an in-range currentRace, as ensured by the callers.
        val resultHead = listResultHead[super.currentRace]
        apiManager.getStudy(
            resultHead.racedate,
            resultHead.raceno,
            {
                sendGaLogByOnClick()
                initTableFragment()
            }, {
                listStudy = it
            },{
                initTableFragment()
            })
    }

    override fun clearTable() {
        // Clears in place, so the fragment holding this same list shows it empty after refresh.
        listStudy.clear()
        initTableFragment()
    }

    private fun sendGaLogByOnClick() {
        val ga = GAUrchinKeyString.racingStudyMap[GAUrchinKeyString.ScreenName.screenName_RaceStudy+GAUrchinKeyString.UserAction.finishLoading]
        val gaData = GAData(ga!!.first)
        val urchinData = UrchinData(ga.second)

        val resultHead = listResultHead[super.currentRace]
        // The GA label uses angle-bracket placeholders and the Urchin fields use square brackets;
        // each is replaced with the race number string, e.g. "3".
        gaData.label = gaData.label.replace("<race number>",resultHead.raceno)
        urchinData.tag = urchinData.tag.replace("[race_number]",resultHead.raceno)
        urchinData.title = urchinData.title.replace("[race_number]",resultHead.raceno)
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }
}
