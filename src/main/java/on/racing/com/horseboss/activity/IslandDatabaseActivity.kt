/*
 * Shows a cash-flow table for local races or for one of two overseas race groups, and offers a
 * coin purchase when the server refuses the data. On each resume the chain runs from
 * loadRaceResultHead, then a config call, then the race-head call, then the start-time check, then
 * loadTable, which fetches the rows and builds the table fragment. For the local type these steps
 * are loadProConf, loadResultHead, checkStartTime and loadLocalCashFlow. For overseas types they
 * are loadOSHead, loadOSProConf, checkStartTimeV2 and loadOverseaCashFlow. currentRaceType,
 * currentRace, the head lists, the row lists and isSmartOn are shared by every step, and one
 * cached fragment per type is refreshed in place rather than rebuilt.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.Pair
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivityIslandDatabaseBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.Detail
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.island.CashFlow
import on.racing.com.horseboss.gson.island.CashFlowConf
import on.racing.com.horseboss.gson.island.CashFlowConfRevamp
import on.racing.com.horseboss.gson.island.OverseaCashFlow
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.MessageDialog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.ui.fragment.IslandDatabaseFragment
import on.racing.com.horseboss.ui.fragment.IslandOverseaDatabaseFragment
import on.racing.com.horseboss.utilities.RaceHeadUtil

class IslandDatabaseActivity : ProRaceTableActivity() {
    val TAG = "IslandDatabaseActivityLog"
    private lateinit var binding: ActivityIslandDatabaseBinding
    /**
     * Price and start-time settings for the local type. They are read by checkStartTime and by the
     * local purchase dialog once getCashFlowConf has delivered them.
     */
    private lateinit var cashFlowConf: CashFlowConf
    /**
     * Overseas counterpart of cashFlowConf, filled by getOSCashFlowConf. It holds a single coins,
     * date, time and message set instead of a details list.
     */
    private lateinit var OSCashFlowConf:CashFlowConfRevamp
    /**
     * Rows for the overseas table. This is null until a load succeeds, and clearTable sets it back
     * to null, so the fragment code falls back to an empty list.
     */
    private var listOverseaCashFlow: OverseaCashFlow? = null
    /**
     * 0 means local races; 1 and 2 pick the overseas groups. Overseas code reads
     * listOverseaHead[currentRaceType - 1], so type 1 uses index 0 and type 2 uses index 1.
     */
    private var currentRaceType: Int = 0
    private var localRaceFragment: IslandDatabaseFragment? = null
    private var overseaRaceFragment: IslandOverseaDatabaseFragment? = null
    private var overseaS1RaceFragment: IslandOverseaDatabaseFragment? = null
    private var overseaS2RaceFragment: IslandOverseaDatabaseFragment? = null
    private var messageDialog: MessageDialog? = null
    private var paymentDialog: PaymentDialog? = null
    private var listOverseaHead: ArrayList<OverseaHead> = ArrayList()
    private var listCashFlow: ArrayList<CashFlow> = ArrayList()
    /**
     * Table display mode passed into both fragments. It is flipped or forced by their callbacks,
     * and it also decides the portrait width and buttons in setSmartOnLayout and getSmartWidth.
     */
    private var isSmartOn = false
    /**
     * Holds a yyyyMMdd date followed by the configured time, so it can be compared as a string
     * against serverTime. If the race date is missing it keeps its previous value.
     */
    private var allUpStartTime = ""
    private var allUpEndTime = ""

    private var TYPE_LOCAL = 0
    private var TYPE_S1 = 1
    private var TYPE_S2 = 2

    private var GA_URCHIN_TYPE_LOCAL_STRING = "Local"
    private var GA_URCHIN_TYPE_S1_STRING = "S1"
    private var GA_URCHIN_TYPE_S2_STRING = "S2"
    /**
     * When true, the overseas race is chosen again from the server time. The race-picker callback
     * sets it to false so that a race chosen by the user survives the reload, and the type-picker
     * callback sets it back to true.
     */
    private var isNeedReinitCurrentRace = true

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandDatabaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRemarkDialog(this, RemarkDialog.fileName.HTML_DATABASE, true)

        super.onCreate(savedInstanceState)
        initOrientationBtn(this)

        // Without the extra, the screen opens on local races (TYPE_LOCAL).
        intent.extras?.let {
            // The key matches the one written in onSaveInstanceState, so the same int selects the
            // type both from the launching Intent and from a saved state.
            currentRaceType = it.getInt("currentRaceType", TYPE_LOCAL)
        }

        val sectionName = getString(R.string.section_name_database)
        initToolbar(sectionName)
        initBackBtn {
            onBackPressed()
        }
        setTitleOnClick { }
        toolbar.findViewById<TextView>(R.id.btnMenuStatus).visibility = View.GONE

        setRacePanelView()
    }

    override fun onResume() {
        super.onResume()
        // The token holder is rebuilt from the default shared preferences on every resume, so a
        // token saved while the screen was paused is used by the reload that follows.
        tokenHolder = TokenHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))
        var gaUrchinData = GAUrchinKeyString.smartMoneyMap[GAUrchinKeyString.ScreenName.screenName_SmartMoney + GAUrchinKeyString.UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogOnlyGA(this, gaUrchinData.first)
        // The loading layer stays up until a fragment callback, a dialog or an error path
        // dismisses it. The full load chain restarts on every resume.
        binding.loadingLayer.display()
        loadRaceResultHead()
    }

    private fun loadRaceResultHead() {
        // Local races need the cash-flow config before their heads are fetched. Overseas races
        // need their heads first, because the config request takes the race date and group number
        // from them.
        if (currentRaceType == TYPE_LOCAL) {
            loadProConf()
        } else {
            if (listOverseaHead == null && listOverseaHead.size >= 1) {
                loadOSProConf()
            } else {
                loadOSHead()
            }
        }
    }

    private fun loadOSHead() {
        // The head request starts only inside getServerTime's callback. The serverTime it
        // refreshes is compared later in checkStartTimeV2 and initOSCurrentRace.
        getServerTime {
            proApiManager.getOverseaHead({
                loadOSProConf()
            }, {
                listOverseaHead = it
                // The shared RaceHeadUtil cache is replaced only by a non-empty list. An empty
                // reply therefore leaves the cached heads that initRaceDetailPanel falls back to.
                if (listOverseaHead.isNotEmpty()) {
                    RaceHeadUtil.listOverseaHead = listOverseaHead
                }
            }, {
                initTableFragment()
            })
        }
    }

    override fun loadProConf() {
        binding.noRaceContainer?.visibility = View.GONE
        // Of the callbacks passed here, one continues to loadResultHead and one stores the config.
        // One builds the table, one shows an error message, one retries the request and one logs
        // out.
        islandApiManager.getCashFlowConf(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, {
            loadResultHead()
        }, {
            cashFlowConf = it
            if (cashFlowConf?.details != null && cashFlowConf.details.size > 0) {
                // "#,###" adds grouping and drops the fraction: coins "12345" becomes "12,345",
                // and "999.6" rounds to "1,000". A non-numeric coins value leaves payCoins as it
                // was.
                val formatter = DecimalFormat("#,###")
                if (cashFlowConf.details[0].coins.toDoubleOrNull() != null) {
                    val account = formatter.format(cashFlowConf.details[0].coins.toDouble())
                    payCoins = account
                }
            }
        }, {
            initTableFragment()
        }, {
            messageDialog?.let {
                if (it.isShowing) {
                    messageDialog!!.dismiss()
                }
            }
            // Any open message dialog is dismissed before a new one is created, so only one
            // message is on screen at a time.
            messageDialog =
                MessageDialog(this@IslandDatabaseActivity, getString(R.string.dialog_no_race_info_database) + it)
            messageDialog!!.show()
            binding.loadingLayer.dismiss()
            // Even when no race info is available, the panel and an empty table are still built,
            // and the no-race container is shown over them.
            initRaceDetailPanel()
            initTableFragment()
            binding.noRaceContainer?.visibility = View.VISIBLE

        }, {
            binding.loadingLayer.display()
            // The retry callback shows the loading layer again and reruns the whole config
            // request.
            loadProConf()
        }, {
            forceLogout()
        })
    }

    override fun loadResultHead() {
        getServerTime {
            proApiManager.getResultHead({
                if (listResultHead.size > 0) {
                    // -1 means no race has been chosen yet. A race chosen earlier is kept across
                    // reloads. An index equal to or past the list size, for example 8 when there
                    // are 8 races, is reset to the first race.
                    if (currentRace == -1) {
                        currentRace = getCurrentRace(listResultHead, serverTime)

                        if (currentRace >= listResultHead.size) {
                            currentRace = 0
                        }
                    }
                    initRaceDetailPanel()
                    onRaceSelect(currentRace)
                    // The panel and the race selection are set before checkStartTime, because
                    // loadLocalCashFlow later reads listResultHead[currentRace].
                    checkStartTime()
                } else {
                    initTableFragment()
                }

            }, {
                listResultHead = it
                if (listResultHead.isNotEmpty()) {
                    RaceHeadUtil.listResultHead = listResultHead
                }


            }, {
                initTableFragment()
            })
        }

    }

    private fun loadOSProConf() {
        // For the local type this gives -1, which fails the guard below and leads straight to the
        // no-race message.
        var group = currentRaceType-1
        if(listOverseaHead.size > group && group >= 0){
            binding.noRaceContainer?.visibility = View.GONE
            val racedate = listOverseaHead[group].racedate
            // The group number comes from the first race detail of the group. It is empty when the
            // group has no races.
            val groupNo = if (listOverseaHead != null && listOverseaHead.size > group && listOverseaHead[group].details.size > 0) {
                listOverseaHead[group].details[0].groupno
            } else {
                ""
            }
            islandApiManager.getOSCashFlowConf(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId,racedate,groupNo,{
                checkStartTimeV2()
            }, {
                OSCashFlowConf = it
                if (OSCashFlowConf?.coins != null && OSCashFlowConf.coins.length > 0) {
                    val formatter = DecimalFormat("#,###")
                    if (OSCashFlowConf.coins.toDoubleOrNull() != null) {
                        val account = formatter.format(OSCashFlowConf.coins.toDouble())
                        payCoins = account
                    }
                }
            }, {
                // After the config arrives, the race is chosen from the server time unless the
                // user has just picked one in the panel.
                if(isNeedReinitCurrentRace){
                    initOSCurrentRace(group)
                }
                initRaceDetailPanel()
                initTableFragment()
            }, {
                messageDialog?.let {
                    if (it.isShowing) {
                        messageDialog!!.dismiss()
                    }
                }
                messageDialog =
                    MessageDialog(this@IslandDatabaseActivity, getString(R.string.dialog_no_race_info_database) + it)
                messageDialog!!.show()
                if(isNeedReinitCurrentRace){
                    initOSCurrentRace(group)
                }
                initRaceDetailPanel()
                initTableFragment()
                binding.noRaceContainer?.visibility = View.VISIBLE
            }, {
                binding.loadingLayer.display()
                loadOSProConf()
            }, {
                forceLogout()
            })

        }else{
            messageDialog?.let {
                if (it.isShowing) {
                    messageDialog!!.dismiss()
                }
            }
            messageDialog =
                MessageDialog(this@IslandDatabaseActivity, getString(R.string.dialog_no_race_info_database))
            messageDialog!!.show()
            initRaceDetailPanel()
            initTableFragment()
            binding.noRaceContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * The overseas version of checkStartTime. It blocks loading until the server time reaches the
     * configured start time, and otherwise calls loadTable.
     */
    private fun checkStartTimeV2(){
        try{
            var raceDate = ""
            var oSAllUpCoinModel: CashFlowConfRevamp? = null
            var group = currentRaceType-1
            if(listOverseaHead.size > 0){
                oSAllUpCoinModel = OSCashFlowConf
                raceDate = listOverseaHead[group].racedate
            }

            // The race is chosen here before loadTable, because loadOverseaCashFlow reads
            // details[currentRace] of the current group.
            if(isNeedReinitCurrentRace){
                initOSCurrentRace(group)
            }


            if(oSAllUpCoinModel != null){
                // A race date shorter than 8 characters cannot be parsed as yyyyMMdd, so the start
                // and end times are not recomputed.
                if(raceDate.isEmpty() || raceDate.length < 8){
                    //Do Nothing

                }else{
                    // Start time: race date shifted by the configured days, plus the configured time
                    val dayBefore = oSAllUpCoinModel.date.toIntOrNull()

                    val srcDf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val result: Date = srcDf.parse(raceDate)
                    var calendar  = Calendar.getInstance() as Calendar

                    // A date setting of -1 moves the start to the day before the race date. The
                    // configured time is then appended, so the start reads as the shifted date
                    // followed by that time. A non-numeric date setting leaves both times
                    // unchanged.
                    if(dayBefore != null){
                        calendar!!.time = result
                        calendar!!.add(Calendar.DATE, dayBefore)
                        allUpStartTime = srcDf.format(calendar.time) + oSAllUpCoinModel.time
                        allUpEndTime = raceDate + "235959"
                    }


                }
                //Server Time compare All up start time
                messageDialog?.let {
                    if (it.isShowing) {
                        messageDialog!!.dismiss()
                    }
                }
                // This is a plain string comparison, which matches chronological order only
                // because both strings begin with yyyyMMdd followed by the time. Before the start,
                // the config message is shown and no table is requested.
                if (serverTime.compareTo(allUpStartTime) < 0) {
                    messageDialog =
                        MessageDialog(this, oSAllUpCoinModel!!.message)
                    messageDialog!!.show()
                    binding.loadingLayer.dismiss()
                    return
                }
                loadTable()
            }
        }catch (e:Exception){
            CLog.d(TAG,"checkStartTimeV2: $e")
            binding.loadingLayer.dismiss()
            initTableFragment()
        }

    }

    /**
     * Reads the first race head's date and the first config detail. It computes allUpStartTime as
     * in checkStartTimeV2 and shows the config message instead of loading while the server time is
     * still earlier.
     */
    private fun checkStartTime(){
        try{
            var raceDate = ""
            // Only the first race head's date is used, whatever race is currently selected.
            if (listResultHead.size > 0) {
                raceDate = listResultHead[0].racedate
            }


            if(raceDate.isEmpty() || raceDate.length < 8){
                //Do Nothing

            }else{
                // Start time: race date shifted by the configured days, plus the configured time
                val dayBefore = cashFlowConf.details[0].date.toIntOrNull()

                val srcDf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val result: Date = srcDf.parse(raceDate)
                var calendar  = Calendar.getInstance() as Calendar

                if(dayBefore != null){
                    calendar!!.time = result
                    calendar!!.add(Calendar.DATE, dayBefore)
                    allUpStartTime = srcDf.format(calendar.time) + cashFlowConf.details[0].time
                    allUpEndTime = raceDate + "235959"
                }


            }
            //Server Time compare All up start time
            messageDialog?.let {
                if (it.isShowing) {
                    messageDialog!!.dismiss()
                }
            }
            if (serverTime.compareTo(allUpStartTime) < 0) {
                messageDialog = MessageDialog(
                    this@IslandDatabaseActivity,
                    cashFlowConf.details[0].message
                )
                messageDialog!!.show()
                binding.loadingLayer.dismiss()
                return
            }
            loadTable()
        }catch (e:Exception){
            CLog.d(TAG,"checkStartTime: $e")
            binding.loadingLayer.dismiss()
            initTableFragment()
        }
    }

    /**
     * Both branches end with the fetched rows stored and initTableFragment called, or else with a
     * purchase dialog.
     */
    override fun loadTable() {
        if (currentRaceType == TYPE_LOCAL) { //本地賽
            loadLocalCashFlow()
        } else { //海外賽
            loadOverseaCashFlow()
        }
    }

    private fun loadOverseaCashFlow() {
        var group: String
        val permissionGroup = currentRaceType - 1
        // The group number comes from the first detail of the current overseas group. It is empty
        // if the group has no races.
        group = if (listOverseaHead != null && listOverseaHead.size > permissionGroup && listOverseaHead[permissionGroup].details.size > 0) {
            listOverseaHead[permissionGroup].details[0].groupno
        } else {
            ""
        }
        islandApiManager.getOSCashFlow(
            this,
            "Bearer " + tokenHolder.accessToken,
            tokenHolder.appId,
            group,
            {
                // The finish-loading event is sent before the table is built. sendGaLog labels it
                // with the current race number and type.
                sendGaLog(GAUrchinKeyString.UserAction.finishLoading)
                initTableFragment()
            },
            {
                // Entries without a bracket fall back to the horse number
                for (i in it.content.indices) {
                    if (it.content[i].bracket.length == 0) {
                        it.content[i].bracket = it.content[i].hrno
                    }
                }
                listOverseaCashFlow = it
            },
            {
                initRaceDetailPanel()
                // Only an error whose message contains this code opens the purchase flow. Any
                // other failure just shows the table with whatever rows are held.
                if (it.message.toString().contains("4100")) {
                    displayOSPurchaseDialog()
                } else {
                    initTableFragment()
                }
            },
            {
                loadTable()
            },
            {
                forceLogout()
            },
            listOverseaHead[permissionGroup].racedate,
            listOverseaHead[permissionGroup].details[currentRace].raceno
        )
    }

    private fun loadLocalCashFlow() {
        islandApiManager.getCashFlow(
            this,
            "Bearer " + tokenHolder.accessToken,
            tokenHolder.appId,
            {
                sendGaLog(GAUrchinKeyString.UserAction.finishLoading)
                initTableFragment()
            },
            {
                listCashFlow = it
            },
            {
                initRaceDetailPanel()
                if (it.message.toString().contains("4100")) {
                    displayPurchaseDialog()
                } else {
                    initTableFragment()
                }
            },
            {
                loadTable()
            },
            {
                forceLogout()
            },
            (listResultHead[currentRace]).racedate,
            (listResultHead[currentRace]).raceno
        )
    }

    /**
     * Fetches the user's coin balance, shows it together with the price in a payment dialog, and
     * on confirmation buys and loads the local rows.
     */
    private fun displayPurchaseDialog() {
        // An earlier payment dialog is closed before the user-info request, and again just before
        // the new one is built, so two dialogs never stack.
        if (this.paymentDialog != null && this.paymentDialog!!.isShowing) {
            this.paymentDialog!!.dismiss()
        }
        islandApiManager.getUserInfo(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, {
            initTableFragment()
        }, {
            CLog.d(TAG,"displayPurchaseDialog next: $it")
            val coinFormatter = DecimalFormat("#,###")
            // A balance that is not numeric is shown as "0"; otherwise it is formatted like the
            // price, for example "2500" becomes "2,500".
            val subscriberCoins = if (it.coins.toDoubleOrNull() != null) {
                coinFormatter.format(it.coins.toDouble())
            } else {
                "0"
            }
            // payCoins is recomputed from the local config so that the dialog shows the current
            // price.
            if (cashFlowConf?.details != null && cashFlowConf.details.size > 0) {
                val formatter = DecimalFormat("#,###")
                if (cashFlowConf.details[0].coins.toDoubleOrNull() != null) {
                    val account = formatter.format(cashFlowConf.details[0].coins.toDouble())
                    payCoins = account
                }
            }

            try{
                if (this.paymentDialog != null && this.paymentDialog!!.isShowing) {
                    this.paymentDialog!!.dismiss()
                }
                sendGaLog(GAUrchinKeyString.UserAction.showProPrice)
                // The confirm callback logs the purchase event, shows the loading layer and starts
                // the buying request. The dialog is closed only when that request completes.
                this.paymentDialog = PaymentDialog(this@IslandDatabaseActivity, subscriberCoins, payCoins, getString(R.string.dialog_pay_database), {
                    sendGaLog(GAUrchinKeyString.UserAction.purchasePro)
                    binding.loadingLayer.display()
                    loadBuyCashFlow()
                })
                paymentDialog!!.show()
                binding.loadingLayer.dismiss()
            }catch (e:Exception){
                CLog.d(TAG,"displayPurchaseDialog: $e")
            }

        }, {
            initTableFragment()
        }, {
            loadTable()
        }, {
            forceLogout()
        })
    }

    /**
     * The overseas counterpart of displayPurchaseDialog. It takes the price from OSCashFlowConf
     * and calls loadBuyOSCashFlow on confirmation.
     */
    private fun displayOSPurchaseDialog() {
        if (this.paymentDialog != null && this.paymentDialog!!.isShowing) {
            this.paymentDialog!!.dismiss()
        }

        islandApiManager.getUserInfo(this, "Bearer " + tokenHolder.accessToken, tokenHolder.appId, {
            initTableFragment()
        }, {
            CLog.d(TAG,"displayPurchaseDialog next: $it")
            val coinFormatter = DecimalFormat("#,###")
            val subscriberCoins = if (it.coins.toDoubleOrNull() != null) {
                coinFormatter.format(it.coins.toDouble())
            } else {
                "0"
            }


            // OSCashFlowConf is lateinit, so this line needs loadOSProConf to have delivered a
            // config before any purchase attempt.
            if (OSCashFlowConf.coins.length > 0) {
                val formatter = DecimalFormat("#,###")
                if (OSCashFlowConf.coins.toDoubleOrNull() != null) {
                    val account = formatter.format(OSCashFlowConf.coins.toDouble())
                    payCoins = account
                }
            }

            try{

                if (this.paymentDialog != null && this.paymentDialog!!.isShowing) {
                    this.paymentDialog!!.dismiss()
                }
                sendGaLog(GAUrchinKeyString.UserAction.showProPrice)
                this.paymentDialog = PaymentDialog(this@IslandDatabaseActivity, subscriberCoins, payCoins, getString(R.string.dialog_pay_database), {
                    sendGaLog(GAUrchinKeyString.UserAction.purchasePro)
                    binding.loadingLayer.display()
                    loadBuyOSCashFlow()
                })
                paymentDialog!!.show()
                binding.loadingLayer.dismiss()
            }catch (e:Exception){
                CLog.d(TAG,"displayPurchaseDialog: $e")
            }

        }, {
            initTableFragment()
        }, {
            loadTable()
        }, {
            forceLogout()
        })
    }

    /**
     * The buying request takes the same race date and number as loadLocalCashFlow. The rows it
     * returns replace listCashFlow, and the payment dialog and loading layer are closed before the
     * table is rebuilt.
     */
    private fun loadBuyCashFlow() {
        islandApiManager.getBuyCashFlow(
            this,
            "Bearer " + tokenHolder.accessToken,
            tokenHolder.appId,
            {
                paymentDialog?.dismiss()
                binding.loadingLayer.dismiss()
                initTableFragment()
            },
            {
                listCashFlow = it
            },
            {
                initTableFragment()
            },
            {
                // The retry callback repeats the purchase request itself, not loadTable.
                loadBuyCashFlow()
            },
            {
                forceLogout()
            },
            (listResultHead[currentRace]).racedate,
            (listResultHead[currentRace]).raceno
        )
    }

    private fun loadBuyOSCashFlow() {
        var group: String?
        val permissionGroup = currentRaceType - 1
        group = if (listOverseaHead != null && listOverseaHead.size > permissionGroup && listOverseaHead[permissionGroup].details.size > 0) {
            listOverseaHead[permissionGroup].details[0].groupno
        } else {
            ""
        }
        // Unlike getOSCashFlow, this request takes the group number as its last argument, after
        // the race date and race number.
        islandApiManager.getBuyOSCashFlow(
            this,
            "Bearer " + tokenHolder.accessToken,
            tokenHolder.appId,
            {
                paymentDialog?.dismiss()
                initTableFragment()
            },
            {
                for (i in it.content.indices) {
                    // Empty brackets are filled with the horse number, as in loadOverseaCashFlow,
                    // so both paths give the fragment the same data.
                    if ((it.content[i] as CashFlow).bracket.length == 0) {
                        (it.content[i] as CashFlow).bracket = (it.content[i] as CashFlow).hrno
                    }
                }
                listOverseaCashFlow = it
            },
            {
                initTableFragment()
            },
            {
                loadBuyOSCashFlow()
            },
            {
                forceLogout()
            },
            listOverseaHead[permissionGroup].racedate,
            listOverseaHead[permissionGroup].details[currentRace].raceno,
            group!!
        )
    }

    /**
     * The fragment is created once with the rows and the callbacks. Later calls swap in the new
     * rows, reapply the fragment's own sort index and order, and refresh it. newData asks the
     * fragment to re-sort, and the mode toggle passes false.
     */
    private fun initOverseaRaceFragment(newData: Boolean = true) {
        if (overseaRaceFragment == null) {
            overseaRaceFragment = IslandOverseaDatabaseFragment.newInstance(
                listOverseaCashFlow?.content ?: ArrayList<CashFlow>(),
                {
                    binding.loadingLayer.dismiss()
                },
                isSmartOn,
                { _, _, _ ->
                    if (isSmartOn) {
                        isSmartOn = false
                    } else {
                        isSmartOn = true
                    }
                    initTableFragmentWithoutSetSmartOnLayout()
                },
                {
                    if (isSmartOn) {
                        isSmartOn = false
                    }
                    initTableFragment()
                },
                {
                    if (!isSmartOn) {
                        isSmartOn = true
                    }
                    initTableFragment()
                },
                raceCurrentIndex,
                raceCurrentOrder)
        } else { // 背景刷新, 存储现有的排序值
            if (newData) {
                overseaRaceFragment!!.isResortListData = true
            }
            overseaRaceFragment!!.listData = listOverseaCashFlow?.content ?: ArrayList<CashFlow>()
            overseaRaceFragment!!.isSmartOn = isSmartOn
            overseaRaceFragment!!.changeSortingOrder(overseaRaceFragment!!.currentIndex, overseaRaceFragment!!.currentOrder)
            overseaRaceFragment!!.refresh()

        }
        // The same fragment instance replaces whatever occupies R.id.fragment.
        // commitAllowingStateLoss lets this run even after the activity state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, overseaRaceFragment!!).commitAllowingStateLoss()
    }

    private fun initLocalRaceFragment() {
        if (localRaceFragment == null) {
            // The local fragment takes the same kinds of callbacks as the overseas one, but
            // receives the stored sort index and order before the two mode-forcing callbacks.
            localRaceFragment = IslandDatabaseFragment.newInstance(listCashFlow, {
                binding.loadingLayer.dismiss()
            }, isSmartOn, { _, _, _ ->
                if (isSmartOn) {
                    isSmartOn = false
                } else {
                    isSmartOn = true
                }
                initTableFragmentWithoutSetSmartOnLayout()
            }, raceCurrentIndex, raceCurrentOrder,
                {
                    if (isSmartOn) {
                        isSmartOn = false
                    }
                    initTableFragment()
                },
                {
                    if (!isSmartOn) {
                        isSmartOn = true
                    }
                    initTableFragment()
                }
            )
        } else {
            localRaceFragment!!.listData = listCashFlow
            localRaceFragment!!.isSmartOn = isSmartOn
            // A zero index or order in the fragment is treated as unset, so the values stored in
            // raceCurrentIndex and raceCurrentOrder are used instead.
            val index = if (localRaceFragment!!.currentIndex == 0) raceCurrentIndex else localRaceFragment!!.currentIndex
            val order = if (localRaceFragment!!.currentOrder == 0) raceCurrentOrder else localRaceFragment!!.currentOrder
            localRaceFragment!!.changeSortingOrder(index, order)
            localRaceFragment!!.refresh()

        }
        supportFragmentManager.beginTransaction().replace(R.id.fragment, localRaceFragment!!).commitAllowingStateLoss()
    }

    /**
     * Empty head lists are refilled from RaceHeadUtil before the panel is built. The panel gets a
     * race-pick callback and a type-pick callback, and both clear the table and restart the load
     * chain.
     */
    override fun initRaceDetailPanel() {
        if (listOverseaHead.isEmpty() && RaceHeadUtil.listOverseaHead.isNotEmpty()) {
            listOverseaHead = RaceHeadUtil.listOverseaHead
        }
        if (listResultHead.isEmpty() && RaceHeadUtil.listResultHead.isNotEmpty()) {
            listResultHead = RaceHeadUtil.listResultHead
        }
        binding.raceDetailPanel.init(currentRace, listResultHead, {
            // The user's race is kept: loadOSProConf and checkStartTimeV2 skip initOSCurrentRace
            // while this flag is false.
            isNeedReinitCurrentRace = false
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceSelect(it)
            loadRaceResultHead()
        }, currentRaceType, {
            // A new type resets the mode and the sort and lets the race be chosen again from the
            // server time.
            isNeedReinitCurrentRace = true
            isSmartOn = false
            raceCurrentIndex = 0
            raceCurrentOrder = 0
            clearTable()
            binding.loadingLayer.display()
            initRaceDetailPanel()
            onRaceTypeSelect(it)
            loadRaceResultHead()
        }, listOverseaHead)
    }

    /**
     * Switching the type always starts at the first race, and the panel is rebuilt to show it.
     */
    private fun onRaceTypeSelect(raceType: Int) {
        currentRaceType = raceType
        onRaceSelect(0)
        initRaceDetailPanel()
    }

    /**
     * The fragment of the other type is dropped, so switching back creates a fresh one. The
     * current type's fragment is refreshed with the cleared data.
     */
    private fun clearTableFragment() {
        if (currentRaceType == TYPE_LOCAL) { // 本地賽
            overseaRaceFragment = null
            initLocalRaceFragment()
        } else { // 海外賽
            localRaceFragment = null
            initOverseaRaceFragment()
        }
    }

    override fun initTableFragment() {
        setSmartOnLayout()
        if (currentRaceType == TYPE_LOCAL) { // 本地賽
            initLocalRaceFragment()
        } else { // 海外賽
            initOverseaRaceFragment()
        }
    }

    private fun initTableFragmentWithoutSetSmartOnLayout() {
        if (currentRaceType == TYPE_LOCAL) { // 本地賽
            initLocalRaceFragment()
        } else { // 海外賽
            initOverseaRaceFragment(false)
        }
    }

    /**
     * The toggle area is 17.5dp high, right-aligned below the race panel, with a 5dp top margin
     * only in landscape. Its width comes from getSmartWidth. The on and off buttons appear only in
     * portrait, one at a time, and both are hidden in landscape.
     */
    fun setSmartOnLayout() {
        val isLand = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val params = RelativeLayout.LayoutParams(getSmartWidth(resources.configuration.orientation), getPixels(17.5f))
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.setMargins(0, if (isLand) getPixels(5f) else 0, getPixels(5f), 0)
        params.addRule(RelativeLayout.BELOW, R.id.raceDetailPanel)
        binding.layoutSmart.layoutParams = params

        if (!isLand) {
            if (isSmartOn) {
                binding.btnOn.visibility = View.VISIBLE
                binding.btnOff.visibility = View.INVISIBLE
            } else {
                binding.btnOn.visibility = View.INVISIBLE
                binding.btnOff.visibility = View.VISIBLE
            }
        } else {
            binding.btnOn.visibility = View.INVISIBLE
            binding.btnOff.visibility = View.INVISIBLE
        }
    }

    /**
     * Picks the local race from the server time and resets to the first race when the index falls
     * past the end of the list, then updates the panel and the selection.
     */
    private fun initLocalCurrentRace() {
        currentRace = getCurrentRace(listResultHead, serverTime)
        if (currentRace >= listResultHead.size) {
            currentRace = 0
        }
        initRaceDetailPanel()
        onRaceSelect(currentRace)
    }

    /**
     * A group outside listOverseaHead only rebuilds the panel and leaves currentRace unchanged.
     */
    private fun initOSCurrentRace(currentGroup:Int){
        if(listOverseaHead != null && listOverseaHead.size > currentGroup && currentGroup >= 0){
            currentRace = getOverseaCurrentRace(listOverseaHead[currentGroup].racedate,listOverseaHead[currentGroup].details, serverTime)

            if (currentRace >= listOverseaHead[currentGroup].details.size) {
                currentRace = 0
            }
            initRaceDetailPanel()
            onRaceSelect(currentRace)
        }else{
            initRaceDetailPanel()
        }
    }

    /**
     * The timestamp must be longer than 12 characters: characters 0 to 7 hold the date and 8 to 11
     * hold HHmm. A later race day gives 0 and an earlier one gives the last index. On the race day
     * the first race whose time is not yet past is chosen: with times 13:00, 13:30 and 14:00 at
     * 1315, the result is 1, and at 1330 it is still 1.
     */
    private fun getOverseaCurrentRace(raceDate: String, list: ArrayList<Detail>?, timestamp: String): Int {
        if (list != null && list.size > 0 && timestamp.length > 12) {
            val currentDate = timestamp.substring(0, 8)

            if (raceDate.compareTo(currentDate) > 0) { //未來的賽日
                return 0
            } else if (raceDate.compareTo(currentDate) < 0) { //過去的賽事
                return list.size - 1
            }

            val currentTime = timestamp.substring(8, 12)//1330
            for (i in list.indices) {
                val raceTime = list[i].racetime.replace(":", "") //1330
                if (raceTime.compareTo(currentTime) >= 0) { //比賽完以後, 改為顯示下一場比賽的數據
                    return i
                }
            }
            // Every race on the day has started, so the last race stays selected.
            return list.size - 1
        } else {
            return 0
        }
    }

    /**
     * Both row lists are emptied before the fragment is rebuilt, so the old rows do not show while
     * the next load runs.
     */
    override fun clearTable() {
        listCashFlow.clear()
        listOverseaCashFlow = null
        clearTableFragment()
    }

    override fun matchListData() {
    }

    /**
     * The stored tokens are cleared, and the login screen is opened with this activity's class
     * name as next_activity. Finishing removes this screen from the back stack.
     */
    override fun forceLogout() {
        tokenHolder.clear()
        val reIntent = Intent(this, IslandLoginActivity::class.java)
        reIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        reIntent.putExtra("next_activity", "on.racing.com.horseboss.activity.IslandDatabaseActivity")
        startActivity(reIntent)
        finish()
    }

    /**
     * Landscape uses the screen width less 15dp, times 0.605 for local races or 0.59 for overseas
     * ones. Portrait uses the width less 10dp, times 0.6 when the mode is on or 0.41 when it is
     * off. For example, at 1080px and density 3 in portrait with the mode off, this gives (1080 -
     * 30) × 0.41 = 430.
     */
    private fun getSmartWidth(currentOrientation: Int): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currentRaceType == TYPE_LOCAL) {
                ((metrics.widthPixels - getPixels(15f)) * 0.605).toInt()
            } else {
                ((metrics.widthPixels - getPixels(15f)) * 0.59).toInt()
            }
        } else {
            if (isSmartOn) {
                ((metrics.widthPixels - getPixels(10f)) * 0.6).toInt()
            } else {
                ((metrics.widthPixels - getPixels(10f)) * 0.41).toInt()
            }
        }
    }

    /**
     * Truncates rather than rounds: 17.5dp at density 2.75 is 48.125, which becomes 48px.
     */
    fun getPixels(dp: Float): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Local races show the trophy, and overseas ones hide it. imgBg is nullable in the binding, so
     * a background is set only where that view exists, and only in portrait.
     */
    private fun setRacePanelView() {
        val currentOrientation = resources.configuration.orientation
        if (currentRaceType == TYPE_LOCAL) {
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.raceDetailPanel.binding.imgBg?.setImageResource(R.drawable.bg_race_detail3a)
                binding.raceDetailPanel.binding.imgTrophy.visibility = View.VISIBLE
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.raceDetailPanel.binding.imgTrophy.visibility = View.VISIBLE
            }
        } else {
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.raceDetailPanel.binding.imgBg?.setImageResource(R.drawable.bg_race_detail3b)
                binding.raceDetailPanel.binding.imgTrophy.visibility = View.GONE
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.raceDetailPanel.binding.imgTrophy.visibility = View.GONE
            }
        }
    }

    private fun sendGaLog(userAction: String) {
        var type: String
        var raceNumber: String
        var permissionGroup = currentRaceType - 1
        // Local events use the fixed "Local" type. Overseas events use the selected race's group
        // number as the type, and return without logging if the group is out of range.
        if (currentRaceType == TYPE_LOCAL) {
            type = GA_URCHIN_TYPE_LOCAL_STRING
            raceNumber = (listResultHead[currentRace]).raceno
        } else { // 海外賽
            if (listOverseaHead.size > permissionGroup && permissionGroup >= 0) {
                raceNumber = listOverseaHead[permissionGroup].details[currentRace].raceno
                type = listOverseaHead[permissionGroup].details[currentRace].groupno
            } else {
                return
            }
        }
        val gaUrchinData: Pair<GAData, UrchinData> = GAUrchinKeyString.smartMoneyMap[GAUrchinKeyString.ScreenName.screenName_SmartMoney + userAction] as Pair<GAData, UrchinData>
        val gaData = GAData(gaUrchinData.first)
        val urchinData = UrchinData(gaUrchinData.second)
        // The placeholders use angle brackets in the label and square brackets in the tag and
        // title, so each one needs its own replace pattern.
        gaData.label = gaData.label.replace("<race number>", raceNumber).replace("<type>", type)
        urchinData.tag = urchinData.tag.replace("[race_number]", raceNumber).replace("[type]", type)
        urchinData.title = urchinData.title.replace("[race_number]", raceNumber).replace("[type]", type)
        GAHandler.gaLogAndUrchin(this, gaData, urchinData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The sort index and order are saved from the fragment of the active type only. If that
        // fragment has not been created yet, only the type is saved.
        outState.run {
            putInt("currentRaceType", currentRaceType)

            if (currentRaceType == TYPE_LOCAL) {
                localRaceFragment?.let { fragment ->
                    putInt("raceCurrentIndex", fragment.currentIndex)
                    putInt("raceCurrentOrder", fragment.currentOrder)
                }
            } else {
                overseaRaceFragment?.let { fragment ->
                    putInt("raceCurrentIndex", fragment.currentIndex)
                    putInt("raceCurrentOrder", fragment.currentOrder)
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.run {
            // Only the type is read back here. The sort keys saved alongside it are not read in
            // this method.
            currentRaceType = getInt("currentRaceType", TYPE_LOCAL)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading layer is dismissed after super.onDestroy, so it does not stay up after the
        // activity is gone.
        binding.loadingLayer.dismiss()
    }
    
    override fun saveResultDetail() {
    }

    override fun saveNewResultDetail() {
    }

    override fun initTabWidgetPanel() {
    }
}
