/*
 * Shows the tips of expert tipsters for one race at a time, on top of RaceTabeIslandAbsActivity.
 * Loading runs as a chain. fetchPredictData gets the predict config, and loadResultHead gets the
 * server time and race heads. loadTipserResultHead keeps only the races the tipsters cover, and
 * loadTable fetches that race's tips into RaceAllTipserFragment. Picking a race in the detail
 * panel clears the table and reruns loadTable. Several callbacks fall back to initTableFragment,
 * which shows whatever tipserData holds.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import kotlinx.coroutines.CancellationException

import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.apiservice.SuspendTipserApiManager
import on.racing.com.horseboss.apiservice.SuspendTipserApiManagerImpl
import on.racing.com.horseboss.databinding.ActivityTipserBinding
import on.racing.com.horseboss.gson.AllTipser
import on.racing.com.horseboss.gson.AllTipserDetails
import on.racing.com.horseboss.gson.AllTipserDetails.Companion.filterRace
import on.racing.com.horseboss.gson.AllTipserDetails.Companion.toAllTipser
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceAllTipserFragment

/**
 * Expert tipsters' tips per race for members; FreeRaceTipserActivity shows the free races.
 */
open class RaceTipserActivity : RaceTabeIslandAbsActivity() {

    protected lateinit var binding: ActivityTipserBinding
    protected val suspendTipserApiManager: SuspendTipserApiManager = SuspendTipserApiManagerImpl.create()
    /**
     * currentRace is an index into this list, not a race number.
     */
    protected var combineResultHeadList: ArrayList<ResultHead> = ArrayList()

    private var predictConfig: DetailsItem? = null
    private var tipserResultHead: ResultHead? = null
    private var tipserData: AllTipser? = null
    private var freeTipserDetails: AllTipserDetails? = null
    private var fragment: RaceAllTipserFragment? = null

    companion object {
        const val SOURCE_TYPE: String = "tips_all"

        /** The race a visitor picked on the free screen before logging in; -1 when none. */
        var lastSelectedRaceNo: Int = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityTipserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view and remark dialog are set before super.onCreate, so the base class's
        // setup runs with them in place.
        setRemarkDialog(this, RemarkDialog.fileName.HTML_PREDICT_TIPSER, false)
        super.onCreate(savedInstanceState)

        initToolbar(getString(R.string.section_name_predict))
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_TIPS)
        // Comes before fetchPredictData, so the restored race is the one that gets loaded.
        resumeSelectedRaceIfNeeded()
        fetchPredictData()
    }

    override fun onDestroy() {
        super.onDestroy()
        suspendTipserApiManager.release()
    }

    open fun resumeSelectedRaceIfNeeded() {
        // Consumed once and reset, so later openings choose the race themselves.
        if (lastSelectedRaceNo >= 0) {
            currentRace = lastSelectedRaceNo
            lastSelectedRaceNo = -1
        }
    }

    open fun fetchPredictData() {
        binding.loadingLayer.display()
        // Stores the first config detail as predictConfig, then goes on to loadResultHead; one
        // callback reruns this whole request and another forces logout.
        islandApiManager.getPredictConfing(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, tokenHolder.refreshToken,
            { loadResultHead() },
            { predictConfig = it.details!![0] },
            { binding.loadingLayer.dismiss() },
            { fetchPredictData() },
            { forceLogout() }
        )
    }

    suspend fun fetchFreeTipserData() {
        try {
            // With no combined race heads there is no race date, and nothing is fetched.
            val raceDate = combineResultHeadList.firstOrNull()?.racedate ?: return
            freeTipserDetails = suspendTipserApiManager.getFreeTipserResult(raceDate)?.detail
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateTipserContent() {
        // Once free details exist, they replace tipserData filtered to currentRace, including data
        // that loadTable has just set.
        freeTipserDetails?.let { tipserData = it.filterRace(currentRace).toAllTipser() }
        initTableFragment()
    }

    override fun loadResultHead() {
        // Server time comes first so that getCurrentRace can pick a race by it later in the chain.
        getServerTime {
            raceTableApiManager.getResultHead(
                this::loadTipserResultHead,
                { listResultHead = it },
                { initTableFragment() }
            )
        }
    }

    private fun loadTipserResultHead() {
        islandApiManager.getAllTipserResultHead(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId,
            {
                // Rebuilt on each call, so races from an earlier load do not pile up.
                combineResultHeadList.clear()
                val head = tipserResultHead
                if (head != null) {
                    for (result in listResultHead) {
                        // Example: tipster heads for date D covering races 1 and 3, with result
                        // heads for races 1, 2 and 3 of D, give a list of races 1 and 3, so index
                        // 1 is race 3.
                        if (result.racedate == head.racedate && head.content.any { it.raceno == result.raceno }) {
                            combineResultHeadList.add(result)
                        }
                    }
                }
                if (combineResultHeadList.isEmpty()) {
                    initTableFragment()
                    return@getAllTipserResultHead
                }
                // -1 means no race has been chosen yet, so one is picked by the server time.
                if (currentRace == -1) {
                    currentRace = getCurrentRace(combineResultHeadList, serverTime)
                }
                // An index past the end falls back to the first race: 5 with three races becomes
                // 0.
                if (currentRace >= combineResultHeadList.size) {
                    currentRace = 0
                }
                onRaceSelect(currentRace)
                loadTable()
            },
            { tipserResultHead = it },
            { initTableFragment() },
            { loadResultHead() },
            { forceLogout() }
        )
    }

    override fun loadTable() {
        val config = predictConfig
        // Without a config, or with an index past the list, the table shows its current data
        // instead of fetching.
        if (config == null || combineResultHeadList.size <= currentRace) {
            initTableFragment()
            return
        }
        binding.loadingLayer.display()
        islandApiManager.getTipser(
            this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, SOURCE_TYPE,
            combineResultHeadList[currentRace].racedate,
            combineResultHeadList[currentRace].raceno,
            config.predictno,
            {},
            {
                tipserData = it
                updateTipserContent()
            },
            { initTableFragment() },
            { loadTable() },
            { forceLogout() }
        )
    }

    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(currentRace, combineResultHeadList) {
            // Old tips are cleared first, so they are not shown under the newly chosen race while
            // it loads.
            clearTable()
            onRaceSelect(it)
            loadTable()
        }
    }

    override fun initTableFragment() {
        if (fragment == null) {
            // The first call creates and attaches the fragment, whose callback dismisses the
            // loading layer; later calls refresh it in place.
            fragment = RaceAllTipserFragment.newInstance(tipserData) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment!!)
                .commit()
        } else {
            fragment!!.listData = tipserData
            fragment!!.refresh()
            binding.loadingLayer.dismiss()
        }
    }

    override fun clearTable() {
        tipserData = null
        initTableFragment()
    }
}
