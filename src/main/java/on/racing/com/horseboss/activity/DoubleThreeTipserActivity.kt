/*
 * Shows double-three tipster predictions for each race and logs screen events to analytics and
 * Urchin. Every resume starts a chain: the predict config is fetched, then the server time and
 * result heads, then the tipster result head. Result heads are then filtered into
 * combineResultHeadList, and one tipster table per race is loaded. Every stage that fails or finds
 * nothing ends in initTableFragment, which makes the fragment once and afterwards only refreshes
 * it. Error callbacks retry the same request, and another callback forces logout. currentRace
 * indexes combineResultHeadList and is shared by the panel, the table request and the analytics
 * labels.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.RelativeLayout

import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandTipserBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.AllTipser
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceAllTipserFragment

class DoubleThreeTipserActivity : RaceTabeIslandAbsActivity() {

    /**
     * Holds only those result heads that also appear in the tipster result head. The race panel
     * and loadTable index into this list with currentRace, not into listResultHead.
     */
    private var combineResultHeadList: ArrayList<ResultHead> = ArrayList();
    private lateinit var binding: ActivityIslandTipserBinding
    /**
     * lateinit, so getPredictConfig_2 must assign it before loadTable reads predictno.
     */
    lateinit var predictConfig: DetailsItem;

    private var tipserData: AllTipser? = null
    private var fragment: RaceAllTipserFragment? = null
    private var tipserResultHead: ResultHead? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandTipserBinding.inflate(layoutInflater)
        setContentView(binding.root);
        setRemarkDialog(
            this,
            RemarkDialog.fileName.HTML_PREDICT_3T_TIPSER,
            false,
        )
        super.onCreate(savedInstanceState)

        val title = getString(R.string.section_name_double_three_tipser);
        initToolbar(title)

        binding.loadingLayer.display()
        configButton();
    }

    override fun onResume() {
        super.onResume();

        // The start event is sent on every resume. The finish-loading event is sent only after a
        // table has loaded.
        val (gaData: GAData, uchinData: UrchinData) = GAUrchinKeyString.double3TMap
            .get(GAUrchinKeyString.ScreenName.screenName_Doube3TTipsPage + GAUrchinKeyString.UserAction.start)
                as Pair<GAData, UrchinData>
        GAHandler.gaLogOnlyGA(this, gaData)

        getPredictConfig_2();
    }

    override fun initRaceDetailPanel() {
        // On selection, the old table is emptied and the loading layer is shown before the new
        // race's tipster table is requested.
        binding.raceDetailPanel.init(currentRace, combineResultHeadList) {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            loadTable()
        }
    }

    override fun initTableFragment() {
        // The width is 85% of the screen width less 10dp. For example, 1080px at density 3 gives
        // (1080 − 30) × 0.85 = 892px, and the height is 35dp.
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(getTipserTitleWidth(), getPixels(35f))
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.setMargins(0, 0, getPixels(5f), 0)
        layoutParams.addRule(RelativeLayout.BELOW, R.id.raceDetailPanel)
        binding.layoutTipserTitle.layoutParams = layoutParams

        // The fragment is added only once. Later calls push the new tipserData, which may be null,
        // into it and refresh. Its callback hides the loading layer.
        if (fragment == null) {
            fragment = RaceAllTipserFragment.newInstance(tipserData) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment!!)
                .commit()
        } else {
            fragment!!.listData = tipserData
            fragment!!.refresh()
        }
    }

    private fun getPredictConfig_2() {
        this.islandApiManager.getPredictConfing(
            this, "Bearer " + this.tokenHolder.accessToken, this.tokenHolder.appId,
            this.tokenHolder.refreshToken,
            {
                loadResultHead()
            },
            {
                // Only the first details entry is used. An empty or null details list would throw
                // here.
                predictConfig = it.details!![0];
            },
            {
                binding.loadingLayer.dismiss()
            },
            { getPredictConfig_2() },
            { forceLogout() }
        )

    }

    override fun loadResultHead() {
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_TIPS);

        // Result heads are requested only after the server time is known, because getCurrentRace
        // needs serverTime.
        this.getServerTime {
            this.raceTableApiManager.getResultHead(
                this::loadTipserResultHead,
                { listResultHead = it },
                { initTableFragment() }
            )
        }
    }

    private fun loadTipserResultHead() {
        this.islandApiManager.getDouble3TipserResultHead(
            this,
            "Bearer " + this.tokenHolder.accessToken,
            this.tokenHolder.appId,
            {
                // A result head is kept when its date matches the tipster date and its race number
                // matches a content entry. For example, date D with races 1–10 and tipster content
                // 3 and 7 gives [race 3, race 7]. Duplicate content race numbers add the race
                // twice.
                combineResultHeadList.clear()
                if (tipserResultHead != null && listResultHead.size > 0) {

                    for (result in listResultHead) {
                        if (result.racedate == tipserResultHead!!.racedate) {
                            for (content in tipserResultHead!!.content) {
                                if (result.raceno == content.raceno) {
                                    combineResultHeadList.add(result)
                                }
                            }
                        }
                    }

                    // -1 means no race chosen yet, so one is picked from the server time. An index
                    // kept from an earlier load is reused unless it is now out of range.
                    if (currentRace == -1) {
                        currentRace = getCurrentRace(combineResultHeadList, serverTime)
                    }

                    // If the combined list is empty, this sets currentRace to 0. loadTable's size
                    // check then skips the request.
                    if (currentRace >= combineResultHeadList.size) {
                        currentRace = 0
                    }

                    binding.loadingLayer.display()
                    initRaceDetailPanel()

                    onRaceSelect(currentRace)
                    loadTable()
                } else {
                    initTableFragment()
                }

            },
            {
                this.tipserResultHead = it
            },
            {
                this.initTableFragment()
            },
            {
                this.loadResultHead()
            },
            {
                forceLogout()
            }
        )

    }

    override fun loadTable() {
        // The check guards the indexing below. For example, with 2 combined races and currentRace
        // 2, 2 < 3 holds, so only the fragment is updated.
        if (combineResultHeadList.size < (currentRace + 1)) {
            initTableFragment()
            return
        }
        this.islandApiManager.getTipser(
            this,
            "Bearer " + this.tokenHolder.accessToken,
            this.tokenHolder.appId,
            SOURCE_TYPE,
            combineResultHeadList[currentRace].racedate,
            combineResultHeadList[currentRace].raceno,
            predictConfig.predictno,
            {
            },
            {
                this.tipserData = it

                sendGaLogByOnClick()

                this.initTableFragment()
            },
            {
                this.initTableFragment()
            },
            { this.loadTable() },
            {
                forceLogout()
            }
        )
    }

    private fun sendGaLogByOnClick() {
        // if no races
        if (combineResultHeadList.size < 1)
            return

        val (gaData: GAData, urchinData: UrchinData) = GAUrchinKeyString.double3TMap
            .get(GAUrchinKeyString.ScreenName.screenName_Doube3TTipsPage + GAUrchinKeyString.UserAction.finishLoading)
                as Pair<GAData, UrchinData>

        // The placeholders are replaced on these new objects, not on the map entries. So a race
        // number such as "5" does not stay in the shared templates for later races.
        val cloneGaData = GAData(gaData)
        val cloneUrchinData = UrchinData(urchinData)
        cloneGaData.label = cloneGaData.label.replace("<race number>", combineResultHeadList[currentRace].raceno, false)
        cloneUrchinData.tag = cloneUrchinData.tag.replace("[race_number]", combineResultHeadList[currentRace].raceno, false)
        cloneUrchinData.title = cloneUrchinData.title.replace("[race_number]", combineResultHeadList[currentRace].raceno, false)

        GAHandler.gaLogAndUrchin(this, cloneGaData, cloneUrchinData)
    }

    override fun clearTable() {
        // Setting tipserData to null and refreshing empties the visible table while the next race
        // loads.
        this.tipserData = null
        this.initTableFragment()
    }

    private fun getPixels(dp: Float): Int {
        val metrics = resources.displayMetrics
        // The result is truncated, not rounded. For example, 35dp at density 2.75 gives 96.25,
        // which becomes 96px.
        return (dp * metrics.density).toInt()
    }

    private fun getTipserTitleWidth(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        return ((width - getPixels(10f)) * 0.85).toInt()
    }

    companion object {
        const val SOURCE_TYPE: String = "tips_d3t"
    }


}
