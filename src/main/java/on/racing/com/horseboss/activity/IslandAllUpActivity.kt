/*
 * Runs the island all-up purchase screen by chaining four steps: load the config, load the server
 * time, load the race heads, then check the betting window before the bet selectors are enabled.
 * Each step starts the next from its first callback, and only once the state stored by its second
 * callback is present, so an empty string or a missing config stops the chain. The user picks one
 * of four types, then a race count and a ticket count taken from the config details. Confirm
 * fetches the user's coins, shows a payment dialog and posts the purchase. A non-empty result
 * swaps the selector for a result panel whose recalc button restarts the chain.
 */
package on.racing.com.horseboss.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.RaceTableApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.DataUtils
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.ActivityIslandAllUpBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.gson.AllUpConfig
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.gson.island.PurchaseAllUp
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.ConfirmMessageDialog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog

class IslandAllUpActivity : IslandCommonActivity() {

    /**
     * The log tag is the runtime class's simple name with "Log" appended.
     */
    private val TAG = "${this::class.java.simpleName}Log"
    override fun getTAG(): String {
        return TAG
    }

    private lateinit var binding: ActivityIslandAllUpBinding
    private val raceTableApiManager = RaceTableApiManager.create()
    /**
     * Set only by the config request's data callback; every reader of date, time, details and
     * messages assumes it has already arrived.
     */
    private lateinit var allUpConfig: AllUpConfig
    /**
     * Race heads for the meeting, in the order returned; index 0 supplies the race date and the
     * list size is the total race count.
     */
    private var listResultHead: ArrayList<ResultHead> = ArrayList()
    /**
     * Result of the last purchase; initAllUpPanel shows the panel only when this list is
     * non-empty.
     */
    private var listPurchaseAllUp: ArrayList<PurchaseAllUp> = ArrayList()
    /**
     * These time fields hold fourteen-digit yyyyMMddHHmmss strings, so plain string comparison
     * orders them by time; empty means not yet known and blocks the next step of the chain.
     */
    private var currentServerTime = ""
    private var allUpStartTime = ""
    private var allUpEndTime = ""
    /**
     * Filled by getCurrentRace from the first race head and sent as the purchase date; it stays
     * empty if getCurrentRace never gets past its size and length check.
     */
    private var currentRaceDate = ""
    /**
     * Zero-based index of the next race not yet started; the purchase sends this value plus one.
     */
    private var currentRace = 0
    private var totalRace = 0
    /**
     * Coin cost of the chosen race and ticket entry, set as a side effect of building the ticket
     * list and shown in the payment dialog.
     */
    private var payCoins = ""

    /**
     * Bet type codes, compared with tagSelectedType and matched against each config detail's type.
     */
    private val TAG_W = "WIN"
    private val TAG_P = "PLA"
    private val TAG_Q = "QIN"
    private val TAG_QP = "QPL"
    /**
     * One of the four tags above, or empty when nothing is picked; it filters the config details
     * and is sent as the bet type.
     */
    private var tagSelectedType = ""

    /**
     * Kept so that a dialog still showing can be dismissed before a new one is created.
     */
    private var paymentDialog: PaymentDialog? = null
    private var messageDialog: ConfirmMessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so the views already exist when
        // the base class's onCreate runs.
        binding = ActivityIslandAllUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val sectionName = getString(R.string.section_name_all_up)
        initToolbar(sectionName)
        initInfoBtn{
            RemarkDialog(this@IslandAllUpActivity, RemarkDialog.fileName.HTML_ALL_UP, false).show()
        }

        //fetch girl photo
        SecretaryHolder(
            PreferenceManager.getDefaultSharedPreferences(App.instance)
        ).let {
            // Loads the secretary image for the stored id into the popup image view, falling back
            // to the dummy drawable.
            DataUtils.getPhoto(this, DataUtils.FILE_SECRETARY_POPUP, it.id, binding.imgGirl, R.drawable.girl_dummy_popup)
        }

        // Starts the config, server time, race heads and window check chain; the selectors keep
        // their layout state until checkAllUpStartEndTime calls setEnable.
        getAllUpConfig()

        configButton()
    }

    override fun onDestroy() {
        raceTableApiManager.dispose()
        super.onDestroy()
    }

    private fun getAllUpConfig() {
        // The first callback moves on to the server time, the second stores the config, the third
        // is empty, the fourth reruns this same request and the fifth logs the user out.
        apiManager.getAllUpConfig(
            this
            , "Bearer ${tokenHolder.accessToken}"
            , tokenHolder.appId
            , {
                // reading allUpConfig fails here if the config was never received
                if (allUpConfig != null) {
                    getServerTime()
                }
            }
            , {
                allUpConfig = it
            }
            , {

            }
            , {
                getAllUpConfig()
            }
            , {
                forceLogout()
            }
        )
    }

    private fun getServerTime(){
        // The second callback adjusts and stores the server time, and the first moves on to race
        // heads only if a time was stored; the last callback is empty, so the chain simply stops
        // there.
        apiManager.getServerTimeStamp(
            {
                if(currentServerTime.length > 0){
                    getAllUpStartDate()
                }
            }
            ,{
                try {
                    // Example: serverTime 20200607141500 with delayedRaceTime "30" becomes
                    // 20200607144500; this shifted clock is used for every later window and race
                    // comparison.
                    if (it.serverTime.length >= 14) {
                        val uatExpression = BasicConfigIns.config?.remoteSetting?.delayedRaceTime
                        val timeDelay = uatExpression?.toIntOrNull()
                        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        val date = formatter.parse(it.serverTime)
                        val cal = Calendar.getInstance()

                        if (timeDelay != null) {
                            cal.time = date
                            cal.add(Calendar.MINUTE, timeDelay)
                            currentServerTime = formatter.format(cal.time)
                        }
                    }
                    // When the delay is missing or not a number, nothing was assigned above, so
                    // the raw server time is used unshifted.
                    if(currentServerTime.length < 14){
                        currentServerTime = it.serverTime
                    }
                } catch (e: Exception) {}
            }
            ,{}
        )
    }

    private fun getAllUpStartDate(){
        // Race heads load only after the server time is known; the window check runs only once
        // both window bounds have been computed.
        raceTableApiManager.getResultHead(
            {
                if(allUpStartTime.length > 0 && allUpEndTime.length > 0){
                    checkAllUpStartEndTime()
                }
            }
            ,{
                listResultHead = it
                try {
                    var raceDate = ""
                    if (it.size > 0) {
                        raceDate = it[0].racedate
                    }
                    //20200607
                    if (raceDate != null && raceDate.isNotEmpty() && raceDate.length >= 8) {
                        // Example: racedate 20200607, config date "-1" and time "120000" give a
                        // start of 20200606120000 and an end of 20200607235959.
                        val uatExpression = allUpConfig.date
                        val timeDelay = uatExpression.toIntOrNull()
                        val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        val date = formatter.parse(raceDate)
                        val cal = Calendar.getInstance()
                        if(timeDelay != null){
                            cal.time = date
                            cal.add(Calendar.DAY_OF_MONTH, timeDelay)
                            allUpStartTime = formatter.format(cal.time) + allUpConfig.time
                            // The end bound always uses the race date itself, not the shifted
                            // date, so the window closes at the last second of race day.
                            allUpEndTime = raceDate + "235959"
                        }
                    }
                }catch (e: Exception){}
            }
            ,{}
        )
    }

    private fun checkAllUpStartEndTime(){
        // Before the window opens or after it closes, the code logs the not-available event, locks
        // the selectors and shows the config message.
        if(currentServerTime.compareTo(allUpStartTime) < 0){
            sendGaLog(UserAction.na, false)
            setEnable(false)
            binding.txtMsg.text = allUpConfig.message
            return
        }
        if(currentServerTime.compareTo(allUpEndTime) > 0){
            sendGaLog(UserAction.na, false)
            setEnable(false)
            binding.txtMsg.text = allUpConfig.message
            return
        }

        // At least two races must remain unstarted: with 10 races and currentRace 8 the check
        // passes (10 - 8 = 2), while with currentRace 9 the selectors lock and afterMessage is
        // shown.
        currentRace = getCurrentRace()
        totalRace = listResultHead.size
        if(totalRace - currentRace < 2){
            setEnable(false)
            binding.txtMsg.text = allUpConfig.afterMessage
            return
        }
        setEnable(true)
        binding.txtMsg.text = getString(R.string.island_all_up_girl_msg)
    }

    /**
     * Returns 0 when the first race date is after the server date and the last index when it is
     * before. On the same day it returns the first race whose HHmm start is at or after the
     * server's HHmm, or the last index if no race qualifies.
     */
    private fun getCurrentRace(): Int {
        if(listResultHead.size > 0 && currentServerTime.length > 12){
            // The length check above guarantees that substring(8, 12) is in range.
            val serverDate = currentServerTime.substring(0, 8)
            val firstRaceDate = listResultHead[0].racedate //20200607
            currentRaceDate = listResultHead[0].racedate //20200607
            return if (firstRaceDate > serverDate) {
                0
            } else if (firstRaceDate < serverDate) {
                listResultHead.size - 1
            } else {
                var currentRace = listResultHead.size - 1
                for (i in 0 until listResultHead.size) {
                    // Example: server 20200607141500 gives 1415; race times 13:30 and 14:30 become
                    // 1330 and 1430, so index 1 is chosen.
                    val serverTime = currentServerTime.substring(8, 12)
                    val raceTime = listResultHead[i].racetime.replace(":", "") //0210
                    if (raceTime >= serverTime) {
                        currentRace = i
                        break
                    }
                }
                currentRace
            }
        }
        // An empty race list or a server time of 12 characters or fewer yields 0, and
        // currentRaceDate is left unchanged.
        return 0
    }

    override fun configButton() {
        super.configButton()

        // Each type button ignores repeat taps on the active type; otherwise resetButton clears
        // the previous type and both pickers before the new button is highlighted.
        binding.btnW.setOnClickListener {
            if (tagSelectedType != TAG_W) {
                resetButton()
                tagSelectedType = TAG_W
                binding.btnW.setImageResource(R.drawable.btn_all_up_w_on)
            }
        }
        binding.btnP.setOnClickListener {
            if (tagSelectedType != TAG_P) {
                resetButton()
                tagSelectedType = TAG_P
                binding.btnP.setImageResource(R.drawable.btn_all_up_p_on)
            }
        }
        binding.btnQ.setOnClickListener {
            if (tagSelectedType != TAG_Q) {
                resetButton()
                tagSelectedType = TAG_Q
                binding.btnQ.setImageResource(R.drawable.btn_all_up_q_on)
            }
        }
        binding.btnQP.setOnClickListener {
            if (tagSelectedType != TAG_QP) {
                resetButton()
                tagSelectedType = TAG_QP
                binding.btnQP.setImageResource(R.drawable.btn_all_up_qp_on)
            }
        }

        // The race picker needs a type first; a null list means no type is selected.
        binding.txtRaceNum.setOnClickListener {
            val mm = getRaceNumArray()
            if (mm == null) {
                val msgGirl = getString(R.string.island_all_up_txt_girl_missing_type)
                val msg = getString(R.string.island_all_up_txt_missing_type)
                showMessageDialog(msgGirl, msg)
            } else {
                val mMessage = getString(R.string.island_all_up_hint_race_num)
                // Picking a race resets the ticket label, because the ticket choices depend on the
                // chosen race.
                showSelectDialog(mMessage, mm, binding.txtRaceNum) {
                    binding.txtTicketNum.text = getString(R.string.island_all_up_txt_ticket_num)
                }
            }
        }

        // The ticket picker needs a numeric race label; building its list also sets payCoins for
        // the matched entry.
        binding.txtTicketNum.setOnClickListener {
            val mm = getTicketNumArray()
            if (mm == null) {
                val msgGirl = getString(R.string.island_all_up_txt_girl_missing_type)
                val msg = getString(R.string.island_all_up_txt_missing_race_num)
                showMessageDialog(msgGirl, msg)
            } else {
                val mMessage = getString(R.string.island_all_up_hint_ticket_num)
                showSelectDialog(mMessage, mm, binding.txtTicketNum) {}
            }
        }

        binding.btnConfirm.setOnClickListener {
            // The loading flag and a showing payment dialog both block repeat taps, so only one
            // purchase flow starts at a time.
            if (!binding.loadingLayer.mIsLoading && (paymentDialog == null || !paymentDialog!!.isShowing)) {
                binding.loadingLayer.display()
                displayPurchaseDialog()
            }
        }

        binding.btnHistory.setOnClickListener {
            // Logs the transaction event with the static mapping before opening the history
            // screen.
            sendGaLog(UserAction.transaction, false)
            startActivity(Intent(this, IslandAllUpHistoryActivity::class.java))
        }
    }

    /**
     * Keeps at most one message dialog: a visible previous one is dismissed before the new one
     * replaces the reference.
     */
    private fun showMessageDialog(titleGirl: String, title: String) {
        if (messageDialog != null && messageDialog!!.isShowing) {
            messageDialog!!.dismiss()
        }
        messageDialog = ConfirmMessageDialog(this, titleGirl, title)
        messageDialog!!.show()
    }

    private fun showSelectDialog(
        title: String,
        arr: Array<String>?,
        view: TextView,
        callBack: () -> Unit
    ) {
        val alertDialog = AlertDialog.Builder(this@IslandAllUpActivity)
        alertDialog.setTitle(App.instance.autoTranslate(title))
        // A null or empty list shows a no-item message instead of choices; a picked item is
        // written, translated, into the target view before the callback runs.
        if(arr != null && arr.isNotEmpty()){
            alertDialog.setItems(
                arr
            ) { dialog, which ->
                view.text = App.instance.autoTranslate(arr[which])
                callBack()
                dialog.dismiss()
            }
        }else{
            alertDialog.setMessage(App.instance.autoTranslate(getString(R.string.island_all_up_txt_no_item)))
        }

        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * Returns null only when no type is chosen; a type with no matching details gives an empty
     * array, which the picker shows as no items.
     */
    private fun getRaceNumArray(): Array<String>? {
        if (tagSelectedType == "") {
            return null
        }
        val arr = ArrayList<String>()
        for (i in 0 until allUpConfig.details.size) {
            if (allUpConfig.details[i].type == tagSelectedType) {
                arr.add(allUpConfig.details[i].races)
            }
        }
        return arr.toTypedArray()
    }

    private fun getTicketNumArray(): Array<String>? {
        // A race label that is not a number, such as the placeholder, returns null.
        if (binding.txtRaceNum.text.toString().toIntOrNull() == null) {
            return null
        }
        val arr = ArrayList<String>()
        for (i in 0 until allUpConfig.details.size) {
            if (allUpConfig.details[i].type == tagSelectedType) {
                if (allUpConfig.details[i].races == binding.txtRaceNum.text) {
                    val a = allUpConfig.details[i].tickets
                    // payCoins is overwritten for each matching entry, so the last match wins.
                    payCoins = allUpConfig.details[i].coins
                    for (j in a.indices) {
                        arr.add(a[j])
                    }
                }
            }
        }
        return arr.toTypedArray()
    }

    /**
     * Restores all four off images and the placeholder labels; the placeholders fail the
     * toIntOrNull checks, which forces a fresh race and ticket choice.
     */
    private fun resetButton() {
        binding.btnW.setImageResource(R.drawable.btn_all_up_w_off)
        binding.btnP.setImageResource(R.drawable.btn_all_up_p_off)
        binding.btnQ.setImageResource(R.drawable.btn_all_up_q_off)
        binding.btnQP.setImageResource(R.drawable.btn_all_up_qp_off)
        tagSelectedType = ""
        binding.txtRaceNum.text = getString(R.string.island_all_up_txt_race_num)
        binding.txtTicketNum.text = getString(R.string.island_all_up_txt_ticket_num)
    }

    private fun displayPurchaseDialog() {
        // The checks run in the order ticket, race, type, and each failure hides the loading layer
        // itself because no request will do so.
        if (binding.txtTicketNum.text.toString().toIntOrNull() == null) {
            val msgGirl = getString(R.string.island_all_up_txt_girl_missing_type)
            val msg = getString(R.string.island_all_up_txt_missing_ticket_num)
            showMessageDialog(msgGirl, msg)
            binding.loadingLayer.dismiss()
            return
        }
        if (binding.txtRaceNum.text.toString().toIntOrNull() == null) {
            val msgGirl = getString(R.string.island_all_up_txt_girl_missing_type)
            val msg = getString(R.string.island_all_up_txt_missing_race_num)
            showMessageDialog(msgGirl, msg)
            binding.loadingLayer.dismiss()
            return
        }
        if (tagSelectedType == "") {
            val msgGirl = getString(R.string.island_all_up_txt_girl_missing_type)
            val msg = getString(R.string.island_all_up_txt_missing_type)
            showMessageDialog(msgGirl, msg)
            binding.loadingLayer.dismiss()
            return
        }

        if (paymentDialog != null && paymentDialog!!.isShowing) {
            paymentDialog!!.dismiss()
        }

        // User info is fetched fresh so the dialog shows the current coin balance; the retry
        // callback reruns this whole method, validation included.
        apiManager.getUserInfo(
            this
            , "Bearer ${tokenHolder.accessToken}"
            , tokenHolder.appId
            , {
                binding.loadingLayer.dismiss()
            }
            , {
                CLog.d(TAG, "displayPurchaseDialog next: $it")
                // Example: coins "1234567" shows as 1,234,567, and null or empty coins show as 0.
                val formatter = DecimalFormat("#,###")
                val yourFormattedString = if (it.coins != null && it.coins!!.length > 0) {
                    formatter.format(it.coins!!.toDouble())
                } else {
                    "0"
                }

                try {
                    if (paymentDialog != null && paymentDialog!!.isShowing) {
                        paymentDialog!!.dismiss()
                    }
                    sendGaLog(UserAction.showPrice, true)
                    paymentDialog = PaymentDialog(
                        this,
                        yourFormattedString,
                        payCoins,
                        getString(R.string.dialog_pay_msg_all_up),
                        {
                            if (paymentDialog != null && paymentDialog!!.isShowing) {
                                paymentDialog!!.dismiss()
                            }
                            // Confirming in the payment dialog closes it and posts the purchase
                            // with the stored date, race index, type and picker labels.
                            getPurchaseAllUp()
                        }
                    )
                    paymentDialog!!.show()
                } catch (e: Exception) {
                    CLog.d(TAG, "displayPurchaseDialog: $e")
                }
            }
            , {
                binding.loadingLayer.dismiss()
            }
            , {
                displayPurchaseDialog()
            }
            , {
                forceLogout()
            }
        )
    }

    private fun getPurchaseAllUp() {
        // Sends currentRace + 1 as the race number, so index 2 becomes "3"; the date is the
        // currentRaceDate set by getCurrentRace.
        binding.loadingLayer.display()
        apiManager.getPurchaseAllUp(
            this
            , "Bearer ${tokenHolder.accessToken}"
            , tokenHolder.appId
            , currentRaceDate
            , (currentRace + 1).toString()
            , tagSelectedType
            , binding.txtRaceNum.text.toString()
            , binding.txtTicketNum.text.toString()
            , {
                // After the purchase, this logs the chosen values, refreshes user info, hides the
                // loading layer and shows the result panel.
                sendGaLog(UserAction.purchase, true)
                getUserInfo()
                binding.loadingLayer.dismiss()
                initAllUpPanel()
            }
            , {
                listPurchaseAllUp = it
            }
            , {
                binding.loadingLayer.dismiss()
                CLog.d(TAG, "error: $it")
            }
            , {
                getPurchaseAllUp()
            }
            , {
                forceLogout()
            }
        )
    }

    private fun initAllUpPanel() {
        // Nothing changes when the purchase returned no rows.
        if (listPurchaseAllUp.size > 0) {
            binding.layoutAllUpSelect.visibility = View.GONE
            binding.viewLayer.visibility = View.GONE
            binding.layoutAllUpContent.visibility = View.VISIBLE

            binding.panelAllUpContent.setData(listPurchaseAllUp)

            val totalTicket = listPurchaseAllUp[0].details.ticket.toIntOrNull()
            if(totalTicket != null){
                // The message shows ten times the first row's ticket count, so ticket "5" shows
                // 50; a non-numeric count leaves the previous message in place.
                binding.txtMsg.text = getString(R.string.island_all_up_txt_content_msg, (totalTicket * 10).toString())
            }

            // Recalc clears the panel and reruns the config chain, whose window check calls
            // setEnable and makes the selector visible again; resetButton clears the old choices.
            binding.btnReCalc.setOnClickListener {
                binding.panelAllUpContent.removeViews()
                binding.layoutAllUpContent.visibility = View.GONE
                getUserInfo()
                getAllUpConfig()
                resetButton()
            }
        }
    }

    /**
     * Always shows the selector; when disabled, the overlay view stays visible and every control,
     * history included, is disabled.
     */
    fun setEnable(isEnabled: Boolean) {
        binding.layoutAllUpSelect.visibility = View.VISIBLE
        binding.viewLayer.visibility = View.VISIBLE

        binding.btnW.isEnabled = isEnabled
        binding.btnP.isEnabled = isEnabled
        binding.btnQ.isEnabled = isEnabled
        binding.btnQP.isEnabled = isEnabled
        binding.txtRaceNum.isEnabled = isEnabled
        binding.txtTicketNum.isEnabled = isEnabled
        binding.btnHistory.isEnabled = isEnabled
        binding.btnConfirm.isEnabled = isEnabled

        if (isEnabled) {
            binding.viewLayer.visibility = View.GONE
        } else {
            binding.viewLayer.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! requires the start key to exist in allUpMap before the start event is logged.
        GAUrchinKeyString.allUpMap[(GAUrchinKeyString.ScreenName.screenName_Allup + UserAction.start)]!!.run{
            GAHandler.gaLogWithActionStart(this@IslandAllUpActivity, this.first, this.second)
        }
        // User info is refreshed each time the screen returns to the foreground.
        getUserInfo()
    }

    /**
     * Dynamic events fill the GA label's <race>, <type> and <odds>, and the urchin tag and title's
     * [race], [type] and [odds], with the race label, selected type and ticket label. Static
     * events send the mapped pair unchanged.
     */
    private fun sendGaLog(userAction: String, isDynamic: Boolean){
        GAUrchinKeyString.allUpMap[(GAUrchinKeyString.ScreenName.screenName_Allup + userAction)]!!.run {
            if(isDynamic){
                val ga = GAData(this.first)
                val urchin = UrchinData(this.second)
                val gaLabel = ga.label
                ga.label = gaLabel.replace("<race>", binding.txtRaceNum.text.toString())
                    .replace("<type>", tagSelectedType)
                    .replace("<odds>", binding.txtTicketNum.text.toString())
                val urTag = urchin.tag
                urchin.tag = urTag.replace("[race]", binding.txtRaceNum.text.toString())
                    .replace("[type]", tagSelectedType)
                    .replace("[odds]", binding.txtTicketNum.text.toString())
                val urTitle = urchin.title
                urchin.title = urTitle.replace("[race]", binding.txtRaceNum.text.toString())
                    .replace("[type]", tagSelectedType)
                    .replace("[odds]", binding.txtTicketNum.text.toString())
                GAHandler.gaLogAndUrchin(this@IslandAllUpActivity, ga, urchin)
            }else{
                GAHandler.gaLogAndUrchin(this@IslandAllUpActivity, this.first, this.second)
            }
        }
    }
}
