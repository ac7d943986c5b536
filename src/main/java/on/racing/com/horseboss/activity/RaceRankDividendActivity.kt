/*
 * Shows a race's starter ranking on the left tab and its dividends on the right tab, inside one
 * activity. onResume logs a start event and calls loadResultHead. That method loads the tab's
 * bottom banner, waits for getServerTime, fetches the race heads into listResultHead, keeps
 * currentRace in range, rebuilds the race panel and tab widget, and then calls loadTable for the
 * selected race. Every fetch ends in initTableFragment. It creates the visible tab's fragments
 * once, then later only hands them the new list and refreshes them.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityRankDividendBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.Dividend
import on.racing.com.horseboss.gson.Starter
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceDividendBottomFragment
import on.racing.com.horseboss.ui.fragment.RaceDividendTopFragment
import on.racing.com.horseboss.ui.fragment.RaceRankFragment

class RaceRankDividendActivity :
    RaceTableActivity() {
    private lateinit var binding: ActivityRankDividendBinding
    /**
     * Replaced wholesale by the fetch callback in loadStarter, and emptied by clearTable.
     */
    private var listStarter: ArrayList<Starter> = arrayListOf()
    /**
     * Replaced wholesale by the fetch callback in loadDividend, and emptied by clearTable.
     */
    private var listDividend: ArrayList<Dividend> = arrayListOf()
    /**
     * Each fragment is created on the first initTableFragment call for its tab and reused for the
     * life of the activity.
     */
    private var rankFragment: RaceRankFragment? = null
    private var dividendTopFragment: RaceDividendTopFragment? = null
    private var dividendBottomFragment: RaceDividendBottomFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRankDividendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(
            this,
            RemarkDialog.fileName.HTML_RANK_DIVIDEND_SIMPLE,
            true
        )
        super.onCreate(savedInstanceState)
        // Defaults to 0 without the extra, and loadResultHead resets it to 0 if it exceeds the
        // number of heads loaded.
        currentRace = intent.getIntExtra("currentRace", 0)

        val title = getString(R.string.section_name_rank_dividend)
        initToolbar(title)
        binding.toolbarMenuPanel.initButton(this, 0)
    }

    override fun onResume() {
        super.onResume()
        // The map key is the screen name joined with the start action.
        val pairGa =
            GAUrchinKeyString.rankDividendMap[ScreenName.screenName_Starters + UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogOnlyGA(this, pairGa.first)
        // The loading layer stays up until a fragment's load callback dismisses it; this runs on
        // every resume, so returning to the screen always reloads the heads.
        binding.loadingLayer.display()
        loadResultHead()
    }

    /**
     * The callback gets the chosen race index and repeats the head-complete sequence for it:
     * clear, show loading, rebuild this panel, select, sync the landscape tab widget and load the
     * table.
     */
    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(
            currentRace,
            listResultHead
        ) {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            binding.tabWidgetPanel.initForLandscape(
                currentRace,
                listResultHead
            )
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // Both tab callbacks reload the heads, not only the table, because each tab uses its own
        // head endpoint and banner zone.
        binding.tabWidgetPanel.init(
            {
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
            },
            {
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
            },
            onClickVer = {
                val i = Intent(this, IslandLoginActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                i.putExtra(
                    "next_activity",
                    "on.racing.com.horseboss.activity.ProRaceRankDividendActivity"
                )
                i.putExtra("currentRace", currentRace)
                startActivity(i)
                this.finish()
            }
        )
    }

    override fun initTableFragment() {
        // Only the current tab's container is visible, and only that tab's fragments are created
        // or refreshed.
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> {
                binding.fragmentRank.visibility = View.VISIBLE
                binding.fragmentDividend.visibility = View.GONE
                if (rankFragment == null) {
                    rankFragment = RaceRankFragment.newInstance(listStarter) {
                        binding.loadingLayer.dismiss()
                    }

                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentRank, rankFragment!!).commit()
                } else {
                    rankFragment?.listData = listStarter
                    rankFragment?.refresh()
                }
            }
            binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                binding.fragmentRank.visibility = View.GONE
                binding.fragmentDividend.visibility = View.VISIBLE
                // Resets the dividend scroll position to the top each time the tab is shown.
                binding.fragmentDividend.scrollTo(0, 0)
                if (dividendTopFragment == null) {
                    dividendTopFragment = RaceDividendTopFragment.newInstance(listDividend) {
                        binding.loadingLayer.dismiss()
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentDividendTop, dividendTopFragment!!).commit()
                } else {
                    dividendTopFragment?.listData = listDividend
                    dividendTopFragment?.refresh()
                }

                // The bottom fragment gets no callback, so only the top fragment's callback
                // dismisses the loading layer.
                if (dividendBottomFragment == null) {
                    dividendBottomFragment = RaceDividendBottomFragment.newInstance(
                        listDividend
                    )
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentDividendBottom, dividendBottomFragment!!).commit()
                } else {
                    dividendBottomFragment?.listData = listDividend
                    dividendBottomFragment?.refresh()
                }
            }
        }
    }

    override fun loadResultHead() {
        // The banner is chosen before the network calls, so it loads even when the head request
        // fails.
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_RANK)
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadBottomBanner(AdZoneHelper.BOTM_BANNER_DIVIDEND)
        }
        getServerTime {
            when (binding.tabWidgetPanel.currentTab) {
                binding.tabWidgetPanel.TAB_LEFT_ON -> {
                    apiManager.getResultHead(
                        complete = {
                            if (listResultHead.size > 0) {

                                // For example, with currentRace 5 and 3 heads, it becomes 0, so
                                // later indexing into listResultHead stays in range.
                                if (currentRace >= listResultHead.size) {
                                    currentRace = 0
                                }

                                binding.loadingLayer.display()
                                initRaceDetailPanel()
                                onRaceSelect(currentRace)
                                binding.tabWidgetPanel.initForLandscape(
                                    currentRace,
                                    listResultHead
                                )
                                loadTable()
                            } else {
                                // With no heads there is no race to load, so the fragments are
                                // drawn from the current lists, which are empty after a tab
                                // switch.
                                initTableFragment()
                            }
                        },
                        next = {
                            listResultHead = it
                        },
                        error = {
                            initTableFragment()
                        }
                    )
                }
                binding.tabWidgetPanel.TAB_RIGHT_ON -> {
                    apiManager.getDividendHead(
                        complete = {
                            if (listResultHead.size > 0) {

                                if (currentRace >= listResultHead.size) {
                                    currentRace = 0
                                }

                                binding.loadingLayer.display()
                                initRaceDetailPanel()
                                onRaceSelect(currentRace)
                                binding.tabWidgetPanel.initForLandscape(
                                    currentRace,
                                    listResultHead
                                )
                                loadTable()
                            } else {
                                initTableFragment()
                            }
                        },
                        next = {
                            listResultHead = it
                        },
                        error = {
                            initTableFragment()
                        }
                    )
                }
            }
        }
    }

    override fun loadTable() {
        when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> loadStarter()
            binding.tabWidgetPanel.TAB_RIGHT_ON -> loadDividend()
        }
    }

    /**
     * Emptying both lists first makes the refreshed fragment show nothing while the new data
     * loads.
     */
    override fun clearTable() {
        listStarter.clear()
        listDividend.clear()
        initTableFragment()
    }

    private fun loadStarter() {
        // Reads the head at currentRace, so currentRace must be a valid index of listResultHead;
        // loadResultHead and the panel selection set it before this runs.
        apiManager.getStarter(
            listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
            {
                // Runs after the starters lambda has replaced listStarter, so the fragment gets
                // the new list; the error path draws without logging.
                sendGaLogByOnClick()

                initTableFragment()
            },
            { starters ->
                listStarter = starters
            },
            {
                initTableFragment()
            }
        )
    }

    private fun loadDividend() {
        // Mirrors loadStarter, with the dividend endpoint and list.
        apiManager.getDividend(
            listResultHead[currentRace].racedate, listResultHead[currentRace].raceno,
            {
                sendGaLogByOnClick()
                initTableFragment()
            },
            { dividends ->
                listDividend = dividends
            },
            {
                initTableFragment()
            }
        )
    }

    private fun sendGaLogByOnClick() {
        // Any other tab value gives an empty action, so the key is the screen name alone.
        val userAction: String = when (binding.tabWidgetPanel.currentTab) {
            binding.tabWidgetPanel.TAB_LEFT_ON -> UserAction.finishLoadingLeft
            binding.tabWidgetPanel.TAB_RIGHT_ON -> UserAction.finishLoadingRight
            else -> ""
        }
        val pairGa =
            GAUrchinKeyString.rankDividendMap[ScreenName.screenName_Starters + userAction] as Pair<GAData, UrchinData>
        // Copies so the race number placeholders of the shared map entry stay untouched
        val gaPair = Pair(GAData(pairGa.first), UrchinData(pairGa.second))
        // The GA label uses the angle-bracket placeholder, while the Urchin tag and title use the
        // square-bracket one. With raceno "3", each occurrence becomes "3".
        gaPair.first.label =
            gaPair.first.label.replace("<race number>", listResultHead[currentRace].raceno)
        gaPair.second.tag =
            gaPair.second.tag.replace("[race_number]", listResultHead[currentRace].raceno)
        gaPair.second.title =
            gaPair.second.title.replace("[race_number]", listResultHead[currentRace].raceno)
        GAHandler.gaLogAndUrchin(this, gaPair.first, gaPair.second)
    }
}
