/*
 * Shows the user's All Up purchase history as swipeable pages. On create it loads user info and
 * the result head data, and the first entry's race date is then passed to the history request,
 * whose data replaces listAllUp. When that request finishes or fails, initViewPager builds an
 * adapter over whatever list is held: one panel per purchase, or the no-history text when the list
 * is empty. A loading layer is shown before each request and dismissed by its callbacks.
 */
package on.racing.com.horseboss.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import kotlin.Pair

import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.RaceTableApiManager
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandAllUpHistoryBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.island.PurchaseAllUp
import on.racing.com.horseboss.ui.AllUpPanel
import on.racing.com.horseboss.ui.dialog.RemarkDialog

open class IslandAllUpHistoryActivity : IslandCommonActivity() {
    private val TAG = "IslandAllUpActivityLog"
    private val raceTableApiManager = RaceTableApiManager.create()
    private lateinit var binding: ActivityIslandAllUpHistoryBinding

    /**
     * Replaced wholesale by the data callback of getPurchaseAllUp and empty until then, so a first
     * request that fails leads to the no-history view.
     */
    private var listAllUp = ArrayList<PurchaseAllUp>()

    /**
     * Stays empty unless getResultHead receives a non-empty list; the history request sends
     * whatever value is held when it starts.
     */
    private var currentRaceDate = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate because the base class finds the toolbar and
        // header buttons by id there, and set later, those buttons would get no listeners.
        binding = ActivityIslandAllUpHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        val title = this.getString(R.string.section_name_all_up)
        this.initToolbar(title)
        this.initInfoBtn({
            val remarkDialog = RemarkDialog(
                this,
                RemarkDialog.fileName.HTML_ALL_UP,
                true
            )
            remarkDialog.show()
        })
        this.getUserInfo()
        this.getResultHead()
    }

    override fun onResume() {
        super.onResume()

        // The key is the screen name joined with the start action, and the !! throws
        // NullPointerException if allUpMap has no such entry.
        val key: Pair<GAData, UrchinData> = GAUrchinKeyString.allUpMap[GAUrchinKeyString.ScreenName.screenName_AllupRecord + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogWithActionStart(this,key.first,key.second)
    }

    override fun getTAG(): String {
        return TAG;
    }

    private fun getResultHead() {
        binding.loadingLayer.display();
        // The first callback starts the history request, which reads currentRaceDate, so the date
        // is only filled if the data callback ran before it; an exception while reading the first
        // entry is swallowed and leaves the date unchanged.
        raceTableApiManager.getResultHead(
            {
                this.getPurchaseAllUp();
            }, { data ->
                try{
                    if (data.size > 0) {
                        currentRaceDate = data[0].racedate;
                    }
                }catch (e: Exception){
                }
            }, {
                binding.loadingLayer.dismiss()
            })
    }

    private fun getPurchaseAllUp() {
        binding.loadingLayer.display();

        // Retry re-issues the same request with the same date, and a login error clears the token
        // through forceLogout.
        this.apiManager.getAllUpHistory(
            this,
            "Bearer ${this.tokenHolder.accessToken}",
            this.tokenHolder.appId,
            currentRaceDate,
            {
                // Net finish
                binding.loadingLayer.dismiss()
                // Both the finish and error paths build the pager, so a failed request still shows
                // the last list held.
                this.initViewPager()
            },
            { data ->
                // Net next
                listAllUp = data
            },
            { e ->
                // Net error
                binding.loadingLayer.dismiss()
                this.initViewPager()
            },
            {
                // Retry
                getPurchaseAllUp()
            }, {
                // Err login
                this.forceLogout()
            }
        )
    }

    private fun initViewPager() {
        val activity: Context = this;
        val adapter: PagerAdapter

        if (listAllUp.size > 0) {
            binding.txtNoHistory.visibility = View.GONE;
            binding.viewPager.visibility = View.VISIBLE;

            adapter = object : PagerAdapter() {
                // instantiateItem returns the page view itself, so identity comparison matches
                // each page to its key.
                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return view == obj
                }

                override fun getCount(): Int {
                    return listAllUp.size;
                }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    return container.removeView(obj as View)
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val aPnel = AllUpPanel(activity, null)
                    // Each panel gets a one-element list with only the purchase at its position,
                    // so three purchases give three pages.
                    aPnel.setData(arrayListOf(listAllUp[position]))
                    container.addView(aPnel)
                    return aPnel
                }
            }
        } else {
            binding.txtNoHistory.visibility = View.VISIBLE;
            binding.viewPager.visibility = View.GONE;

            adapter = object : PagerAdapter() {
                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return view == obj
                }

                override fun getCount(): Int {
                    // The empty case keeps one blank page while the pager is hidden; that View is
                    // returned without being added to the container.
                    return 1;
                }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    return container.removeView(obj as View)
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val aPnel = View(activity, null)
                    return aPnel
                }
            }
        }

        this.binding.viewPager.adapter = adapter
        this.binding.indicator.setViewPager(this.binding.viewPager)
    }
}
