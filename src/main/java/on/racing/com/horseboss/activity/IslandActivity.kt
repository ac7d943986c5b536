/*
 * Runs the island hub screen: it wires buttons that open the island's store, pro, database,
 * all-up, message, support and redeem features, and shows the player's nickname and coin balance.
 * Each time the screen resumes it refreshes the user token and, once that succeeds, reloads the
 * user info, so the balance shown stays current. The predict button starts a chain of requests
 * (predict config, then predict head, then server time, then transactions), and the fields shared
 * across that chain decide whether the tipster screen or its welcome screen opens. Any token or
 * session failure clears stored tokens and sends the user to login.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import on.racing.com.horseboss.R
import on.racing.com.horseboss.apiservice.IslandApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.customComponent.CusTranslateImageView
import on.racing.com.horseboss.customComponent.CusTranslateTextView
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.TokenHolder
import on.racing.com.horseboss.databinding.ActivityIslandBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ServerTime
import on.racing.com.horseboss.gson.island.DetailsItem
import on.racing.com.horseboss.gson.island.PredictHead
import on.racing.com.horseboss.gson.island.PurchaseDetailsItem
import on.racing.com.horseboss.gson.island.PurchasePredict
import on.racing.com.horseboss.gson.island.UserInfo
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.dialog.RedeemCenterDialog
import on.racing.com.horseboss.ui.dialog.RemarkDialog
import on.racing.com.horseboss.utilities.RacingAudioManager

/**
 * Also implements the redeem dialog's listener so that a redemption can trigger a reload of the
 * coin balance.
 */
class IslandActivity : AppCompatActivity(), ToolbarManager, RedeemCenterDialog.RedeemListener {
    private lateinit var binding: ActivityIslandBinding
    private lateinit var tokenHolder: TokenHolder
    /**
     * Kept so a second tap on the exchange button does not open another dialog while one is
     * showing.
     */
    private var redeemCenterDialog: RedeemCenterDialog? = null

    /**
     * Set by the predict-head response and read by CanPurchase and getPredictTrans, so those must
     * only run after the head and config requests have answered.
     */
    lateinit var predictHead : PredictHead
    lateinit var predictConfig : DetailsItem
    /**
     * Stays null until getPredictTrans stores a purchase detail; non-null means the tipster screen
     * opens, null means the welcome screen opens.
     */
    var purchaseResult: PurchaseDetailsItem? = null
    val TAG = "IslandActivity"

    private var userInfo: UserInfo? = null

    override val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    private val apiManager = IslandApiManager.Factory.create()

    override fun onResume() {
        super.onResume()
        GAHandler.gaLogWithActionStart(this,
        GAUrchinKeyString.islandMap[GAUrchinKeyString.ScreenName.screenName_Island + GAUrchinKeyString.UserAction.start]!!.first,
        GAUrchinKeyString.islandMap[GAUrchinKeyString.ScreenName.screenName_Island + GAUrchinKeyString.UserAction.start]!!.second)
        // Runs on every resume, not just on first show, so returning from the store or a redeem
        // picks up a fresh token and the new coin count.
        refreshUserToken()
        RacingAudioManager.getInstance().playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_ISLAND)
    }

    override fun onPause() {
        super.onPause()
        RacingAudioManager.getInstance().stopPlayer()
    }

    override fun finish() {
        super.finish()
        // Stops the music as soon as finish is called, rather than waiting for onPause.
        RacingAudioManager.getInstance().stopPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.section_name_island))
        initBackBtn { onBackPressed() }
        initInfoBtn {
            RemarkDialog(this, RemarkDialog.fileName.HTML_ISLAND, true).show()
        }

        val sPref = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Built here because onResume, which the lifecycle calls after onCreate, already needs the
        // stored tokens.
        tokenHolder = TokenHolder(sPref)

        configButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ties the API manager's lifetime to the activity, so requests are not kept alive after
        // the screen is destroyed.
        apiManager.dispose()
    }

    private fun configButton() {
        binding.root.findViewById<ImageView>(R.id.btn_addcoins)?.apply {
            this.setOnClickListener {
                GAHandler.gaLogAndUrchinOnlyEvent(this@IslandActivity,
                GAUrchinKeyString.coinsMap[GAUrchinKeyString.UserAction.click.toString()]!!.first,
                GAUrchinKeyString.coinsMap[GAUrchinKeyString.UserAction.click.toString()]!!.second)
                startActivity(Intent(this@IslandActivity, IslandStoreActivity::class.java).apply {
                    putExtra("screenName", GAUrchinKeyString.ScreenName.screenName_Island)
                })
            }
        }

        binding.root.findViewById<CusTranslateImageView>(R.id.btn_predict)?.apply {
            this.setOnClickListener {
                // The loading layer stays up through the whole predict chain; each end branch of
                // that chain dismisses it before opening the next screen.
                binding.loadingLayer.display()
                this@IslandActivity.checkPredictTransactions()
            }
        }

        binding.root.findViewById<CusTranslateImageView>(R.id.btn_pro)?.apply {
            this.setOnClickListener {
                startActivity(Intent(this@IslandActivity, IslandProActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })
            }
        }

        binding.root.findViewById<CusTranslateImageView>(R.id.btn_database)?.apply {
            this.setOnClickListener {
                startActivity(Intent(this@IslandActivity, IslandDatabaseMenuActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })
            }
        }

        binding.root.findViewById<CusTranslateImageView>(R.id.btn_allup)?.apply {
            this.setOnClickListener {
                startActivity(Intent(this@IslandActivity, IslandAllUpActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })
            }
        }

        binding.root.findViewById<ImageButton>(R.id.btn_msg)?.apply {
            this.setOnClickListener {
                startActivity(Intent(this@IslandActivity, RacingMessageActivity::class.java))
            }
        }
        binding.root.findViewById<ImageButton>(R.id.btn_support)?.apply {
            this.setOnClickListener {
                RemarkDialog(this@IslandActivity, RemarkDialog.fileName.HTML_SUPPORT, false).show()
            }
        }

        // When the remote setting is off, the exchange button is hidden instead of wired.
        if(BasicConfigIns.config?.remoteSetting?.redeemCenterOn!!) {
            binding.root.findViewById<CusTranslateImageView>(R.id.btn_exchange)?.apply {
                this.setOnClickListener {

                    if (redeemCenterDialog?.isShowing == true) return@setOnClickListener
                    GAHandler.gaLogAndUrchinOnlyEvent(this@IslandActivity,
                        GAUrchinKeyString.redeemMap[GAUrchinKeyString.UserAction.click]!!.first,
                        GAUrchinKeyString.redeemMap[GAUrchinKeyString.UserAction.click]!!.second
                    )
                    redeemCenterDialog =
                        RedeemCenterDialog(this@IslandActivity, GAUrchinKeyString.ScreenName.screenName_Island, this@IslandActivity)
                    redeemCenterDialog!!.show()
                }
            }
        }else{
            binding.root.findViewById<CusTranslateImageView>(R.id.btn_exchange)?.apply {
                this.visibility = View.GONE
            }
        }
    }

    private fun checkPredictTransactions(){
        getPredictConfig_2()
    }

    /**
     * Stores the first config entry from the response; the other success callback moves on to
     * fetching the predict head. Both error callbacks repeat this same request with no attempt
     * counter, and the last callback logs the user out.
     */
    fun getPredictConfig_2(){
        apiManager.getPredictConfing(this@IslandActivity,"Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken, {
            getPredictHead_2()
        }, { obj ->
            predictConfig = obj.details!![0]
        }, {
            getPredictConfig_2()
        }, {
            getPredictConfig_2()
        },{
            forceLogout()
        })
    }

    fun getPredictHead_2(){
        apiManager.getPredictHead(this@IslandActivity,"Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken, {
            // Continues to the server-time check only once both fields hold values; otherwise the
            // chain restarts from the config request.
            if (predictHead != null && predictConfig != null){
                getServerTimeStamp()
            }else{
                getPredictConfig_2()
            }
        }, { obj ->
            predictHead = obj
        }, {
            getPredictHead_2()
        }, {
            getPredictHead_2()
        },{
            forceLogout()
        })
    }

    /**
     * The purchase-window decision uses the server's clock, so the device clock does not affect
     * it. A failed call is simply retried.
     */
    fun getServerTimeStamp(){
        CLog.d("groot", "getServerTimeStamp()")
        apiManager.getServerTimeStamp( {

        }, { obj: ServerTime ->
            if(CanPurchase(obj.serverTime)){
                getPredictTrans()
            }else{
                binding.loadingLayer.dismiss()
                startActivity(Intent(this@IslandActivity, IslandPredictTipserWelcomeActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })
            }
        }, {
            getServerTimeStamp()
        })
    }

    fun getPredictTrans() {
        // Asks for the tips_boss purchase for the current race date and predict number; the head
        // must already be loaded for the race date.
        apiManager.getPredictTrans(this@IslandActivity,"Bearer ${tokenHolder.accessToken}", tokenHolder.appId, tokenHolder.refreshToken, "tips_boss", predictHead.racedate!!, predictConfig.predictno, {
            binding.loadingLayer.dismiss()
            if (purchaseResult != null){
                startActivity(Intent(this@IslandActivity, IslandPredictTipserActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })

            }else{
                startActivity(Intent(this@IslandActivity, IslandPredictTipserWelcomeActivity::class.java).apply {
                    putExtra("fetchToken", false)
                })
            }
        }, {obj: PurchasePredict ->
            CLog.d(TAG,"$obj")
            // Stores the purchase detail so the completion callback above can choose the tipster
            // screen.
            purchaseResult = obj.details!!

        }, {
            // The loading layer is dismissed on the UI thread here, and the welcome screen opens,
            // because this error path does not come from a completed purchase lookup.
            runOnUiThread {
                binding.loadingLayer.dismiss()
            }
            startActivity(Intent(this@IslandActivity, IslandPredictTipserWelcomeActivity::class.java).apply {
                putExtra("fetchToken", false)
            })}, {
            getPredictTrans()},{
                forceLogout()
        })
    }


    /**
     * The saved token must be in place before getUserInfo runs, because that call reads the access
     * token from the holder. If the refresh fails, the stored tokens are cleared and the login
     * screen opens.
     */
    private fun refreshUserToken() {

        apiManager.refreshUserToken(
            getString(R.string.Authorization),
            getString(R.string.APPKEY),
            tokenHolder.refreshToken,
            {
                getUserInfo()
            },
            {
                tokenHolder.saveToken(it)
                
            },
            {
CLog.d(TAG, "refreshToken error: ${it.message}")
// Clears the tokens before opening login, so login starts without the stale session.
tokenHolder.clear()
    startActivity(
        Intent(this@IslandActivity, IslandLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    finish()
    }
    )
    }

    private fun getUserInfo() {

        apiManager.getUserInfo(
            this@IslandActivity,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            {
            },
            {
CLog.d(TAG, "getUserInfo next: $it")
    // Groups thousands; for example a coins string of 12345 becomes 12345.0 and is shown as
    // 12,345, while a null or empty value is shown as 0.
    val formatter = DecimalFormat("#,###")
    val coins = formatter.format(if (it.coins.isNullOrEmpty()) 0 else it.coins.toDouble())

    binding.root.findViewById<CusTranslateTextView>(R.id.txtNickname)?.apply { this.text = it.nickname }
    binding.root.findViewById<CusTranslateTextView>(R.id.txtCoins)?.apply { this.text = coins }

    // Keeps the last user info received.
    this.userInfo = it


}, {
    CLog.d(TAG, "getUserInfo error: $it")
}, {
    getUserInfo()
}, {
    // The session is treated as invalid, so the tokens are cleared and login opens, the same as a
    // failed refresh.
    tokenHolder.clear()
    startActivity(
        Intent(this@IslandActivity, IslandLoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    finish()
}
        )
    }

    // Purchasable from the configured day offset and time after race date until the end of race day.
    fun CanPurchase(serverTime: String):Boolean{
        var purchaseDate = ""
        var redeemTimeStart = ""
        var redeemTimeEnd = ""
        // Local helper that formats a calendar as eight digits, year then month then day, to match
        // the race date format.
        fun Calendar.toSimpleString(): String {
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            return dateFormat.format(this.time)
        }
        val date = predictConfig.date
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyyMMdd").parse(predictHead.racedate)
        // The offset can be negative or zero. For example, a date of -1 moves back one day from
        // the race date, and 0 keeps the race day itself.
        calendar.add(Calendar.DAY_OF_MONTH, date.toInt())
        purchaseDate = calendar.toSimpleString()
        // Appends the configured six-digit time, so the start point has 14 digits, the same as the
        // server time. For example, a time of 120000 gives noon on the offset day.
        redeemTimeStart = purchaseDate + predictConfig.time
        redeemTimeEnd = predictHead.racedate + "235959"
        // The comparisons are plain string comparisons. They order times correctly only because
        // all three strings have exactly 14 digits in the same year-to-second layout, which the
        // length checks enforce. Any other length returns false.
        return (serverTime.isNotEmpty() && serverTime.length == 14 && redeemTimeStart!=null && redeemTimeStart.isNotEmpty() && redeemTimeStart.length == 14 && redeemTimeEnd!=null && redeemTimeEnd.isNotEmpty() && redeemTimeEnd.length == 14 && serverTime >= redeemTimeStart && serverTime <= redeemTimeEnd)
    }

    override fun updateUserInfo() {
        // Called by the redeem dialog, so the coin count shown refreshes after a redemption.
        getUserInfo()
    }

    fun forceLogout(){
        tokenHolder.clear()
        startActivity(
            Intent(this@IslandActivity, IslandLoginActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Tells the login screen to come back to this screen after a successful login.
                putExtra("next_activity", "on.racing.com.horseboss.activity.IslandActivity")
            })
        finish()
    }

}
