/*
 * Shows the morning-work table for one race chosen from the day's race list. On each resume it
 * logs a screen view, shows the loading layer and, after fetching server time, loads the race
 * heads. Once heads arrive it keeps currentRace in range, builds the race selector and tab panel,
 * then fetches morning data for that race. Success and error paths alike end in initTableFragment,
 * which creates the fragment once and later only passes it the newest list; the fragment's
 * callback hides the loading layer.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityMorningBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Morning
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceMorningFragment

class RaceMorningActivity : RaceTableActivity() {
    private var fragment: RaceMorningFragment? = null
    private var listMorning = arrayListOf<Morning>()
    private lateinit var binding: ActivityMorningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and remark dialog are set before super.onCreate, so the layout exists before
        // the base class's own setup runs.
        binding = ActivityMorningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(
            this,
            RemarkDialog.fileName.HTML_MORNING_SIMPLE,
            true
        )

        super.onCreate(savedInstanceState)
        // Defaults to the first race when no extra is passed; loadResultHead later resets any
        // index beyond the loaded list to 0.
        currentRace = intent.getIntExtra("currentRace", 0)
        initToolbar(getString(R.string.section_name_morning))
        binding.toolbarMenuPanel.initButton(this, 2)
    }

    override fun onResume() {
        super.onResume()
        val gaPair = GAUrchinKeyString.morningPageMap[GAUrchinKeyString.ScreenName.screenName_MorningPage +
                GAUrchinKeyString.UserAction.start]
        GAHandler.gaLogOnlyGA(this, gaPair!!.first)
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(currentRace, listResultHead) { position ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(position)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // Pro analysis requires login; the login screen forwards to the pro morning page
        val clickProAnalysis = {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceMorningActivity")
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            finish()
        }

        // Only the pro-analysis handler is supplied; the first three handlers are left null.
        binding.tabWidgetPanel.init(
            null,
            null,
            null,
            clickProAnalysis
        )
    }

    /**
     * Fills the current race number into the finish-loading event: the GA label uses the "<race
     * number>" placeholder while the Urchin tag and title use "[race_number]", so race number 5
     * replaces each with 5. Indexes listResultHead, so it must only run after the heads have
     * loaded.
     */
    private fun sendGaLogByOnClick() {
        val gaPair = GAUrchinKeyString.morningPageMap[
                GAUrchinKeyString.ScreenName.screenName_MorningPage +
                        GAUrchinKeyString.UserAction.finishLoading
            ]

        val gaEvent = GAData(gaPair!!.first)

        val urchinEvent = UrchinData(gaPair.second)

        gaEvent.label = gaEvent.label.replace(
            "<race number>",
            listResultHead[currentRace].raceno, false
        )

        urchinEvent.tag = urchinEvent.tag.replace(
            "[race_number]",
            listResultHead[currentRace].raceno, false
        )

        urchinEvent.title = urchinEvent.title.replace(
            "[race_number]",
            listResultHead[currentRace].raceno, false
        )

        GAHandler.gaLogAndUrchin(
            this,
            gaEvent, urchinEvent
        )
    }

    override fun initTableFragment() {
        // The fragment is built and attached once; later loads reuse it instead of replacing it.
        if (fragment == null) {
            fragment = RaceMorningFragment.newInstance(listMorning,
                callback = {
                    binding.loadingLayer.dismiss()
                })

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment!!)
                .commit()
        } else {
            // loadTable assigns a new list object to listMorning, so the fragment must be given
            // the current reference before refreshing.
            fragment!!.listData = listMorning
            fragment!!.refresh()
        }
    }

    override fun loadResultHead() {
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_MORNINGWORK)
        getServerTime {
            apiManager.getResultHead(
                complete = {
                    if (listResultHead.size > 0) {
                        // For example, currentRace 9 with 8 races loaded falls back to race 0.
                        if (currentRace >= listResultHead.size) {
                            currentRace = 0
                        }
                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                        loadTable()
                    } else {
                        // With no races there is nothing to select, but the fragment is still
                        // shown with the current listMorning.
                        initTableFragment()
                    }
                },
                next = { listResultHead = it },
                error = { initTableFragment() }
            )
        }
    }

    override fun loadTable() {
        // Reads listResultHead[currentRace], so callers must have loaded the heads and ensured
        // currentRace is in range; the analytics event is sent only on success.
        apiManager.getMorning(
            raceDate = listResultHead[currentRace].racedate,
            raceNum = listResultHead[currentRace].raceno,
            complete = {
                sendGaLogByOnClick()
                initTableFragment()
            },
            next = {
                listMorning = it
            },
            error = {
                initTableFragment()
            }
        )
    }

    override fun clearTable() {
        // The list is cleared in place and pushed to the fragment so the table empties at once.
        listMorning.clear()
        initTableFragment()
    }
}
