/*
 * Shows results for overseas races in two tabs: a starter ranking on the left and dividends on the
 * right, with a panel for choosing the group and race. On resume, and on every tab change, it
 * fetches the head list of groups and races once the server time is known. It then checks that the
 * selected group and race exist, redraws the panels and loads the table for the current tab. A
 * finished load stores its data in a field, logs an analytics event and hands the data to that
 * tab's fragment. The selected group and the first-load flag are kept across recreation through
 * the saved instance state.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityOverseaBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Detail
import on.racing.com.horseboss.gson.OverseaDividend
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.OverseaStarter
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceOverseaDividendBottomFragment
import on.racing.com.horseboss.ui.fragment.RaceOverseaRankFragment

class RaceOverseaActivity : RaceTableActivity() {

    private lateinit var binding : ActivityOverseaBinding

    /**
     * Index into listOverseaHead for the selected group; it is saved and restored with the
     * instance state.
     */
    protected var currentGroup: Int = 0

    /**
     * Holds the last fetched head list; a group index is only used after it is checked against the
     * size of this list.
     */
    private var listOverseaHead = arrayListOf<OverseaHead>()
    /**
     * Holds the last fetched starter and dividend data; clearTable swaps both for empty objects,
     * so an empty table shows while a new request is running.
     */
    private var listStarter = OverseaStarter()
    private var listDividend = OverseaDividend()

    /**
     * Stays true until the first successful head load on the left tab, so that load alone picks
     * the race from the server time; later loads and restored states keep the race already chosen.
     */
    private var isFirsTime = true

    private var rankFragment: RaceOverseaRankFragment? = null
    private var dividendBottomFragment: RaceOverseaDividendBottomFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityOverseaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_OVERSEA, true)
        super.onCreate(savedInstanceState)
        initToolbar(getString(R.string.section_name_oversea))
        restoreSavedInstanceState(savedInstanceState)
        setTitleOnClick { }
        toolbar.findViewById<TextView>(R.id.btnMenuStatus).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The analytics map is keyed by the screen name joined to the user action.
        val gaData = GAUrchinKeyString.overSeaMap[GAUrchinKeyString.ScreenName.screenName_Oversea + GAUrchinKeyString.UserAction.start]
        GAHandler.gaLogWithActionStart(this, gaData!!.first, gaData.second)
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        // The first callback handles a race click and keeps the group; the second handles a group
        // click and resets the race to index 0. Both clear the table, redraw the panels and load
        // the table for the new selection.
        binding.raceDetailPanel.init(currentGroup, currentRace, listOverseaHead, {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onGroupSelect(currentGroup)
            onRaceSelect(it)//click race
            binding.tabWidgetPanel.initForLandscape(currentGroup, currentRace, listOverseaHead)
            loadTable()
        }, {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onGroupSelect(it)//click group
            onRaceSelect(0)
            binding.tabWidgetPanel.initForLandscape(currentGroup, currentRace, listOverseaHead)
            loadTable()
        })
    }

    override fun initTabWidgetPanel() {
        // Both tab callbacks reload the whole head list instead of only the table, so the banner
        // and the selection checks are redone for the new tab.
        binding.tabWidgetPanel.init(
            {
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
            }, {
                clearTable()
                binding.loadingLayer.display()
                loadResultHead()
            })
        if(!App.instance.isLandscape()) {
            binding.tabWidgetPanel.setBackgroundImg(R.drawable.table_panel_race_detail_bg_broadcast_under_bar)
        }
    }

    /**
     * Each fragment is created and committed once; after that only its list is replaced and
     * refresh is called. Any other tab value leaves both containers as they are.
     */
    override fun initTableFragment() {
        if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_LEFT_ON) {
            binding.fragmentRank.visibility = View.VISIBLE
            binding.fragmentDividend.visibility = View.GONE
            binding.loadingLayer.dismiss()

            if (rankFragment == null) {
                rankFragment = RaceOverseaRankFragment.newInstance(listStarter) {
                    binding.loadingLayer.dismiss()
                }
                supportFragmentManager.beginTransaction().replace(R.id.fragmentRank, rankFragment!!).commit()
            } else {
                rankFragment!!.listData = listStarter.details
                rankFragment!!.refresh()
            }

        } else if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            binding.fragmentRank.visibility = View.GONE
            binding.fragmentDividend.visibility = View.VISIBLE
            // Scrolls the dividend container back to the top, so a new race does not open at the
            // old scroll position.
            binding.fragmentDividend.scrollTo(0, 0)
            binding.loadingLayer.dismiss()
            if (dividendBottomFragment == null) {
                dividendBottomFragment = RaceOverseaDividendBottomFragment.newInstance(listDividend)
                supportFragmentManager.beginTransaction().replace(R.id.fragmentDividendBottom, dividendBottomFragment!!).commit()
            } else {
                dividendBottomFragment!!.listData = listDividend.details
                dividendBottomFragment!!.refresh()
            }
        }
    }

    /**
     * The banner zone depends on the tab: rank on the left, dividend on the right.
     */
    override fun loadResultHead() {

        if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_LEFT_ON) {
            loadBottomBanner(AdZoneHelper.BOTM_BANNER_OSRANK)
        } else if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            loadBottomBanner(AdZoneHelper.BOTM_BANNER_OSDIVIDEND)
        }

        getServerTime {
            if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_LEFT_ON) {
                // Of the three callbacks, the second stores the fetched list, the first one
                // (marked OK) reads it, and the third only refreshes the fragment with whatever
                // data it holds.
                apiManager.getOverseaHead({//OK
                    // With an out-of-range group, for example an empty list, the panel and an
                    // empty table are shown and no table request is sent.
                    if (listOverseaHead.size > currentGroup) {
                        // on first load, pick the race matching the server time
                        if (isFirsTime) {
                            currentRace = getOverseaCurrentRace(listOverseaHead[currentGroup].racedate, listOverseaHead[currentGroup].details, serverTime)
                            isFirsTime = false
                        }
                        // Keeps the saved race index valid for the new list: if currentRace is 5
                        // and the group has 3 races, it becomes 0.
                        if (currentRace >= listOverseaHead[currentGroup].details.size) currentRace = 0
                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel.initForLandscape(currentGroup, currentRace, listOverseaHead)
                        loadTable()
                    } else {
                        initRaceDetailPanel()
                        initTableFragment()
                    }
                }, {
                    listOverseaHead = it
                }, {
                    initTableFragment()
                })
            } else if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_RIGHT_ON) {
                apiManager.getOverseaHead({//OK
                    if (listOverseaHead.size > currentGroup) {
                        //swipe頁時唔使override.
                        if (currentRace >= listOverseaHead[currentGroup].details.size) currentRace = 0
                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel.initForLandscape(currentGroup, currentRace, listOverseaHead)
                        loadTable()
                    } else {
                        initRaceDetailPanel()
                        initTableFragment()
                    }
                }, {
                    listOverseaHead = it
                }, {
                    initTableFragment()
                })
            }
        }
    }

    override fun loadTable() {
        if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_LEFT_ON) {
            loadStarter()
        } else if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            loadDividend()
        }
    }

    /**
     * Redraws the fragments with empty data.
     */
    override fun clearTable() {
        listStarter = OverseaStarter()
        listDividend = OverseaDividend()
        initTableFragment()
    }

    private fun onGroupSelect(gruopNum: Int) {
        currentGroup = gruopNum
        initRaceDetailPanel()
    }

    /**
     * Picks a race index from the server timestamp. Characters 0 to 8 are compared as text with
     * raceDate, and characters 8 to 12 with each race time after its colons are removed. A null or
     * empty list, or a timestamp of 12 characters or fewer, gives 0. On the same day, with
     * timestamp characters 8 to 12 "1530" and race times "14:00", "15:45", "17:00", the first race
     * not earlier is "15:45", so the result is index 1. If every race is earlier, the last index
     * is returned.
     */
    private fun getOverseaCurrentRace(raceDate: String, list: ArrayList<Detail>?, timestamp: String): Int {
        if (list != null && list.size > 0 && timestamp.length > 12) {
            if (raceDate.compareTo(timestamp.substring(0, 8)) > 0) {
                return 0//今個selceted_date較host server日期遲,即係日後
            } else if (raceDate.compareTo(timestamp.substring(0, 8)) < 0) {
                return list.size - 1//今個selceted_date較host server日期早,即係已過,所以最後一個.
            } else {
                for (i in list.indices) {
                    val racetime = timestamp.substring(8, 12)
                    if (list[i].racetime.replace(":", "").compareTo(racetime) >= 0) {
                        return i
                    }
                }
                return list.size - 1
            }
        } else {
            return 0
        }
    }

    /**
     * Requires valid currentGroup and currentRace indexes; loadResultHead checks both before it
     * calls loadTable. Both the success and failure callbacks refresh the fragment, but only
     * success logs analytics.
     */
    private fun loadStarter() {
        apiManager.getOverseaStarter(listOverseaHead[currentGroup].racedate, listOverseaHead[currentGroup].details[currentRace].groupno, listOverseaHead[currentGroup].details[currentRace].raceno, {
            sendGaLogByOnClick()
            initTableFragment()
        }, { listStarter = it }, {
            initTableFragment()
        })
    }

    private fun loadDividend() {
        apiManager.getOverseaDividend(listOverseaHead[currentGroup].racedate, listOverseaHead[currentGroup].details[currentRace].groupno, listOverseaHead[currentGroup].details[currentRace].raceno, {
            sendGaLogByOnClick()
            initTableFragment()
        }, { listDividend = it }, {
            initTableFragment()
        })
    }

    /**
     * Builds the finish-loading event for the current tab and fills its placeholders with the
     * selected race's group and race numbers. If no tab matches, the action is empty and the map
     * is looked up by the screen name alone.
     */
    private fun sendGaLogByOnClick() {
        var userAction = ""

        if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_LEFT_ON) {
            userAction = GAUrchinKeyString.UserAction.finishLoadingLeft
        } else if (binding.tabWidgetPanel.currentTab == binding.tabWidgetPanel.TAB_RIGHT_ON) {
            userAction = GAUrchinKeyString.UserAction.finishLoadingRight
        }

        val ga = GAUrchinKeyString.overSeaMap.get(GAUrchinKeyString.ScreenName.screenName_Oversea + userAction)
        val gd = GAData(ga!!.first)
        val uc = UrchinData(ga.second)

        // fill the group and race placeholders
        gd.label = gd.label.replace("<group number>", listOverseaHead[currentGroup].details[currentRace].groupno).replace("<race number>", listOverseaHead[currentGroup].details[currentRace].raceno)
        uc.tag = uc.tag.replace("[race_number]", listOverseaHead[currentGroup].details[currentRace].raceno)
        uc.title = uc.title.replace("[race_number]", listOverseaHead[currentGroup].details[currentRace].raceno)
        GAHandler.gaLogAndUrchin(this, gd, uc)
    }

    /**
     * Only the group and the first-load flag are saved here; the race index is not kept by this
     * class.
     */
    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        state.putInt("currentGroup", currentGroup)
        state.putBoolean("isFirsTime", isFirsTime)
    }

    /**
     * Restores the same keys that restoreSavedInstanceState reads in onCreate, and does so before
     * the base class restores its own state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        currentGroup = savedInstanceState.getInt("currentGroup")
        isFirsTime = savedInstanceState.getBoolean("isFirsTime")
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * With no saved state the field initial values stay: group 0 and a first load still pending.
     */
    private fun restoreSavedInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentGroup = it.getInt("currentGroup", 0)
            isFirsTime = it.getBoolean("isFirsTime", true)
        }
    }
}
