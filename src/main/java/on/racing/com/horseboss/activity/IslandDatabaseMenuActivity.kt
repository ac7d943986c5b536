/*
 * Shows a menu of race groups that is built from two network loads run one after the other: local
 * result heads first, then overseas heads. Each load's complete and error callbacks both start the
 * next step, so the group list is built once both loads have either finished or failed. Non-empty
 * responses are kept in the activity and also copied into the shared RaceHeadUtil fields. Tapping
 * a group opens IslandDatabaseActivity with that group's value as the race type.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.ProRaceTableApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.databinding.ActivityIslandDatabaseMenuV2Binding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.adapter.SmartMoneyGroupAdapter
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.utilities.RaceHeadUtil

class IslandDatabaseMenuActivity : IslandCommonActivity() {

    private val TAG = "IslandDatabaseMenuActivity"

    /**
     * Created lazily on first use, which is the first loadResultHead call from onCreate.
     */
    private val proApiManager by lazy {
        ProRaceTableApiManager.create()
    }

    private lateinit var binding: ActivityIslandDatabaseMenuV2Binding

    /**
     * Starts empty; it is replaced only by a non-empty response, so an empty or failed load leaves
     * these lists as they were.
     */
    private var listOverseaHead = ArrayList<OverseaHead>()
    private var listResultHead = ArrayList<ResultHead>()
    private var groupList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandDatabaseMenuV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initToolbar(getString(R.string.section_name_database))
        initInfoBtn { RemarkDialog(this@IslandDatabaseMenuActivity, RemarkDialog.fileName.HTML_DATABASE, true).show() }

        initView()

        loadResultHead()
    }

    override fun onResume() {
        super.onResume()

        // The map key is the screen name joined with the start action; the `!!` on the next line
        // throws if the map has no entry for that key.
        val smartmoneyGAData = GAUrchinKeyString.smartMoneyMenuMap[ScreenName.screenName_SmartMoneyMenu + UserAction.start]

        GAHandler.gaLogWithActionStart(this, smartmoneyGAData!!.first, smartmoneyGAData.second)

        // Runs on every resume, not only on first creation.
        getUserInfo()
    }

    override fun getTAG(): String {
        return TAG
    }

    private fun initView() {
        // Both dimensions come from App.instance.calcPx with 1080.0 as the first argument, so the
        // background image is sized before layout.
        binding.smartMoneyListContainer.imgBg.layoutParams.width =
            App.instance.calcPx(1080.0, 1080.0)
        binding.smartMoneyListContainer.imgBg.layoutParams.height =
            App.instance.calcPx(1080.0, 570.0)
    }

    /**
     * First step of the load chain. Both complete and error go on to loadOverseaHead, so a failed
     * local load still lets the overseas groups appear.
     */
    private fun loadResultHead() {
        proApiManager.getResultHead(
            complete = {
                loadOverseaHead()
            },
            next = {
                if (it.isNotEmpty()) {
                    listResultHead = it
                    RaceHeadUtil.listResultHead = it
                }
            },
            error = {
                loadOverseaHead()
                it.printStackTrace()
            }
        )
    }

    /**
     * Second step of the chain. Both of its exit paths end in createGroupList, which in turn
     * builds the list view.
     */
    private fun loadOverseaHead() {
        proApiManager.getOverseaHead(
            complete = {
                createGroupList()
            },
            next = {
                if (it.isNotEmpty()) {
                    listOverseaHead = it
                    RaceHeadUtil.listOverseaHead = (it)
                }
            },
            error = {
                createGroupList()
                it.printStackTrace()
            }
        )
    }

    /**
     * Adds at most one title from the local results (the first entry), then one title for each
     * overseas head whose details are not empty. An overseas title uses that head's racedate and
     * its first detail's groupno. Null titles are skipped. Example: one local head plus three
     * overseas heads, one of them with no details, yields at most three titles. Titles are
     * appended to the existing groupList, which this method never clears.
     */
    private fun createGroupList() {
        //取第一筆本地賽事的群組名稱
        val size = listResultHead.size
        if (size > 0) {
            val groupTitle = RaceHeadUtil.getFormattedGroupTitle(listResultHead[0].racedate, listResultHead[0].venue)
            if (groupTitle != null) groupList.add(groupTitle)
        }
        //取各海外賽事的群組名稱
        val size2 = listOverseaHead.size
        if (size2 > 0) {
            for (i in 0 until size2) {
                if (listOverseaHead[i].details.size > 0) {
                    val groupTitle2 = RaceHeadUtil.getFormattedGroupTitle(
                        listOverseaHead[i].racedate,
                        listOverseaHead[i].details[0].groupno
                    )
                    groupTitle2?.let { groupList.add(it) }
                }
            }
        }
        //儲存本地與海外的賽事群組名稱到RaceHead Util
        if (groupList.isNotEmpty()) RaceHeadUtil.groupList = groupList

        initRecyclerView()
    }


    /**
     * With no titles, no adapter is attached and the list stays empty.
     */
    private fun initRecyclerView() {
        if (groupList.isNullOrEmpty()) return
        val adapter = SmartMoneyGroupAdapter(this@IslandDatabaseMenuActivity, groupList).apply {
            setOnClickAction {
                // The click value is passed on as the race type.
                val currentRaceType = it
                val intent = Intent(this@IslandDatabaseMenuActivity, IslandDatabaseActivity::class.java).apply {
                    // CLEAR_TOP means that if IslandDatabaseActivity is already in the task, the
                    // activities above it are closed and that instance is reused instead of a new
                    // one being stacked.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("currentRaceType", currentRaceType)
                    putExtra("fetchToken", false)
                }
                startActivity(intent)
            }
        }
        with(binding.smartMoneyListContainer.rList) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }
}
