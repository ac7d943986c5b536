/*
 * Shows a race's composite-win tables: it fetches the list of race headers, picks a race, then
 * fetches that race's composite data and shows it in up to three fragments. Each onResume shows
 * the loading layer and calls loadResultHead, which waits for server time and then requests the
 * headers. When headers exist it keeps currentRace in range, builds the race panel and calls
 * loadTable, which requests the Compwin list for that race's date and number and ends in
 * initTableFragment. The fragments are created once and then updated in place. The loading layer
 * is dismissed through the callback given to the win-odds fragment.
 */
package on.racing.com.horseboss.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityCompwinBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Compwin
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.RaceCompwinGroupFragment
import on.racing.com.horseboss.ui.fragment.RaceCompwinWinOddFragment

class RaceCompwinActivity : RaceTableActivity() {

    private lateinit var binding: ActivityCompwinBinding
    private var listCompwin = arrayListOf<Compwin>()

    private var fragmentGroup1: RaceCompwinGroupFragment? = null
    private var fragmentGroup2: RaceCompwinGroupFragment? = null
    private var fragmentWinOdd: RaceCompwinWinOddFragment? = null

    /**
     * The binding, content view and remark dialog are set up before super.onCreate, so the base
     * class's onCreate runs with this layout already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCompwinBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setRemarkDialog(this, RemarkDialog.fileName.HTML_COMPWIN, true)

        super.onCreate(savedInstanceState)

        // Defaults to race 0 when the extra is absent; an index past the end is reset to 0 once
        // the headers arrive.
        currentRace = intent.getIntExtra("currentRace", 0)

        val title = getString(R.string.section_name_combination)
        initToolbar(title)

        binding.toolbarMenuPanel.initButton(this, 6)
    }

    override fun onResume() {
        super.onResume()

        // The !! throws if the map has no entry for the composite start key.
        GAHandler.gaLogOnlyGA(this, GAUrchinKeyString.compositeWinMap[GAUrchinKeyString.ScreenName.screenName_Composite + GAUrchinKeyString.UserAction.start]!!.first)
        binding.loadingLayer.display()
        loadResultHead()
    }

    override fun initRaceDetailPanel() {
        // Picking a race gives its index: the old data is cleared, loading is shown, the panel is
        // rebuilt around the new race and its table is fetched again.
        binding.raceDetailPanel.init(currentRace, listResultHead) {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            binding.tabWidgetPanel?.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        binding.tabWidgetPanel?.init(null, null, null, null, null, null)
    }

    override fun initTableFragment() {
        // Only the first Compwin entry is read; an empty list gives three empty lists, so the
        // fragments are still built.
        val listGroup1 = listCompwin.firstOrNull()?.group_1 ?: ArrayList()
        val listGroup2 = listCompwin.firstOrNull()?.group_2 ?: ArrayList()
        val listWinOdd = listCompwin.firstOrNull()?.win_odds ?: ArrayList()

        // The first call adds the fragment; later calls only swap its listData and refresh it, so
        // one instance stays in the container.
        if (fragmentGroup1 == null) {
            fragmentGroup1 = RaceCompwinGroupFragment.newInstance(listGroup1)
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentGroup1,
                    fragmentGroup1 as RaceCompwinGroupFragment
                )
                .commit()
        } else {
            fragmentGroup1?.listData = listGroup1
            fragmentGroup1?.refresh()
        }

        if (fragmentGroup2 == null) {
            fragmentGroup2 = RaceCompwinGroupFragment.newInstance(listGroup2)
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentGroup2,
                    fragmentGroup2 as RaceCompwinGroupFragment
                )
                .commit()
        } else {
            fragmentGroup2?.listData = listGroup2
            fragmentGroup2?.refresh()
        }

        if (fragmentWinOdd == null) {
            // This dismiss callback is passed only when the fragment is first created.
            fragmentWinOdd = RaceCompwinWinOddFragment.newInstance(listWinOdd) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentWinOdd,
                    fragmentWinOdd as RaceCompwinWinOddFragment
                )
                .commit()
        } else {
            fragmentWinOdd?.listData = listWinOdd
            fragmentWinOdd?.refresh()
        }

        binding.scrollView.scrollTo(0, 0)

        // An empty group 1 leaves the title text as it was.
        if (listGroup1.size > 0) {
            findViewById<CusTranslateTextView>(R.id.txtGroup1Title).text = listGroup1[0].compositename
        }
        // Group 2's container, title and subtitle are shown only when it has rows, and hidden
        // otherwise.
        if (listGroup2.size > 0) {
            findViewById<FrameLayout>(R.id.fragmentGroup2).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.titleGroup2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.subTitleGroup2).visibility = View.VISIBLE
            findViewById<CusTranslateTextView>(R.id.txtGroup2Title).text = listGroup2[0].compositename
        } else {
            findViewById<FrameLayout>(R.id.fragmentGroup2).visibility = View.GONE
            findViewById<FrameLayout>(R.id.titleGroup2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.subTitleGroup2).visibility = View.GONE
        }
    }

    override fun loadResultHead() {
        loadBottomBanner(AdZoneHelper.BOTM_BANNER_COMBWIN)
        getServerTime {

            // callbacks: done, result list, error
            apiManager.getResultHead(
                {
                    // Reads listResultHead as stored by the result callback. With 8 races and
                    // currentRace 10, the index is reset to 0.
                    if (listResultHead.size > 0) {
                        if (currentRace >= listResultHead.size) {
                            currentRace = 0
                        }

                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel?.initForLandscape(currentRace, listResultHead)
                        loadTable()

                    } else {
                        // With no races, no table is requested, and the fragments are built from
                        // whatever listCompwin holds.
                        initTableFragment()
                    }
                }, {
                    listResultHead = it
                }, { e ->
                    initTableFragment()
                })
        }
    }

    /**
     * Needs listResultHead to be non-empty and currentRace to be a valid index into it; both
     * callers ensure this before calling.
     */
    override fun loadTable() {

        // callbacks: done, result list, error
        apiManager.getCompwin(
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
                // The finish-loading event is logged only on a successful load, before the
                // fragments are refreshed.
                sendGaLogByOnClick()
                initTableFragment()
            }, {
                listCompwin = it
            }, { e ->
                initTableFragment()
            })
    }

    override fun clearTable() {
        // Only the backing list is emptied; the fragments keep showing old rows until
        // initTableFragment runs.
        listCompwin.clear()
    }

    private fun sendGaLogByOnClick() {
        val data = GAUrchinKeyString.compositeWinMap[GAUrchinKeyString.ScreenName.screenName_Composite + GAUrchinKeyString.UserAction.finishLoading]!!
        val gaData = GAData(data.first)
        val urchinData = UrchinData(data.second)

        // The GA label uses the "<race number>" placeholder while Urchin uses "[race_number]";
        // with raceno "5", both become "5".
        gaData.label = gaData.label.replace("<race number>", listResultHead[currentRace].raceno)
        urchinData.tag = urchinData.tag.replace("[race_number]", listResultHead[currentRace].raceno)
        urchinData.title = urchinData.title.replace("[race_number]", listResultHead[currentRace].raceno)

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }
}
