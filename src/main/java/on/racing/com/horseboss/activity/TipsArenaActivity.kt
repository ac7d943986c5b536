/*
 * Runs the tips arena screen, which has three tabs: selections, ranking and results. A master
 * record is fetched on every resume. It configures the race and ranking panels and then calls
 * loadTable, which clears the per-tab data and fetches only what the current tab needs. Each fetch
 * writes a field and calls initTable, which either creates that tab's fragment or pushes the new
 * data into the existing one. Every API call gets the bearer token and app id from TokenHolder.
 * Its callbacks either re-issue the same request or log the user out, and after a result arrives
 * an analytics event is logged with placeholders filled in.
 */
package on.racing.com.horseboss.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.TipsApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.data.tips.TipsMaster
import on.racing.com.horseboss.data.tips.TipsPoolType
import on.racing.com.horseboss.data.tips.TipsPostContentException
import on.racing.com.horseboss.data.tips.TipsSelection
import on.racing.com.horseboss.data.tips.toTipsPost
import on.racing.com.horseboss.databinding.ActivityTipsArenaBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.tips.TipsPost
import on.racing.com.horseboss.gson.tips.TipsRanking
import on.racing.com.horseboss.gson.tips.TipsResult
import on.racing.com.horseboss.gson.tips.TipsResultMonthlyDetail
import on.racing.com.horseboss.gson.tips.YearMonth
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.dialog.ConfirmMessageDialog
import on.racing.com.horseboss.ui.dialog.MessageDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.dialog.TipsResultMonthlyDetailDialog
import on.racing.com.horseboss.ui.fragment.TipsOwnRankingFragment
import on.racing.com.horseboss.ui.fragment.TipsRankingFragment
import on.racing.com.horseboss.ui.fragment.TipsSelectionFragment
import on.racing.com.horseboss.ui.fragment.TipsYearMonthResultFragment
import on.racing.com.horseboss.ui.tablepanel.TipsMenuPanel
import on.racing.com.horseboss.ui.tablepanel.TipsRankingPanel

class TipsArenaActivity : AppCompatActivity(), ToolbarManager {

    private lateinit var binding: ActivityTipsArenaBinding

    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Reads tokens from the app-wide default shared preferences, so clearing it in forceLogout
     * affects every screen that uses the same holder.
     */
    private val tokenHolder: TokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))

    /**
     * Stays null until loadTipsMaster succeeds. While it is null, loadTable skips every fetch and
     * only redraws empty tables.
     */
    private var master: TipsMaster? = null
    private var listSelection: List<TipsSelection> = emptyList()
    /**
     * Defaults to true and is reset to true by each loadTable, so the post button stays in view
     * mode unless the selection response says otherwise.
     */
    private var isSelectionViewMode = true
    private var ranking: TipsRanking? = null
    private var result: TipsResult? = null

    private var selectionFragment: TipsSelectionFragment? = null
    private var rankingFragment: TipsRankingFragment? = null
    private var ownRankingFragment: TipsOwnRankingFragment? = null
    private var yearMonthResultFragment: TipsYearMonthResultFragment? = null
    private lateinit var remarkDialog: RemarkDialog
    private lateinit var resultMonthlyDialog: TipsResultMonthlyDetailDialog

    /**
     * Disposed in onDestroy, after which it must not be used.
     */
    private val apiManager: TipsApiManager = TipsApiManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTipsArenaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same remark dialog is opened from the toolbar info button and from the selection
        // panel.
        remarkDialog = RemarkDialog(this, RemarkDialog.fileName.HTML_TIPS_ARENA, true)
        resultMonthlyDialog = TipsResultMonthlyDetailDialog(this)

        initBackBtn {
            onBackPressed()
        }
        initInfoBtn {
            remarkDialog.show()
        }
        initToolbar(getString(R.string.section_name_tips_arena))

        initMenuPanel()
        initSelectionPanel()

        // At this point master is still null, so the selection tab hides its post panel and shows
        // an empty description, and initTable builds fragments with empty data.
        switchToCurrentTab()
        initTable()
    }

    override fun onDestroy() {
        super.onDestroy()
        remarkDialog.dismiss()
        resultMonthlyDialog.dismiss()
        // Disposing here stops pending requests from calling back into this finished activity,
        // assuming the manager cancels its work on dispose.
        apiManager.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The double bang throws if the map has no entry for this screen-start key.
        val gaPair = GAUrchinKeyString.tipsArenaMap[GAUrchinKeyString.ScreenName.screenName_TipsArenaPage + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this@TipsArenaActivity, gaPair.first)

        // displayAndInvoke returns a function, so the trailing invoke runs the master load
        // straight away. The master is reloaded on every resume, not only on first creation.
        binding.loadingLayer.displayAndInvoke {
            loadTipsMaster()
        }.invoke()
    }

    private fun initMenuPanel() {
        // A tab change records the new tab before calling switchToCurrentTab and loadTable,
        // because both read the current tab from the menu panel.
        val onSelectTab = binding.loadingLayer.displayAndInvoke<TipsMenuPanel.TipsMenuTab> { tab ->
            binding.tipsMenuPanel.currentTab = tab
            switchToCurrentTab()
            loadTable()
        }
        binding.tipsMenuPanel.init(onSelectTab)
    }

    private fun initSelectionPanel() {
        // The type must be stored on the panel before loadTable, because the selection fetch and
        // the fragment read it back through getSelectionType.
        val onSelectType = binding.loadingLayer.displayAndInvoke<TipsPoolType> { type ->
            binding.tipsSelectionPanel.setCurrentType(type)
            loadTable()
        }
        // Posting does nothing when no race is selected. Building the post from listSelection can
        // throw TipsPostContentException, which is shown as a message using the exception's string
        // resource.
        val onPost = {
            try {
                val race = getSelectionRace()
                if (race != null) {
                    val tips = listSelection.toTipsPost(getSelectionType(), race.racedate, race.raceno)
                    // On success the confirm dialog closes and the table reloads, which is
                    // expected to clear the loading layer through the fragment. On error nothing
                    // reloads, so the loading layer is dismissed here directly.
                    val sendTipsConfirmed: (Dialog) -> Unit = binding.loadingLayer.displayAndInvoke { tipsDialog ->
                        sendTipsData(tips, {
                            tipsDialog.dismiss()
                            loadTable()
                        }, {
                            tipsDialog.dismiss()
                            binding.loadingLayer.dismiss()
                        })
                    }

                    ConfirmMessageDialog(this,
                            getString(R.string.tips_post_confirm_msg),
                            getString(R.string.dialog_tips_post_confirm_msg),
                            sendTipsConfirmed).show()
                }
            } catch (exp: TipsPostContentException) {
                MessageDialog(this, getString(exp.messageResId)).show()
            }
        }
        binding.tipsSelectionPanel.init(onSelectType, onPost, {
            remarkDialog.show()
        })
    }

    private fun switchToCurrentTab() {
        when (getCurrentTab()) {
            TipsMenuPanel.TipsMenuTab.SELECTION -> {
                // Without a master the post range counts as false, so the selection panel is
                // hidden and the description text is shown.
                val isInPostRange = master?.isInPostRange ?: false
                binding.tipsRaceDetailPanel.visibility = View.VISIBLE
                binding.tipsSelectionPanel.visibility = if (isInPostRange) View.VISIBLE else View.GONE
                binding.tipsRankingPanel.visibility = View.GONE
                binding.tipsResultPanel.visibility = View.GONE
                // The description is only set on the selection tab. Other tabs hide it, so it
                // keeps its last value there.
                binding.txtDescription.text = master?.conf?.message ?: ""
                binding.txtDescription.visibility = if (isInPostRange) View.GONE else View.VISIBLE
            }
            TipsMenuPanel.TipsMenuTab.RANKING -> {
                binding.tipsRaceDetailPanel.visibility = View.GONE
                binding.tipsSelectionPanel.visibility = View.GONE
                binding.tipsRankingPanel.visibility = View.VISIBLE
                binding.tipsResultPanel.visibility = View.GONE
                binding.txtDescription.visibility = View.GONE
            }
            TipsMenuPanel.TipsMenuTab.RESULT -> {
                binding.tipsRaceDetailPanel.visibility = View.GONE
                binding.tipsSelectionPanel.visibility = View.GONE
                binding.tipsRankingPanel.visibility = View.GONE
                binding.tipsResultPanel.visibility = View.VISIBLE
                binding.txtDescription.visibility = View.GONE
            }
        }
    }

    private fun getCurrentTab(): TipsMenuPanel.TipsMenuTab {
        return binding.tipsMenuPanel.currentTab
    }

    private fun getSelectionRace(): ResultHead? {
        return binding.tipsRaceDetailPanel.currentRace
    }

    private fun getSelectionType(): TipsPoolType {
        return binding.tipsSelectionPanel.getCurrentType()
    }

    private fun getRankingYearMonth(): TipsRankingPanel.YearMonth? {
        return binding.tipsRankingPanel.getCurrentYearMonth()
    }

    /**
     * Each fragment is created once and committed into its container. Later calls only replace its
     * data and call refresh. The loading layer's dismiss is handed to each fragment, so hiding the
     * loading layer depends on the fragment.
     */
    private fun initTable() {
        //Refresh table UI
        when (getCurrentTab()) {
            TipsMenuPanel.TipsMenuTab.SELECTION -> {
                // Runs on every refresh so the post button follows the latest view-mode flag.
                binding.tipsSelectionPanel.initPostButton(isSelectionViewMode)
                if (selectionFragment == null) {
                    selectionFragment = TipsSelectionFragment.newInstance(listSelection, binding.loadingLayer::dismiss, getSelectionType(), isSelectionViewMode)
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentForecastAndTrio, selectionFragment!!)
                            .commit()
                } else {
                    selectionFragment!!.listData = listSelection
                    selectionFragment!!.isViewMode = isSelectionViewMode
                    selectionFragment!!.poolType = getSelectionType()
                    selectionFragment!!.refresh()
                }
            }
            // Both ranking fragments receive the same TipsRanking object, which may be null when
            // the load failed or master is missing.
            TipsMenuPanel.TipsMenuTab.RANKING -> {
                if (rankingFragment == null) {
                    rankingFragment = TipsRankingFragment.newInstance(ranking, binding.loadingLayer::dismiss)
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentTipsMainRanking, rankingFragment!!)
                            .commit()
                } else {
                    rankingFragment!!.ranking = ranking
                    rankingFragment!!.refresh()
                }

                if (ownRankingFragment == null) {
                    ownRankingFragment = TipsOwnRankingFragment.newInstance(ranking, binding.loadingLayer::dismiss)
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentTipsOwnRanking, ownRankingFragment!!)
                            .commit()
                } else {
                    ownRankingFragment!!.ranking = ranking
                    ownRankingFragment!!.refresh()
                }
            }
            TipsMenuPanel.TipsMenuTab.RESULT -> {
                // The result panel is re-initialised on every call, even when result is null after
                // a reset or a failed load.
                binding.tipsResultPanel.init(result)
                if (yearMonthResultFragment == null) {
                    // A click on a year-month row goes through the loading layer and fetches that
                    // month's detail. The detail is shown in a dialog, not in the table.
                    yearMonthResultFragment = TipsYearMonthResultFragment.newInstance(result?.yearMonthList, binding.loadingLayer::dismiss, binding.loadingLayer.displayAndInvoke<YearMonth> {
                        loadTipsResultMonthlyDetail(it.yearMon)
                    })
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentYearMonthResult, yearMonthResultFragment!!)
                            .commit()
                } else {
                    yearMonthResultFragment?.listData = result?.yearMonthList
                    yearMonthResultFragment?.refresh()
                }
            }
        }
    }

    private fun initRaceDetailPanel() {
        // Takes an index into the race list: it stores it on the panel and reloads the table for
        // the newly selected race.
        val onSelectRace = binding.loadingLayer.displayAndInvoke<Int> { raceIdx ->
            binding.tipsRaceDetailPanel.currentIndex = raceIdx
            loadTable()
        }
        // Called only after master arrives. A null race list passes straight through to the panel.
        binding.tipsRaceDetailPanel.init(master?.listResultHead, onSelectRace)
    }

    private fun initRankingPanel() {
        val onSelectYearMonth = binding.loadingLayer.displayAndInvoke<Int> { ymIdx ->
            binding.tipsRankingPanel.currentIndex = ymIdx
            loadTable()
        }
        // The ranking panel gets the race date and the valid rank months from master. Its selected
        // index later supplies the year-month id sent with the ranking request.
        binding.tipsRankingPanel.init(master?.raceDate, master?.listValidRankMonth, onSelectYearMonth)
    }

    /**
     * Clearing all tab data first means that a failed fetch shows an empty table instead of stale
     * data from the previous tab or race.
     */
    private fun loadTable() {
        listSelection = emptyList()
        isSelectionViewMode = true
        ranking = null
        result = null
        if (master == null) {
            initTable()
            return
        }
        when (getCurrentTab()) {
            TipsMenuPanel.TipsMenuTab.SELECTION -> loadTipsSelectionsAndIsViewMode(master!!)
            TipsMenuPanel.TipsMenuTab.RANKING -> loadTipsRanking(master!!)
            TipsMenuPanel.TipsMenuTab.RESULT -> loadTipsResult()
        }
    }

    private fun loadTipsMaster() {
        // In every API call here, the first callback is empty, the second receives the data, the
        // third redraws with whatever data is in place, the fourth re-issues the same request, and
        // the fifth forces a logout. The second and third callbacks are the only ones that refresh
        // the tables.
        apiManager.getTipsMaster(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, {
        }, {
            // Master must be stored before the panels are initialised, because switchToCurrentTab,
            // both panel inits and loadTable all read it.
            master = it
            switchToCurrentTab()
            initRaceDetailPanel()
            initRankingPanel()
            loadTable()
        }, {
            initTable()
        }, {
            loadTipsMaster()
        }, {
            forceLogout()
        })
    }

    /**
     * Selections are fetched only when a race is selected and the master says posting is open.
     * Otherwise the table is redrawn with the empty list and view mode that loadTable just set.
     */
    private fun loadTipsSelectionsAndIsViewMode(master: TipsMaster) {
        val race = getSelectionRace()
        if (race != null && master.isInPostRange) {
            apiManager.getTipsSelectionsAndIsViewMode(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, race, getSelectionType(), {
            }, { (first, second) ->
                listSelection = first
                isSelectionViewMode = second
                sendGaLogByOnClick()
                initTable()
            }, {
                initTable()
            }, {
                loadTipsSelectionsAndIsViewMode(master)
            }, {
                forceLogout()
            })
        } else {
        initTable()
    }
    }

    private fun loadTipsRanking(master: TipsMaster) {
        // A missing ranking year-month sends a null id. The request still goes out with master's
        // race date.
        apiManager.getTipsRanking(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, master.raceDate, getRankingYearMonth()?.id, {
        }, {
            ranking = it
            sendGaLogByOnClick()
            initTable()
        }, {
            initTable()
        }, {
            loadTipsRanking(master)
        }, {
            forceLogout()
        })
    }

    private fun loadTipsResult() {
        apiManager.getTipsResult(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, {
        }, {
            result = it
            sendGaLogByOnClick()
            initTable()
        }, {
            initTable()
        }, {
            loadTipsResult()
        }, {
            forceLogout()
        })
    }

    /**
     * The yearMonth string is passed both to the request and to the analytics placeholders on
     * success. A failed request still opens the dialog, with null detail.
     */
    private fun loadTipsResultMonthlyDetail(yearMonth: String) {
        apiManager.getTipsResultMonthlyDetail(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, yearMonth, {
        }, {
            sendResultMonthlyDialogGaLogByOnClick(yearMonth)
            showResultMonthlyDialog(it)
        }, {
            showResultMonthlyDialog(null)
        }, {
            loadTipsResultMonthlyDetail(yearMonth)
        }, {
            forceLogout()
        })
    }

    private fun showResultMonthlyDialog(detail: TipsResultMonthlyDetail?) {
        // The loading layer is dismissed here because this dialog path does not go through a
        // fragment's dismiss callback.
        binding.loadingLayer.dismiss()
        resultMonthlyDialog.detail = detail
        resultMonthlyDialog.refresh()
        resultMonthlyDialog.show()
    }

    /**
     * Clears the stored tokens and opens the login screen. The extra names this activity as the
     * one to return to, and this instance finishes so a fresh one is created later.
     */
    private fun forceLogout() {
        tokenHolder.clear()
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.TipsArenaActivity")
        startActivity(intent)
        finish()
    }

    /**
     * The retry callback calls sendTipsData again with the same post and the same next and error
     * handlers, so the caller's dialog handling runs only once the request settles.
     */
    private fun sendTipsData(tipsPost: TipsPost, next: () -> Unit, error: () -> Unit) {
        apiManager.sendTips(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tipsPost, {
        }, {
            next()
        }, {
            error()
        }, {
            sendTipsData(tipsPost, next, error)
        }, {
            forceLogout()
        })
    }

    /**
     * The key depends on the current tab, and for selections on the pool type: FORECAST picks the
     * forecast key and every other type picks the trio key.
     */
    private fun sendGaLogByOnClick() {
        val gaKey: String = when (getCurrentTab()) {
            TipsMenuPanel.TipsMenuTab.SELECTION -> {
                if (getSelectionType() == TipsPoolType.FORECAST) {
                    GAUrchinKeyString.UserAction.finishLoadingTipsSelectionForecast
                } else {
                    GAUrchinKeyString.UserAction.finishLoadingTipsSelectionTrio
                }
            }
            TipsMenuPanel.TipsMenuTab.RANKING -> GAUrchinKeyString.UserAction.finishLoadingTipsRanking
            TipsMenuPanel.TipsMenuTab.RESULT -> GAUrchinKeyString.UserAction.finishLoadingTipsResult
        }
        val gaPair: Pair<GAData, UrchinData>? = GAUrchinKeyString.tipsArenaMap[GAUrchinKeyString.ScreenName.screenName_TipsArenaPage + gaKey]
        // Nothing is logged when the key is missing from the map, when no race is selected (even
        // on the ranking and result tabs), or when the race has no number.
        if (gaPair != null) {
            val race = getSelectionRace()
            if (race != null) {
                val raceno = race.raceno ?: return
                // Without a selected ranking year-month the month placeholder becomes the literal
                // "season". For example, race number "3" with no month turns a label containing
                // "<race number>" and "<month>" into one containing "3" and "season".
                val month = getRankingYearMonth()?.month?.toString() ?: "season"
                // Fills the copies made here from the map entries, so the template placeholders
                // stay in place for the next event.
                val gaData = GAData(gaPair.first)
                // GA labels use angle-bracket placeholders, while Urchin tag and title use square
                // brackets, so each has its own replace chain.
                gaData.label = gaData.label.replace("<race number>", raceno)
                        .replace("<month>", month)
                val urchinData = UrchinData(gaPair.second)
                urchinData.tag = urchinData.tag.replace("[race_number]", raceno)
                        .replace("[month]", month)
                urchinData.title = urchinData.title.replace("[race_number]", raceno)
                        .replace("[month]", month)

                GAHandler.gaLogAndUrchin(this@TipsArenaActivity, gaData, urchinData)
            }
        }
    }

    private fun sendResultMonthlyDialogGaLogByOnClick(yearMonth: String) {
        // The monthly-detail finish event is logged only when the start entry exists. The start
        // event goes to GA only, while the finish event goes to both GA and Urchin.
        val gaStartPair: Pair<GAData, UrchinData>? = GAUrchinKeyString.tipsArenaMap[GAUrchinKeyString.ScreenName.screenName_TipsArenaResultMonthlyPage + GAUrchinKeyString.UserAction.start]
        if (gaStartPair != null) {
            GAHandler.gaLogOnlyGA(this@TipsArenaActivity, gaStartPair.first)

            val gaPair: Pair<GAData, UrchinData>? = GAUrchinKeyString.tipsArenaMap[GAUrchinKeyString.ScreenName.screenName_TipsArenaResultMonthlyPage + GAUrchinKeyString.UserAction.finishLoadingTipsResultMonthly]
            if (gaPair != null) {
                val gaData = GAData(gaPair.first)
                // For example, a yearMonth argument of "202401" replaces each "<yearmonth>" in the
                // label, and each "[yearmonth]" in tag and title, with "202401".
                gaData.label = gaData.label.replace("<yearmonth>", yearMonth)
                val urchinData = UrchinData(gaPair.second)
                urchinData.tag = urchinData.tag.replace("[yearmonth]", yearMonth)
                urchinData.title = urchinData.title.replace("[yearmonth]", yearMonth)
                GAHandler.gaLogAndUrchin(this@TipsArenaActivity, gaData, urchinData)
            }
        }

    }

}
