/*
 * Shows the paid history table for one race and lets the user tag each horse with a remark kept in
 * a local database. On resume, loadProConf reads the price, loadResultHead fetches the race list
 * and picks currentRace, and loadTable fetches the rows; each step starts the next only from the
 * callback that receives its response, and failures fall back to initTableFragment. Loaded rows go
 * to dbWorker, which seeds and merges stored remarks before the UI thread logs analytics and
 * builds or refreshes ProRaceHistoryFragment. An error containing "0910" opens a PaymentDialog
 * whose confirm buys the data through loadProPurchase. listHistory, currentRace and the sorting
 * state are shared by all these paths, and the sort is re-applied each time the fragment is
 * refreshed.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.content.SharedPreferences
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
import on.racing.com.horseboss.databinding.ActivityProHistoryBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProHistory
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.ProRaceHistoryFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class ProRaceHistoryActivity: ProRaceTableActivity() {

    /**
     * Tag passed to CLog for every log line here.
     */
    val TAG = "ProRaceHistoryActivity"

    /**
     * Type string sent with getHistory and, through displayPurchaseDialog, with getProPurchase.
     */
    val TYPE_HISTORY = "history"

    private lateinit var binding: ActivityProHistoryBinding

    /**
     * Null until the first initTableFragment call creates it; the sort click handlers and
     * changeSortingOrder dereference it with !!, so they rely on the table having been built once.
     */
    private var fragment: ProRaceHistoryFragment? = null
    private var paymentDialog: PaymentDialog? = null

    /**
     * Rows of the shown table. Loads, sorts and purchases replace it with a new list rather than
     * editing it in place, and the database tasks copy the reference into a local before looping.
     */
    private var listHistory: ArrayList<ProHistory> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {

        binding = ActivityProHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_HISTORY_PRO, true)

        // Default sort column, set before super.onCreate runs so it is already in place during the
        // parent's setup.
        raceCurrentIndex = 1

        super.onCreate(savedInstanceState)

        // Index into listResultHead, not the race number; the displayed number is this plus one.
        currentRace = intent.getIntExtra("currentRace", 0)

        val title = getString(R.string.section_name_pro_history)
        initProToolbar(title)
        binding.toolbarMenuPanel.initProButton(this, 1)

        //remark sorting
        binding.layoutSortingRemark.setOnClickListener {
            // Passes the column's current state; changeSortingOrder, reached through
            // initTableFragment, turns it into the next state.
            raceCurrentIndex = fragment!!.INDEX_REMARK
            raceCurrentOrder = fragment!!.sortingList[fragment!!.INDEX_REMARK]
            initTableFragment()
        }
        binding.layoutSortingNum.setOnClickListener {
            raceCurrentIndex = fragment!!.INDEX_HRNO
            raceCurrentOrder = fragment!!.sortingList[fragment!!.INDEX_HRNO]
            initTableFragment()
        }
    }

    override fun onResume() {
        super.onResume()

        // Rebuilt on every resume so the following requests use the latest saved login.
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
        tokenHolder = TokenHolder(sharedPreferences)

        val record = GAUrchinKeyString.proHistoryMap[GAUrchinKeyString.ScreenName.screenName_Pro5History + GAUrchinKeyString.UserAction.start]!!
        GAHandler.gaLogOnlyGA(this, record.first)

        // Dismissed by the callback that initTableFragment gives the fragment.
        binding.loadingLayer.display()
        loadProConf()
    }

    override fun initRaceDetailPanel(){
        // Picking a race empties the table first so old rows don't show during the reload, then
        // repeats the steps loadResultHead runs for the first race.
        binding.raceDetailPanel.init(currentRace, listResultHead){raceNo ->
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(raceNo)
            binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
            loadTable()
        }
    }

    override fun initTabWidgetPanel(){
        // Switches to the non-pro history screen for the same race and finishes this one, so back
        // does not return here.
        val clickRaceDetail = {
            val intent = Intent(this, RaceHistoryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("currentRace", currentRace)
            startActivity(intent)
            finish()
        }
        binding.tabWidgetPanel.init(null, null, onClickVer = clickRaceDetail)
        if (App.instance.isLandscape())
            binding.tabWidgetPanel.setBackgroundView(android.R.color.transparent)
    }

    override fun initTableFragment(){
        if (fragment == null){
            // currentRace is zero-based, so index 0 is shown as race "1". The callback hides the
            // loading layer when the fragment invokes it.
            fragment = ProRaceHistoryFragment.newInstance(listHistory, (currentRace+1).toString(), raceCurrentIndex, raceCurrentOrder) {
                binding.loadingLayer.dismiss()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentHistory, fragment!!).commit()
        }else{
            // Re-applies the stored sort to the new list before handing it over, so a reload keeps
            // the user's order.
            changeSortingOrder(raceCurrentIndex!!, raceCurrentOrder!!)
            fragment?.listData = listHistory
            fragment?.raceNo = (currentRace+1).toString()
            fragment?.refresh()
        }
    }

    override fun loadProConf(){
        // The third callback builds the table with whatever is held so the loading layer is
        // cleared; the fourth repeats the request and the fifth logs out.
        proApiManager?.getProConf(this,"Bearer ${tokenHolder.accessToken}", tokenHolder.appId,{},
                {response->
                    if (response.details != null && response.details.size > 0)
                        // Price comes from the first detail only; if details is null or empty the
                        // earlier payCoins value is kept.
                        payCoins = response.details[0].coins

                    // The race list is requested only when payCoins parses as an integer, e.g.
                    // "30" passes while "" or "3.5" does not.
                    if (payCoins.toIntOrNull() != null){
                        loadResultHead()
                    }
                },
                {
                    initTableFragment()
                },
                {
                    loadProConf()
                },
                {
                    forceLogout()
                })

    }

    override fun loadResultHead(){
        getServerTime {
            // The second callback stores the list that the first one reads.
            proApiManager?.getResultHead({
                if (listResultHead.size > 0) {
                    // Clamps a stale index, for example currentRace 5 with three races becomes 0.
                    if (currentRace >= listResultHead.size)
                        currentRace = 0

                    binding.loadingLayer.display()
                    initRaceDetailPanel()
                    onRaceSelect(currentRace)
                    binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                    loadTable()
                }else{
                    // With no races there is nothing to fetch, so an empty table is shown, which
                    // also dismisses the loading layer.
                    initTableFragment()
                }
            },{
                listResultHead = it
            },{
                initTableFragment()
            })
        }
    }

    override fun loadTable(){
        // Date and race number come from the selected race head, so currentRace must be a valid
        // index into listResultHead.
        proApiManager?.getHistory(
                this,
                "Bearer ${tokenHolder.accessToken}",
                tokenHolder.appId,
                TYPE_HISTORY,
                listResultHead[currentRace].racedate,
                listResultHead[currentRace].raceno,
                {  },
                {response->
                    listHistory = response

                    // Database work runs off the UI thread; remarks must be seeded and merged
                    // before the table is built so each row shows its saved remark.
                    dbWorker.postTask{
                        saveResultDetail()
                        matchListData()
                        runOnUiThread {
                            sendGaLogByOnClick()
                            initTableFragment()
                        }
                    }
                },
                {
                    CLog.d(TAG, "loadStarter error: ${it.message}")
                    // A message containing "0910" opens the purchase flow; any other error shows
                    // whatever list is held.
                    if (it.message.toString().contains("0910"))
                        displayPurchaseDialog(TYPE_HISTORY)
                    else
                        initTableFragment()
                },
                {loadTable()},{forceLogout()}
        )
    }

    /**
     * Empties the shown rows through the same initTableFragment path used for real data.
     */
    override fun clearTable(){
        listHistory = ArrayList()
        initTableFragment()
    }

    /**
     * Runs on dbWorker. After removeOutdatedData, inserts a Remark of "99" for each horse of the
     * current race, the same value the fourth remark button writes; it uses insert, while
     * saveNewResultDetail uses insertAndReplace with the user's value.
     */
    override fun saveResultDetail(){
        val listHistory = this.listHistory
        // Skips all work, including removeOutdatedData, when currentRace is outside
        // listResultHead.
        if (listResultHead != null && listResultHead.size > currentRace){
            removeOutdatedData()
            val raceDate = listResultHead[currentRace].racedate
            val raceNo = listResultHead[currentRace].raceno

            if (listHistory.size > 0){
                for (i in 0 until listHistory.size){
                    dao.insert(Remark(raceDate, raceNo, listHistory[i].hrno, "99"))
                }
            }
        }
    }

    /**
     * Called from refresh after a remark button; writes every horse's current userRemark,
     * replacing stored rows, so the tapped change is stored before matchListData reads it back.
     */
    override fun saveNewResultDetail(){
        val listHistory = this.listHistory
        if (listResultHead != null && listResultHead.size > currentRace){
            val raceDate = listResultHead[currentRace].racedate
            val raceNo = listResultHead[currentRace].raceno

            if (listHistory.size > 0){
                for (i in 0 until listHistory.size){
                    dao.insertAndReplace(Remark(raceDate, raceNo, listHistory[i].hrno, listHistory[i].userRemark))
                }
            }
        }
    }

    override fun matchListData(){
        val listHistory = this.listHistory
        // Remarks are looked up by race number alone; the race date is not part of the query.
        val listRemark = dao.getDataByRaceNum(listResultHead[currentRace].raceno)
        if (listRemark != null && listHistory.size > 0){
            // Matches by hrno; horses with no stored remark keep their current value, and if
            // several stored rows share an hrno the last one wins.
            for (i in 0 until listHistory.size){
                for (j in 0 until listRemark.size){
                    if (listHistory[i].hrno == listRemark[j].hrno){
                        listHistory[i].userRemark = listRemark[j].remark
                    }
                }
            }
        }
    }

    private fun displayPurchaseDialog(type: String){
        // Closes a dialog left open from an earlier attempt before asking for the user's balance.
        paymentDialog?.let {
            if (paymentDialog!!.isShowing)
                paymentDialog!!.dismiss()
        }

        islandApiManager?.getUserInfo(this, "Bearer ${tokenHolder.accessToken}", tokenHolder.appId, {initTableFragment()},{response->
            CLog.d(TAG, "displayPurchaseDialog next: $response")

            val decimalFormat = DecimalFormat("#,###")
            // Balance is shown with thousands grouping, e.g. "12345" becomes "12,345"; a null or
            // empty value shows "0".
            val coins = if (response.coins != null && response.coins.length > 0) decimalFormat.format(response.coins.toDouble()) else "0"

            try {
                paymentDialog?.let {
                    if (paymentDialog!!.isShowing)
                        paymentDialog!!.dismiss()
                }
                sendProPurchaseGaLog(GAUrchinKeyString.UserAction.showProPrice)

                // Confirming shows the loading layer, logs the purchase and buys this type of data
                // for the current race.
                paymentDialog = PaymentDialog(this, coins, payCoins, getString(R.string.dialog_pay_msg), {
                    binding.loadingLayer.display()
                    sendProPurchaseGaLog(GAUrchinKeyString.UserAction.purchasePro)

                    loadProPurchase(type)
                })
                paymentDialog?.show()
            }catch (e: Exception){
                CLog.d(TAG, "displayPurchaseDialog: $e")
            }

        },{
            initTableFragment()
        },{
            // This callback reloads the table rather than the user info, so a still-locked race
            // comes back here through the "0910" error.
            loadTable()
        },{
            forceLogout()
        })
    }

    private fun loadProPurchase(type: String){
        // The race date is passed in two argument positions.
        proApiManager.getProPurchase(
                this,
                "Bearer ${tokenHolder.accessToken}",
                tokenHolder.appId,
                type,
                listResultHead[currentRace].racedate,
                listResultHead[currentRace].raceno,
                listResultHead[currentRace].racedate,
                {
                    // Plays the coin sound and closes the dialog if one exists, then rebuilds the
                    // table from whatever listHistory holds when this runs.
                    if (paymentDialog != null) {
                        RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                        paymentDialog!!.dismiss()
                    }

                    initTableFragment()
                },
                {response->
                    try {
                        val gson = Gson()
                        // TypeToken keeps the generic element type so Gson builds ProHistory
                        // objects; a parse failure is logged and leaves the previous list in
                        // place.
                        val collectionType = object : TypeToken<ArrayList<ProHistory>>(){}.type
                        listHistory = gson.fromJson(response, collectionType)!!
                    }catch (e: Exception){
                        CLog.d(TAG, "loadProPurchase next: $e")
                    }
                },
                {
                    initTableFragment()
                },
                {loadProPurchase(type)},{forceLogout()}
        )
    }

    override fun forceLogout() {
        // Clears stored tokens first, then opens the login screen with this activity's class name
        // as next_activity and finishes this one.
        tokenHolder.clear()
        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceHistoryActivity")
        startActivity(intent)
        finish()
    }

    /**
     * row indexes listHistory, the same list last passed to the fragment, so it is a position in
     * the sorted order.
     */
    private fun initRemarkPanel(view: View, row: Int){

        // The four buttons write "1", "2", "3" and "99" to that row, then persist it through
        // refresh.
        binding.remarkPanel.init({
            listHistory[row].userRemark = "1"
            refresh()
        },{
            listHistory[row].userRemark = "2"
            refresh()
        },{
            listHistory[row].userRemark = "3"
            refresh()
        },{
            listHistory[row].userRemark = "99"
            refresh()
        })

        // The cell's getX and getY are relative to its parent; layoutBody's own offset is added to
        // place the panel over the tapped cell.
        binding.remarkPanel.x = view.getX() + binding.layoutBody.x
        binding.remarkPanel.y = view.getY() + binding.layoutBody.y

        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE
        // Any touch on the overlay hides the panel; returning false leaves the touch unconsumed.
        binding.remarkLayout.setOnTouchListener { _, _ ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    private fun refresh(){
        // Saves then reloads remarks on dbWorker, and touches views only back on the UI thread.
        dbWorker.postTask{
            saveNewResultDetail()
            matchListData()
            runOnUiThread {
                fragment?.dataSetChanged()

                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    fun changeSortingOrder(index: Int, order: Int){
        // OFF goes to DOWN, DOWN to UP, and any other value, UP included, to DOWN, so repeated
        // taps alternate DOWN and UP and never return to OFF.
        val changeTo = if (order == fragment!!.SORTING_ORDER_OFF) fragment!!.SORTING_ORDER_DOWN
        else if (order == fragment!!.SORTING_ORDER_DOWN) fragment!!.SORTING_ORDER_UP
        else fragment!!.SORTING_ORDER_DOWN

        //turn all off for new order setting
        for (i in 0 until fragment!!.sortingList.size){
            fragment!!.sortingList[i] = fragment!!.SORTING_ORDER_OFF
        }
        fragment!!.sortingList[index] = changeTo

        // Sorting runs only when the list has rows and the new state's value exceeds
        // SORTING_ORDER_OFF.
        if (listHistory.size > 0 && changeTo > fragment!!.SORTING_ORDER_OFF){
            var list: List<ProHistory> = emptyList()
            // Pre-sorts by horse number; both sorts are stable, so rows with equal remarks stay in
            // horse-number order.
            listHistory = ArrayList(listHistory.sortedWith(compareBy{ it.hrno.toIntOrNull() }))
            // DOWN keeps keys as they are, giving ascending numbers; UP negates them, giving
            // descending. E.g. remarks 1, 3, 99 sort as 1, 3, 99 under DOWN and as 99, 3, 1 under
            // UP.
            val order = if (changeTo == fragment!!.SORTING_ORDER_DOWN) 1 else -1

            when(index){
                fragment!!.INDEX_REMARK -> {
                    // A non-numeric value gives a null key, which compareBy places before every
                    // number in both directions.
                    list = listHistory.sortedWith(compareBy{ it.userRemark.toIntOrNull()?.times(order) })
                }
                fragment!!.INDEX_HRNO -> {
                    list = listHistory.sortedWith(compareBy{ it.hrno.toIntOrNull()?.times(order) })
                }
            }
            listHistory = ArrayList(list)
        }

        raceCurrentIndex = index
        // Stores the incoming state, not changeTo, so a later call from initTableFragment with
        // these values yields the same state. Trace: a tap with DOWN shows UP and stores DOWN; a
        // reload computes UP again.
        raceCurrentOrder = order

        //change order indicator image
        val imgSorting = if(App.instance.isLandscape()) R.drawable.cell_race_table_sorting_down_off
        else R.drawable.pro_cell_race_table_sorting_down_off

        // The icon is chosen from the raw state. SORTING_ORDER_OFF shows the off image,
        // SORTING_ORDER_UP the up image, and any other value the down image.
        when(fragment!!.sortingList[fragment!!.INDEX_REMARK]){
            fragment!!.SORTING_ORDER_OFF -> binding.imgSortingRemark.setImageResource(imgSorting)
            fragment!!.SORTING_ORDER_UP -> binding.imgSortingRemark.setImageResource(R.drawable.pro_cell_race_table_sorting_up_on)
            else -> binding.imgSortingRemark.setImageResource(R.drawable.pro_cell_race_table_sorting_down_on)
        }
        when(fragment!!.sortingList[fragment!!.INDEX_HRNO]){
            fragment!!.SORTING_ORDER_OFF -> binding.imgSortingNum.setImageResource(imgSorting)
            fragment!!.SORTING_ORDER_UP -> binding.imgSortingNum.setImageResource(R.drawable.pro_cell_race_table_sorting_up_on)
            else -> binding.imgSortingNum.setImageResource(R.drawable.pro_cell_race_table_sorting_down_on)
        }

    }

    private fun sendGaLogByOnClick(){
        // Runs after the table finishes loading and logs the finishLoading event with the race
        // number filled in.
        val screenName = GAUrchinKeyString.ScreenName.screenName_Pro5History
        val userAction = GAUrchinKeyString.UserAction.finishLoading
        val record = GAUrchinKeyString.proHistoryMap[screenName + userAction]!!

        val gaData = GAData(record.first)
        val urchinData = UrchinData(record.second)

        // The GA label uses the placeholder "<race number>", while the Urchin tag and title use
        // "[race_number]".
        gaData.label = gaData.label.replace("<race number>", listResultHead[currentRace].raceno)
        urchinData.tag = urchinData.tag.replace("[race_number]", listResultHead[currentRace].raceno)
        urchinData.title = urchinData.title.replace("[race_number]", listResultHead[currentRace].raceno)

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    private fun sendProPurchaseGaLog(userAction: String){
        // The price map is keyed by action alone, so this screen's name and "<page_name>" are
        // filled in here.
        val record = GAUrchinKeyString.proPriceMap[userAction]!!
        val gaData = GAData(record.first)
        val urchinData = UrchinData(record.second)

        gaData.screenName = GAUrchinKeyString.ScreenName.screenName_Pro5History

        gaData.label = gaData.label.replace("<race number>", listResultHead[currentRace].raceno)
        urchinData.tag = urchinData.tag.replace("[race_number]", listResultHead[currentRace].raceno).replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_HISTORY5)
        urchinData.title = urchinData.title.replace("[race_number]", listResultHead[currentRace].raceno).replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_HISTORY5)

        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    /**
     * hrno is ignored; only the cell view and row position are used.
     */
    fun getCellOnClick(): ((view: View, row:Int, hrno:String) -> Unit) = { view: View, row:Int, hrno->
        initRemarkPanel(view, row)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // raceCurrentIndex must be non-null here; the order is saved only when it is set.
        outState.putInt("raceCurrentIndex", raceCurrentIndex!!)
        raceCurrentOrder?.let { outState.putInt("raceCurrentOrder", raceCurrentOrder!!)}
    }
}
