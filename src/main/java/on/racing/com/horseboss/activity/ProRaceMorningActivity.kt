/*
 * Shows the paid trackwork table for one race and lets the user tag each horse with a remark that
 * is kept in a local database. Each resume runs a fixed chain: loadProConf reads the price into
 * payCoins, loadResultHead fetches the race list after the server time, and loadTable requests the
 * rows for listResultHead[currentRace]. The rows are then stamped with default remarks and merged
 * with saved ones on dbWorker, and the fragment is built back on the UI thread. A load error whose
 * message contains "0910" opens PaymentDialog, and a confirmed purchase calls loadProPurchase.
 * listMorning, listResultHead and currentRace are shared by every step and must agree, because
 * rows are matched to the race by currentRace.
 */
package on.racing.com.horseboss.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import kotlin.Pair
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.database.entity.Remark
import on.racing.com.horseboss.databinding.ActivityProMorningBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProMorning
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.ProRaceMorningFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class ProRaceMorningActivity : ProRaceTableActivity() {

    companion object {

        /**
         * Held weakly so the static companion does not keep a finished activity alive;
         * updateActivity replaces it on every onCreate.
         */
        private var activityRef: WeakReference<Activity>? = null
        fun updateActivity(activity : Activity ) { activityRef = WeakReference(activity) }
        /**
         * Returns null both when no activity was ever registered and when the referenced one has
         * been garbage collected.
         */
        fun getActivity(): Activity?{
            if (activityRef != null) {
                return activityRef!!.get()
            }
            return null
        }
    }

    private lateinit var binding: ActivityProMorningBinding

    private var fragment: ProRaceMorningFragment? = null
    private var paymentDialog: PaymentDialog? = null

    val TAG = "ProRaceMorningActivity"

    val TYPE_MORNING = "trackwork"

    /**
     * Rows for the selected race. Loads, clears and purchases replace the whole list, while remark
     * edits change its elements in place; the click lambdas index it by the row they are given.
     */
    private var listMorning : ArrayList<ProMorning> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityProMorningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These calls run before super.onCreate, and raceCurrentIndex is set to 1 before any
        // fragment is created.
        setRemarkDialog(this, RemarkDialog.fileName.HTML_MORNING_PRO, true)
        raceCurrentIndex = 1
        super.onCreate(savedInstanceState)

        // Defaults to race 0 when the intent has no extra; loadResultHead later resets any index
        // past the end of the race list to 0.
        currentRace = intent.getIntExtra("currentRace",0)

        initProToolbar(getString(R.string.section_name_pro_morning))
        binding.toolbarMenuPanel.initProButton(this,2)

        updateActivity(this)
    }

    override fun onResume() {
        super.onResume()

        // The token holder is rebuilt from the default preferences on every resume, so requests
        // always use the tokens stored at that moment.
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(preferences)

        // The !! throws if proMorningPageMap has no entry for the start key.
        val map : Pair<GAData, UrchinData> = GAUrchinKeyString.proMorningPageMap[
            GAUrchinKeyString.ScreenName.screenName_ProMorningPage + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this,map.first)

        // The loading layer stays up until the dismiss lambda passed to the fragment runs, or
        // until another branch rebuilds the table.
        binding.loadingLayer.display()

        loadProConf()
    }

    override fun initRaceDetailPanel() {
        // Runs with the chosen race index. It clears the table, rebuilds this panel and the tab
        // strip for that index, and reloads the rows.
        binding.raceDetailPanel.init(currentRace, listResultHead) {
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            this@ProRaceMorningActivity.onRaceSelect(it)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel() {
        // Switches to the non-pro morning screen for the same race and finishes this one; the
        // other tab slots are null, so their buttons are hidden.
        val openRaceMorning = {
            val intent = Intent(this@ProRaceMorningActivity, RaceMorningActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            finish()
        }


        // use null to hide button
        binding.tabWidgetPanel.init(
            null,
            null,
            null,
            openRaceMorning,
            null,
            null,
            true
        )
    }

    override fun initTableFragment() {
        val remarkOnClick = { view: View, row: Int, col : String ->
            this@ProRaceMorningActivity.initRemarkPanel(view, row)
        }
        // Opens the horse detail screen, using the horse number from listMorning at the clicked
        // row and the current race number.
        val hrNameOnClick = { view: View, row: Int, col : String ->
            val intent = Intent(this@ProRaceMorningActivity, ProRaceMorningDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("raceno", currentRace)
            intent.putExtra("hrno", listMorning.get(row).hrno)
            startActivity(intent)
        }
        // On the first call it creates the fragment with the current list and the sort state. On
        // later calls it hands the fragment the new list, reapplies its current sort and refreshes
        // it.
        if (fragment == null) {
            fragment = ProRaceMorningFragment.newInstance(
                listMorning,{ binding.loadingLayer.dismiss() },
                remarkOnClick,hrNameOnClick,raceCurrentIndex,raceCurrentOrder)

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentMorning, fragment!!)
                .commit()
        }else{
            fragment!!.listData = listMorning
            fragment!!.changeSortingOrder(fragment!!.currentIndex, fragment!!.currentOrder)
            fragment!!.refresh()
        }
    }




    /**
     * The second callback receives the config. The third handles errors by showing whatever table
     * is loaded, the fourth repeats this request and the fifth forces a logout.
     */
    override fun loadProConf() {
        proApiManager.getProConf(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            {
            },
            {
                // Only the first details entry sets the price. With no entries, payCoins keeps its
                // earlier value.
                if (it.details!=null && it.details.size>0) {
                    payCoins = it.details[0].coins
                }
                // The chain goes on only if the price parses as an Int. For example, "30"
                // continues, while "" or "3.5" stops here.
                if (payCoins.toIntOrNull() != null) {
                    loadResultHead()
                }
            },
            { throwable ->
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
        // The result head is requested only after getServerTime has completed. The first callback
        // acts on listResultHead as the second callback stored it.
        getServerTime {
            proApiManager.getResultHead(
                    {
                        if (listResultHead.size > 0) {
                            // For example, with 5 races and currentRace 7 from the intent, race 0
                            // is shown.
                            if (currentRace >= listResultHead.size) {
                                currentRace = 0
                            }
                            binding.loadingLayer.display()
                            initRaceDetailPanel()
                            this@ProRaceMorningActivity.onRaceSelect(currentRace)
                            binding.tabWidgetPanel.initForLandscape(currentRace,listResultHead)
                            loadTable()
                        }else{
                            // An empty race list still builds the fragment, so the screen shows an
                            // empty table.
                            initTableFragment()
                        }
                    },
                    {
                        listResultHead = it
                    },
                    {
                        initTableFragment()
                    }
                )
        }

    }

    /**
     * Must only run when listResultHead has an entry at currentRace; both callers reach it only
     * after checking the list is not empty.
     */
    override fun loadTable() {
        proApiManager.getMorning(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            TYPE_MORNING,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            {
            },
            {
                listMorning = it
                // The database work runs on dbWorker, and all view updates are posted back with
                // runOnUiThread. saveResultDetail must run before matchListData so that every row
                // has a record before saved remarks are copied in.
                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()
                    runOnUiThread {
                        sendGaLogByOnClick()
                        initTabWidgetPanelVideoBtn()
                        initTableFragment()
                    }
                }
            },
            { throwable ->
                CLog.d(TAG, "loadStarter error: ${throwable.message}")
                // Only an error message containing "0910" opens the purchase flow; any other error
                // shows the current table instead.
                if (throwable.message.toString().contains("0910")) {
                    displayPurchaseDialog(TYPE_MORNING)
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

    /**
     * Empties the rows and pushes the empty list into the fragment before a different race loads.
     */
    override fun clearTable() {
        listMorning = ArrayList()
        initTableFragment()
    }

    /**
     * Calls removeOutdatedData, then writes a "99" remark for each horse in the race through
     * dao.insert, keyed by race date, race number and horse number. "99" is the same value the
     * remark panel's last option writes.
     */
    override fun saveResultDetail() {
        val listMorning = this.listMorning
        if (listResultHead!=null && listResultHead.size>currentRace) {
            removeOutdatedData()

            val raceDate = listResultHead[currentRace].racedate
            val raceNo = listResultHead[currentRace].raceno
            for (i in 0 until listMorning.size) {
                dao.insert(Remark(raceDate,raceNo,listMorning[i].hrno,
                    "99"))
            }
        }
    }

    /**
     * Writes every row's current userRemark through insertAndReplace, in contrast to the plain
     * insert used for the defaults.
     */
    override fun saveNewResultDetail() {
        val listMorning = this.listMorning
        if (listResultHead!=null && listResultHead.size>currentRace) {
            val raceDate = listResultHead[currentRace].racedate
            val raceNo = listResultHead[currentRace].raceno
            for (i in 0 until listMorning.size) {
                dao.insertAndReplace(Remark(raceDate,raceNo,listMorning[i].hrno,
                    listMorning[i].userRemark))
            }
        }
    }

    // restore user remark
    override fun matchListData(){
        val listMorning = this.listMorning
        // Records are looked up by race number alone. Rows match records by horse number, and if
        // several records share a horse number, the last one in the list sets the remark.
        val listRecord = dao.getDataByRaceNum(listResultHead[currentRace].raceno)

        if (listRecord != null) {
            for (i in 0 until listMorning.size) {
                for (j in 0 until listRecord.size) {
                    // if record available
                    if (listMorning[i].hrno == listRecord[j].hrno) {
                        listMorning[i].apply { userRemark = listRecord[j].remark }
                    }
                }
            }
        }
    }

    private fun displayPurchaseDialog(type : String) {
        // Closes any open dialog before the user info request, and again when the reply arrives,
        // in case one was shown in between.
        if (paymentDialog!=null && paymentDialog!!.isShowing) {
            paymentDialog!!.dismiss()
        }

        islandApiManager.getUserInfo(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            {
                initTableFragment()
            },
            { islandUserModel ->
                CLog.d(TAG, "displayPurchaseDialog next: $islandUserModel")

                // A balance of "12345" is shown as "12,345"; a null or empty balance is shown as
                // "0".
                val formatter = DecimalFormat("#,###")
                var coins = "0"
                if (islandUserModel.coins!=null && islandUserModel.coins!!.isNotEmpty()) {
                    coins = formatter.format(islandUserModel.coins!!.toDouble())
                }

                try {
                    if (paymentDialog!=null && paymentDialog!!.isShowing) {
                        paymentDialog!!.dismiss()
                    }

                    paymentDialog = PaymentDialog(
                        this,
                        coins,
                        payCoins,
                        getString(R.string.dialog_pay_msg),
                        {
                            // Confirming shows the loading layer and starts the purchase for the
                            // same data type that failed.
                            binding.loadingLayer.display()
                            loadProPurchase(type)
                        }
                    )
                    paymentDialog!!.show()
                }catch (e: Exception) {
                    CLog.d(TAG, "displayPurchaseDialog: $e")
                }

            },
            { e ->
                initTableFragment()
            },
            {
                loadTable()
            },
            {
                forceLogout()
            }
        )
    }

    /**
     * The same row of listResultHead supplies the race date and number, so currentRace must not
     * change while the purchase is running.
     */
    private fun loadProPurchase(type : String) {
        proApiManager.getProPurchase(this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            type,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            listResultHead[currentRace].racedate,
            {
                // The coin sound plays only if a dialog was created. The table is then rebuilt
                // from whatever listMorning holds.
                if (paymentDialog!=null) {
                    RacingAudioManager.getInstance().playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    paymentDialog!!.dismiss()
                }
                initTableFragment()
            },
            {
                try {
                    // Gson needs a TypeToken to keep the ArrayList<ProMorning> element type. A
                    // parse failure is only logged and leaves the previous rows in place.
                    val listType = object : TypeToken<ArrayList<ProMorning>>() {}.type
                    listMorning = Gson().fromJson(it, listType)
                } catch (e: Exception) {
                    CLog.d(TAG, "loadProPurchase next: $e")
                }
            },
            { e ->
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
        // remove access token from shared preference
        tokenHolder.clear()
        // The login screen is given this class name as next_activity, and this screen finishes.
        val intent = Intent(this@ProRaceMorningActivity, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceMorningActivity")
        startActivity(intent)
        finish()
    }

    private fun initRemarkPanel(view: View, row: Int) {
        binding.remarkPanel.init(
            {
                // Options one to three store "1", "2" and "3" as the row's remark, and the fourth
                // stores "99", the default value. Each then saves and redraws through refresh.
                listMorning[row].userRemark = "1"
                refresh()
            },
            {
                listMorning[row].userRemark = "2"
                refresh()
            },
            {
                listMorning[row].userRemark = "3"
                refresh()
            },
            {
                listMorning[row].userRemark = "99"
                refresh()
            }
        )
        // place the panel at the touched view
        binding.remarkPanel.x = view.x + binding.layoutBody.x
        binding.remarkPanel.y = view.y + binding.layoutBody.y
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE

        // cancel if layout touched
        binding.remarkLayout.setOnTouchListener { _, _ ->
            if (binding.remarkPanel.visibility == View.VISIBLE) {
                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
                true
            }else{
                false
            }
        }
    }

    private fun refresh() {
        // update data and refresh fragment
        dbWorker.postTask {
            saveNewResultDetail()
            matchListData()
            runOnUiThread{
                if (fragment != null)
                    fragment!!.changeSortingOrder(fragment!!.currentIndex, fragment!!.currentOrder)
                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    private fun sendGaLogByOnClick() {
        val map : Pair<GAData, UrchinData> = GAUrchinKeyString.proMorningPageMap[
            GAUrchinKeyString.ScreenName.screenName_ProMorningPage + GAUrchinKeyString.UserAction.finishLoading]!!

        val gaData = GAData(map.first)
        val urchinData = UrchinData(map.second)

        // Replaces the race number placeholders in the GA label and in the Urchin tag and title
        // with the selected race's number before logging.
        gaData.label = gaData.label.replace("<race number>",listResultHead[currentRace].raceno)
        urchinData.tag = urchinData.tag.replace("[race_number]",listResultHead[currentRace].raceno)
        urchinData.title = urchinData.title.replace("[race_number]",listResultHead[currentRace].raceno)

        GAHandler.gaLogAndUrchin(this,gaData,urchinData)
    }

    private fun initTabWidgetPanelVideoBtn() {
        // The video button is set only when rows exist, and it always opens the first row's video
        // link.
        if (listMorning.size > 0) {
            binding.tabWidgetPanel.initVideoBtn {
                val intent = Intent(this@ProRaceMorningActivity, WebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("link", listMorning[0].video)
                intent.putExtra("raceNo",listResultHead[currentRace].raceno)
                intent.putExtra("sendGaUrchin","proMornVideo")
                startActivity(intent)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the fragment's current sort column and order only if the fragment exists.
        if (fragment!=null) {
            outState.putInt("raceCurrentIndex",fragment!!.currentIndex)
            outState.putInt("raceCurrentOrder",fragment!!.currentOrder)
        }
    }
}
