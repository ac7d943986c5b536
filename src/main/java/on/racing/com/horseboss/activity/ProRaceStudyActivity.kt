/*
 * Shows paid study data for the selected race, with a remark that the user can set for each horse
 * and that is kept in a local database. onResume loads the pro config, then loadResultHead fetches
 * the race list after getting server time, and each race selection calls loadTable. loadTable
 * stores the fetched study list in listStudy. On dbWorker it saves default remarks and merges
 * stored ones, then on the UI thread it logs analytics and builds or refreshes the fragment. If
 * the study request fails with a message containing "0910", a payment dialog offers a purchase,
 * and the purchase response replaces listStudy. The fields listStudy, listResultHead, currentRace
 * and fragment are shared by every callback, and the loading layer is dismissed through the
 * callback given to the fragment.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.entity.Remark
import on.racing.com.horseboss.databinding.ActivityProStudyBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProStudy
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.ProConf
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.ProRaceStudyFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class ProRaceStudyActivity : ProRaceTableActivity() {
    private lateinit var binding: ActivityProStudyBinding
    /**
     * Created once in initTableFragment and reused, so the sort order the user picked survives
     * reloads.
     */
    private var fragment: ProRaceStudyFragment? = null
    /**
     * Kept so an open dialog can be dismissed before a new one is shown and after a purchase
     * completes.
     */
    private var paymentDialog: PaymentDialog? = null

    val TAG: String = "ProRaceStudyActivity"
    /**
     * Sent as the type to both getStudy and getProPurchase.
     */
    val TYPE_STUDY: String = "memo"
    /**
     * Only element 0's content is read or edited here, and the list is replaced whole on each
     * load, clear or purchase.
     */
    private var listStudy = ArrayList<ProStudy>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityProStudyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRemarkDialog(this, RemarkDialog.fileName.HTML_STUDY_PRO,true)

        // Assigned before the base onCreate runs.
        raceCurrentIndex = 1
        super.onCreate(savedInstanceState)

        // Defaults to 0, and loadResultHead resets an out-of-range value to 0.
        currentRace = intent.getIntExtra("currentRace", 0)

        initProToolbar(getString(R.string.section_name_pro_study))

        binding.toolbarMenuPanel.initProButton(this, 3)
    }

    override fun onResume() {
        super.onResume()

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Rebuilt on every resume, so tokens saved by the login screen are picked up when the user
        // comes back.
        tokenHolder = TokenHolder(sharedPref)

        // The !! throws if the map has no entry for this key.
        val gaUrchinSet = GAUrchinKeyString.proRacingStudyMap[GAUrchinKeyString.ScreenName.screenName_ProRaceStudy+GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this, gaUrchinSet.first)

        // Stays visible until the fragment calls its ready callback.
        binding.loadingLayer.display()
        loadProConf()
    }

    override fun initRaceDetailPanel() {
        // On a new selection the old rows are cleared first, then the panel, tab widget and table
        // are rebuilt for that index.
        binding.raceDetailPanel.init(currentRace, listResultHead, { index ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(index)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        })
    }

    override fun initTabWidgetPanel() {
        // Only the vertical button is wired: it opens RaceStudyActivity on the same race and
        // finishes this screen.
        binding.tabWidgetPanel.init(
            onClickLeft = null,
            onClickRight = null,
            onClickVer = {
                val intent = Intent(this, RaceStudyActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("currentRace", currentRace)
                startActivity(intent)
                finish()
            }
        )
    }

    override fun initTableFragment() {
        val onTableRemarkListener: (View, Int, String) -> Unit = { view, i, _ -> initRemarkPanel(view, i) }
        // The first call builds and attaches the fragment with the current sort settings, and
        // later calls only swap its data.
        if (fragment == null) {
            fragment = ProRaceStudyFragment.newInstance(listStudy, {
                // Dismiss loading layer
                binding.loadingLayer.dismiss()
            }, onTableRemarkListener, raceCurrentIndex, raceCurrentOrder)

            supportFragmentManager.beginTransaction().replace(R.id.fragmentStudy, fragment!!).commit()

        } else {
            // Update the existing fragment
            fragment?.listData = listStudy
            // Reapplies the fragment's own current sort to the new list before it redraws.
            fragment?.changeSortingOrder(fragment!!.currentIndex, fragment!!.currentOrder)
            fragment?.refresh()
        }
    }

    override fun loadProConf() {
        // After the ProConf handler come an error handler, a retry handler that calls loadProConf
        // again, and a handler that logs out.
        proApiManager.getProConf(
            this,
            "Bearer " + tokenHolder.accessToken,
            tokenHolder.appId,
            {},
            { proConf: ProConf ->
                if (proConf.details != null && proConf.details.size > 0) {
                    // The price comes from the first detail entry only, and an empty details list
                    // keeps the previous payCoins.
                    payCoins = proConf.details[0].coins
                }
                // A price that does not parse as an integer stops the chain here, so no race list
                // or table is loaded.
                if (payCoins.toIntOrNull() == null) {
                    // Invalid pay coins, nothing to load
                } else {
                    loadResultHead()
                }
            },
            { _ ->
                initTableFragment()
            },
            {
                loadProConf()
            },
            {
                forceLogout()
            }
        )
    }

    override fun loadResultHead() {
        // The first lambda reads listResultHead, which is assigned by the second lambda.
        getServerTime({
            proApiManager.getResultHead(
                {
                    if (listResultHead!!.size > 0) {
                        // For example, with 5 races and currentRace 7 from the intent, the first
                        // race (0) is shown.
                        if (currentRace >= listResultHead!!.size) {
                            currentRace = 0
                        }

                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        onRaceSelect(currentRace)
                        binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                        loadTable()
                    } else initTableFragment()
                },
                { resultHeads: ArrayList<ResultHead> ->
                    listResultHead = resultHeads
                },
                { _ -> initTableFragment() }
            )
        })
    }

    override fun loadTable() {
        proApiManager.getStudy(
            this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, TYPE_STUDY,
            listResultHead!![currentRace].racedate, listResultHead!![currentRace].raceno,
            {},
            { dataList: ArrayList<ProStudy> ->
                listStudy = dataList
                // Database work runs on dbWorker. Defaults are written before stored remarks are
                // merged, and only then does the UI thread touch the fragment.
                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()
                    runOnUiThread {
                        sendGaLogByOnClick()
                        initTableFragment()
                    }
                }
            },
            { e ->
                CLog.d(TAG, "loadStarter error: ${e.message}")
                // Only this error text opens the purchase flow, and any other error shows whatever
                // listStudy currently holds.
                if (e.message.toString().contains("0910")) {
                    // Display purchase dialog
                    displayPurchaseDialog(TYPE_STUDY)
                } else {
                    initTableFragment()
                }
            },
            {
                loadTable()
            },
            {
                forceLogout()
            }
        )
    }

    override fun clearTable() {
        // Emptying the list first keeps the previous race's rows off screen while the next race
        // loads.
        listStudy = ArrayList()
        initTableFragment()
    }

    override fun saveResultDetail() {
        val listStudy = this.listStudy
        // Returns when there are no races or currentRace is past the end.
        if (listResultHead == null || listResultHead!!.size <= currentRace) return
        removeOutdatedData()

        // Remark "99" is the default value: no mark set
        val date = listResultHead!![currentRace].racedate
        val raceNumber = listResultHead!![currentRace].raceno
        if (listStudy!!.size > 0)
            for (i in 0 until listStudy!![0].content.size) {
                // Every horse in the first study entry gets a row with the default "99", while
                // saveNewResultDetail writes the user's value through insertAndReplace.
                dao.insert(Remark(
                    date,
                    raceNumber,
                    listStudy!![0].content[i].hrno,
                    "99"
                ))
            }
    }

    override fun saveNewResultDetail() {
        val listStudy = this.listStudy
        if (listResultHead == null || listResultHead!!.size <= currentRace) return

        val date = listResultHead!![currentRace].racedate
        val raceNumber = listResultHead!![currentRace].raceno
        if (listStudy!!.size > 0)
            for (i in 0 until listStudy!![0].content.size) {
                // Replaces stored rows with the remarks currently held in listStudy.
                dao.insertAndReplace(Remark(
                    date,
                    raceNumber,
                    listStudy!![0].content[i].hrno,
                    listStudy!![0].content[i].userRemark
                ))
            }
    }

    override fun matchListData() {
        val listStudy = this.listStudy
        // Stored remarks are fetched by race number and matched to horses by hrno.
        val remarkDataList: List<Remark>? = dao.getDataByRaceNum(listResultHead!![currentRace].raceno)
        remarkDataList?.apply {
            // Exist data
            if (listStudy!!.size > 0) {
                for (i in 0 until listStudy!![0].content.size) {
                    for (j in remarkDataList.indices) {
                        // Every matching row is applied, so when two rows share an hrno, the later
                        // one in remarkDataList wins.
                        if (listStudy!![0].content[i].hrno == remarkDataList!![j].hrno) {
                            listStudy!![0].content[i].userRemark = remarkDataList!![j].remark
                        }
                    }
                }
            }
        }
    }

    // Display purchase dialog
    private fun displayPurchaseDialog(type: String) {
        // Closes a dialog that is still showing before user info is requested.
        paymentDialog?.apply { if (isShowing) dismiss() }

        islandApiManager.getUserInfo(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            { initTableFragment() },
            { message ->
                CLog.d(TAG, "displayPurchaseDialog next: $message")
                val formatter = DecimalFormat("#,###")
                // The balance is grouped by thousands, so "12345" becomes "12,345", and a null or
                // empty value shows "0".
                var coins = if (message.coins != null && message.coins!!.isNotEmpty()) formatter.format(message.coins!!.toDouble()) else "0"
                try {
                    paymentDialog?.apply { if (isShowing) dismiss() }

                    sendProPurchaseGaLog(GAUrchinKeyString.UserAction.showProPrice)

                    // Shows the balance next to the payCoins price, and confirming shows the
                    // loading layer, logs the purchase and starts loadProPurchase.
                    paymentDialog = PaymentDialog(this, coins, payCoins, getString(R.string.dialog_pay_msg), {
                        // Purchase
                        binding.loadingLayer.display()
                        sendProPurchaseGaLog(GAUrchinKeyString.UserAction.purchasePro)
                        loadProPurchase(type)
                    })
                    paymentDialog!!.show()


                } catch (e: Exception) {
                    CLog.d(TAG, "displayPurchaseDialog: $e")
                }
            },
            { _ -> initTableFragment() },
            {
                // The retry handler reloads the table, which runs the study request again and
                // reopens this dialog if it fails the same way.
                loadTable()
            },
            {
                forceLogout()
            }
        )
    }

    private fun loadProPurchase(type: String) {
        proApiManager.getProPurchase(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            type,
            listResultHead!![currentRace].racedate,
            listResultHead!![currentRace].raceno,
            listResultHead!![currentRace].racedate,
            {
                // The coin sound and dismiss happen only when a dialog exists, and then the
                // fragment is rebuilt from the listStudy set by the next handler.
                paymentDialog?.apply {
                    RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    dismiss()
                }
                initTableFragment()
            },
            { message: String ->
                try {
                    val gson = Gson()
                    // Parses the purchase response as the study list, and if parsing fails,
                    // listStudy keeps its previous contents.
                    listStudy = gson.fromJson<ArrayList<ProStudy>>(message, object : TypeToken<ArrayList<ProStudy>>(){}.type)
                } catch (e: Exception) { CLog.d(TAG, "loadProPurchase next: $e") }
            },
            { _ ->
                initTableFragment()
            },
            {
                loadProPurchase(type)
            },
            {
                forceLogout()
            }
        )
    }

    override fun forceLogout() {
        // Clears the stored tokens, then opens the login screen with next_activity naming this
        // class so the login screen can route back here.
        tokenHolder.clear()

        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceStudyActivity")
        startActivity(intent)
        finish()
    }

    /**
     * The four buttons set the row's remark to "1", "2", "3" or the default "99", and each choice
     * goes through refresh to be saved.
     */
    private fun initRemarkPanel(view : View, row: Int){
        binding.remarkPanel.init(
            {
                // row indexes into the first study entry's content, the same list that the
                // fragment shows.
                listStudy!![0].content[row].userRemark = "1"
                refresh()
            },
            {
                listStudy!![0].content[row].userRemark = "2"
                refresh()
            },
            {
                listStudy!![0].content[row].userRemark = "3"
                refresh()
            },
            {   // Back to the default remark
                listStudy!![0].content[row].userRemark = "99"
                refresh()
            })
        // The panel is placed over the tapped row, offset by the body layout's position.
        binding.remarkPanel.x = view.x + binding.layoutBody.x
        binding.remarkPanel.y = view.y + binding.layoutBody.y
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE
        // Any touch on the overlay hides the panel, and returning false leaves the touch
        // unconsumed.
        binding.remarkLayout.setOnTouchListener { view, motionEvent ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    private fun refresh() {
        // Saves the edited remarks and merges them back off the UI thread, then redraws the
        // fragment and closes the panel.
        dbWorker.postTask {
            saveNewResultDetail()
            matchListData()
            runOnUiThread {
                fragment?.dataSetChanged()
                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    private fun sendGaLogByOnClick() {
        // Google analytics for onclick
        val gaUrchinSet = GAUrchinKeyString.proRacingStudyMap[GAUrchinKeyString.ScreenName.screenName_ProRaceStudy+GAUrchinKeyString.UserAction.finishLoading]!!

        val data = GAData(gaUrchinSet.first)
        val data2 = UrchinData(gaUrchinSet.second)

        // Swaps the race number into the label placeholder, matching case exactly.
        data.label = data.label.replace("<race number>", listResultHead!![currentRace].raceno, false)

        data2.tag = data2.tag.replace("[race_number]", listResultHead!![currentRace].raceno, false)
        data2.title = data2.title.replace("[race_number]", listResultHead!![currentRace].raceno, false)

        GAHandler.gaLogAndUrchin(this, data, data2)
    }

    private fun sendProPurchaseGaLog(userAction: String) {
        // Google analytics for onclick
        val gaUrchinSet = GAUrchinKeyString.proPriceMap[userAction]!!

        // Entries in proPriceMap get this screen's name set on them here.
        val data = GAData(gaUrchinSet.first).apply { this.screenName = GAUrchinKeyString.ScreenName.screenName_ProRaceStudy }
        val data2 = UrchinData(gaUrchinSet.second)

        data.label = data.label.replace("<race number>", listResultHead!![currentRace].raceno, false)

        // Both the race number and the page name placeholders are filled, in the tag and in the
        // title.
        data2.tag = data2.tag
            .replace("[race_number]", listResultHead!![currentRace].raceno, false)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_STUDY, false)

        data2.title = data2.title
            .replace("[race_number]", listResultHead!![currentRace].raceno, false)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_STUDY, false)

        GAHandler.gaLogAndUrchin(this, data, data2)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)

        // The sort index and order are saved only when a fragment exists, under the same names as
        // the fields passed to newInstance.
        if(fragment != null){
            state.putInt("raceCurrentIndex",fragment!!.currentIndex)
            state.putInt("raceCurrentOrder", fragment!!.currentOrder)
        }
    }
}
