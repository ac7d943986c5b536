/*
 * Shows the paid morning-trackwork details of one horse in one race, with arrows to step between
 * the horses of that race and a picker for the user's own mark on the selected horse. Each
 * onResume runs a chain of calls: the Pro config sets the coin price, then the race heads load,
 * then the morning list loads; a "0910" error from the list call leads to a coin purchase dialog
 * instead. Saved marks are merged into the list on dbWorker, and the UI is then rebuilt on the
 * main thread by initTableFragment. Both the header and the fragment are driven by listMorning and
 * currentHrno, and every step ends in initTableFragment.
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
import on.racing.com.horseboss.databinding.ActivityProMorningDetailBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.gson.ProMorning
import on.racing.com.horseboss.gson.island.Detail
import on.racing.com.horseboss.log.CLog
import on.racing.com.horseboss.ui.dialog.PaymentDialog
import on.racing.com.horseboss.ui.fragment.ProRaceMorningDetailFragment
import on.racing.com.horseboss.utilities.RacingAudioManager

class ProRaceMorningDetailActivity : ProRaceTableActivity() {

    val TAG = ProRaceMorningDetailActivity::class.java.simpleName

    private lateinit var binding: ActivityProMorningDetailBinding

    /**
     * Type key sent to both getMorning and getProPurchase, and passed to displayPurchaseDialog
     * when access is refused.
     */
    val TYPE_STUDY = "trackwork"

    /**
     * Passed with currentIndex to changeSortingOrder each time an existing fragment is refreshed;
     * neither value changes in this class, so the sort stays column 1, order 0.
     */
    private var currentOrder = 0
    private val currentIndex = 1
    /**
     * Created on the first initTableFragment call and reused after that; later calls only push new
     * data into it.
     */
    private var fragment: ProRaceMorningDetailFragment? = null

    private var paymentDialog: PaymentDialog? = null

    /**
     * Replaced whole by getMorning or by a parsed purchase response, so row indices held by
     * listeners only match the list that was current when they were bound.
     */
    private var listMorning = arrayListOf<ProMorning>()
    /**
     * Number of the horse shown in the header; when it is empty or absent from listMorning, the
     * header controls are not bound.
     */
    private var currentHrno = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityProMorningDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout is inflated and set before the base onCreate runs, so binding is ready before
        // that call.
        super.onCreate(savedInstanceState)

        val title = getString(R.string.section_name_pro_morning)
        initProToolbar(title)

        binding.toolbarMenuPanel.initProButton(this, 2)

        // Index into listResultHead, not the printed race number; with no extra it is 0, the first
        // race.
        currentRace = intent.getIntExtra("raceno", 0)
        currentHrno = intent.getStringExtra("hrno") ?: ""
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate, so a saved horse number replaces the one from the launching intent
        // when the activity is recreated.
        currentHrno = savedInstanceState.getString("hrno", "")
    }

    override fun onResume() {
        super.onResume()

        val sp = PreferenceManager.getDefaultSharedPreferences(App.instance)
        // Rebuilt on every resume, so tokens written elsewhere (for example after logging in
        // again) are picked up before loadProConf uses them.
        tokenHolder = TokenHolder(sp)

        val gaurMap = GAUrchinKeyString.proMorningPageMap[GAUrchinKeyString.ScreenName.screenName_ProMorningDetailPage + GAUrchinKeyString.UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogOnlyGA(this, gaurMap.first)

        // Stays visible until the callback handed to the fragment dismisses it.
        binding.loadingLayer.display()

        loadProConf()
    }

    override fun initRaceDetailPanel() {
        binding.raceDetailPanel.init(currentRace, listResultHead)
    }

    override fun initTabWidgetPanel() {
        // Leaves the Pro flow: it closes any open ProRaceMorningActivity and this screen, and
        // opens the plain morning screen at the same race index.
        val action: () -> Unit = {
            ProRaceMorningActivity.getActivity()?.finish()
            Intent(this, RaceMorningActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("currentRace", currentRace)
                // Inside apply, this is the Intent, so it is the Intent that gets started; finish
                // has no Intent member and so resolves to the activity.
                startActivity(this)

                finish()
            }
        }
        binding.tabWidgetPanel.init(null, null, onClickVer = action)
    }
    override fun initTableFragment() {
        if (fragment == null) {
            // The lambda given here is the only place the loading layer is dismissed.
            fragment = ProRaceMorningDetailFragment.newInstance(listMorning, currentHrno) {
                binding.loadingLayer.dismiss()
            }

            supportFragmentManager.beginTransaction().replace(R.id.fragmentMorning, fragment!!).commit()
        } else {
            fragment?.apply {
                listData = listMorning
                currentHrno = this@ProRaceMorningDetailActivity.currentHrno
                changeSortingOrder(currentIndex, currentOrder)

                refresh()

                // An empty list means there is nothing to show, so the view is reset to the top.
                if (this.listData.size <= 0) {
                    scrollToTop()
                }
            }
        }

        // Gives -1 when no horse matches currentHrno; the header then keeps whatever it showed
        // before.
        val selectIndex = listMorning.indexOfFirst { it.hrno == currentHrno }
        if (selectIndex > -1) {
            val item = listMorning[selectIndex]
            val isFirst = listMorning.first() == item
            val isLast = listMorning.last() == item

            // Remark codes: "1" heart, "2" tick, "3" cross; any other value, including the "99"
            // written for new rows, shows the plain icon.
            val imgRemarkRes = when (item.userRemark) {
                "1" -> R.drawable.cell_race_table_remark_heart
                "2" -> R.drawable.cell_race_table_remark_tick
                "3" -> R.drawable.cell_race_table_remark_cross
                else -> R.drawable.cell_race_table_remark_normal
            }
            binding.imgRemarkIcon.setImageResource(imgRemarkRes)
            binding.imgRemarkIcon.setOnClickListener {
                // selectIndex is fixed when this listener is bound, so the panel edits the row
                // that was selected then.
                initRemarkPanel(selectIndex)
            }

            //display color image
            val colorImageURL = item.image
            loadImage(colorImageURL, binding.imgColor)

            binding.txtNum.text = item.hrno
            binding.txtName.text = item.hrname

            // The first horse gets a blank previous arrow and the last a blank next arrow. When
            // the list holds only one horse, this branch wins, but the next click still does
            // nothing because isLast is also true.
            if (isFirst) {
                binding.imgPrev.setImageResource(R.drawable.cell_race_table_prev_blank)
                binding.imgNext.setImageResource(R.drawable.cell_race_table_next)
            } else if (isLast) {
                binding.imgPrev.setImageResource(R.drawable.cell_race_table_prev)
                binding.imgNext.setImageResource(R.drawable.cell_race_table_next_blank)
            } else {
                binding.imgPrev.setImageResource(R.drawable.cell_race_table_prev)
                binding.imgNext.setImageResource(R.drawable.cell_race_table_next)
            }

            binding.imgPrev.setOnClickListener {
                if (!isFirst) {
                    // Moves the selection back by one and rebuilds, which rebinds these listeners
                    // for the new index. For example, with horses 3, 5, 8 selected at "5", a click
                    // selects "3".
                    currentHrno = listMorning[selectIndex - 1].hrno
                    initTableFragment()

                    fragment!!.scrollToTop()
                }
            }

            binding.imgNext.setOnClickListener {
                if (!isLast) {
                    currentHrno = listMorning[selectIndex + 1].hrno
                    initTableFragment()

                    fragment!!.scrollToTop()
                }
            }
        }
    }

    override fun loadProConf() {
        proApiManager.getProConf(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            complete = {  },
            next = {
                if (it.details != null && (it.details as List<Detail>).size > 0) {
                    // Only the first detail's coin price is used; it is later passed to
                    // PaymentDialog.
                    payCoins = (it.details as List<Detail>)[0].coins
                }

                if (payCoins?.toIntOrNull() != null) {
                    loadResultHead()
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                loadProConf()
            },
            refreshTokenError = {
                forceLogout()
            }
        )
    }

    override fun loadResultHead() {
        // The server time is fetched first, then the race heads; the choice of what to do runs in
        // complete, after next has stored the list.
        getServerTime {
            proApiManager.getResultHead(
                complete = {
                    if (listResultHead.size > 0) {
                        binding.loadingLayer.display()
                        initRaceDetailPanel()
                        binding.tabWidgetPanel.initForLandscape(currentRace, listResultHead)
                        // onRaceSelect runs before loadTable, which reads
                        // listResultHead[currentRace] for the date and race number.
                        onRaceSelect(currentRace)
                        loadTable()
                    } else {
                        initTableFragment()
                    }
                },
                next = {
                    listResultHead = it
                },
                error = {
                    initTableFragment()
                }
            )
        }
    }

    override fun loadTable() {
        proApiManager.getMorning(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            TYPE_STUDY,
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            complete = {  },
            next = {
                listMorning = it

                dbWorker.postTask {
                    saveResultDetail()
                    matchListData()

                    this.runOnUiThread {
                        sendGaByOnClick()
                        initTableFragment()
                    }
                }
            },
            error = {
                CLog.d(TAG, "loadStarter error: ${it.message}")
                if (it.message.toString().contains("0910") ){
                    displayPurchaseDialog(TYPE_STUDY)
                } else {
                    initTableFragment()
                }
            },
            refreshTokenSuccess = {
                loadTable()
            },
            refreshTokenError = {
                forceLogout()
            }
        )
    }

    override fun clearTable() {
        // The list is cleared in place, so the fragment, which was given this same list, also sees
        // it empty.
        listMorning.clear()
        initTableFragment()
    }

    override fun saveResultDetail() {
        // Guards against a race index past the loaded heads, for example index 5 when only 4 races
        // are loaded.
        if (listResultHead != null && listResultHead.size > currentRace) {
            removeOutdatedData()

            val datetime = listResultHead[currentRace].racedate
            val raceno = listResultHead[currentRace].raceno
            for (morning in listMorning.indices) {
                // Writes a "99" (plain) row for each horse of the race through insert, after
                // outdated rows are removed.
                dao.insert(
                    Remark(
                        datetime, raceno, listMorning[morning].hrno, "99"
                    )
                )
            }
        }
    }

    override fun saveNewResultDetail() {
        if (listResultHead != null && listResultHead.size > currentRace) {
            val datetime = listResultHead[currentRace].racedate
            val raceno = listResultHead[currentRace].raceno
            for (morning in listMorning.indices) {
                // Unlike saveResultDetail, this stores each horse's current remark through
                // insertAndReplace, so changes from the remark panel are saved.
                dao.insertAndReplace(
                    Remark(
                        datetime, raceno, listMorning[morning].hrno, listMorning[morning].userRemark
                    )
                )
            }
        }
    }

    override fun matchListData() {
        // Rows are looked up by race number only; for each horse, the last saved row with the same
        // hrno sets its remark.
        var userTips = dao.getDataByRaceNum(listResultHead[currentRace].raceno)

        userTips?.let {
            for (index in listMorning.indices) {
                for (set in userTips.indices) {
                    if (listMorning[index].hrno == userTips[set].hrno) {
                        listMorning[index].userRemark = userTips[set].remark
                    }
                }
            }
        }
    }

    private fun displayPurchaseDialog(type: String) {
        // Any dialog still showing is closed before user info is requested, and again just before
        // the new one opens, so only one is on screen.
        if (paymentDialog != null && paymentDialog!!.isShowing) {
            paymentDialog?.dismiss()
        }

        islandApiManager.getUserInfo(
            this,
            "Bearer ${tokenHolder.accessToken}",
            tokenHolder.appId,
            complete = {
                initTableFragment()
            },
            next = {

                CLog.d(TAG, "displayPurchaseDialog next: $it")
                val formatter = DecimalFormat("#,###")
                val formattedCoins = if (it.coins != null && it.coins!!.length > 0) {
                    formatter.format(it.coins!!.toDouble())
                } else {
                    "0"
                }

                try {
                    if (paymentDialog != null && paymentDialog!!.isShowing) {
                        paymentDialog?.dismiss()
                    }

                    sendProPurchaseGaLog(GAUrchinKeyString.UserAction.showProPrice)

                    // Confirming shows the loading layer, logs the purchase action and starts
                    // loadProPurchase with the same type.
                    paymentDialog = PaymentDialog(this, formattedCoins, payCoins, getString(R.string.dialog_pay_msg), {
                        binding.loadingLayer.display()

                        sendProPurchaseGaLog(GAUrchinKeyString.UserAction.purchasePro)

                        loadProPurchase(type)
                    })
                    paymentDialog?.show()
                } catch (e: Exception) {
                    CLog.d(TAG, "displayPurchaseDialog: $e")
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                loadTable()
            },
            refreshTokenError = {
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
            listResultHead[currentRace].racedate,
            listResultHead[currentRace].raceno,
            listResultHead[currentRace].racedate,
            complete = {

                paymentDialog?.let {
                    // The coin sound plays only when a dialog exists, that is when the purchase
                    // began from it.
                    RacingAudioManager.instance.playSoundEffect(RacingAudioManager.SoundAudioType.SF_COINS)
                    it.dismiss()
                }

                initTableFragment()
            },
            next = {
                try {
                    // On a parse failure the old listMorning is kept, and complete then shows it
                    // again.
                    listMorning = Gson().fromJson(it, object : TypeToken<ArrayList<ProMorning>>(){}.type)
                } catch (e: Exception) {
                    CLog.d(TAG, "loadProPurchase next: $e")
                }
            },
            error = {
                initTableFragment()
            },
            refreshTokenSuccess = {
                loadProPurchase(type)
            },
            refreshTokenError = {
                forceLogout()
            }
        )
    }

    override fun forceLogout() {
        tokenHolder.clear()

        val intent = Intent(this, IslandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Tells the login screen which activity to reopen, by full class name:
        // on.racing.com.horseboss.activity.ProRaceMorningDetailActivity.
        intent.putExtra("next_activity", "${ProRaceMorningDetailActivity::class.java.`package`?.name}.${ProRaceMorningDetailActivity::class.java.simpleName}")
        startActivity(intent)
        finish()
    }

    /**
     * row is an index into listMorning; each choice sets the code, updates the icon right away,
     * and calls refresh, which saves and hides the panel.
     */
    private fun initRemarkPanel(row: Int) {
        binding.remarkPanel.init(
            onClickHeart = {
                listMorning[row].userRemark = "1"
                binding.imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_heart)

                refresh()
            },
            onClickTick = {
                listMorning[row].userRemark = "2"
                binding.imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_tick)

                refresh()
            },
            onClickCross = {
                listMorning[row].userRemark = "3"
                binding.imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_cross)

                refresh()
            },
            onClickNormal = {
                listMorning[row].userRemark = "99"
                binding.imgRemarkIcon.setImageResource(R.drawable.cell_race_table_remark_normal)

                refresh()
            }
        )
        binding.remarkPanel.x = binding.layoutBody.x + binding.imgRemarkIcon.rotationX
        binding.remarkPanel.y = binding.layoutBody.y + binding.imgRemarkIcon.rotationY
        binding.remarkPanel.visibility = View.VISIBLE
        binding.remarkLayout.visibility = View.VISIBLE
        // Any touch on the layer outside the panel hides both views; returning false leaves the
        // event unconsumed.
        binding.remarkLayout.setOnTouchListener { view, motionEvent ->
            binding.remarkPanel.visibility = View.GONE
            binding.remarkLayout.visibility = View.GONE
            false
        }
    }

    /**
     * Saves the marks first, then reloads them into listMorning on dbWorker; the panel is hidden
     * only after both are done.
     */
    private fun refresh() {
        dbWorker.postTask {
            saveNewResultDetail()
            matchListData()

            this.runOnUiThread {
                binding.remarkPanel.visibility = View.GONE
                binding.remarkLayout.visibility = View.GONE
            }
        }
    }

    private fun sendGaByOnClick() {
        val gaurMap = GAUrchinKeyString.proMorningPageMap[GAUrchinKeyString.ScreenName.screenName_ProMorningDetailPage + GAUrchinKeyString.UserAction.finishLoading] as Pair<*, *>
        val ga = GAData(gaurMap.first as GAData)
        val urchin = UrchinData(gaurMap.second as UrchinData)

        // The race number is 1-based here, so currentRace 2 fills in "3". The horse pattern
        // includes its leading space, so that space is removed together with the placeholder.
        ga.label = ga.label
            .replace("<race number>", (currentRace + 1).toString())
            .replace(" <horse number>", currentHrno)
        urchin.tag = urchin.tag
            .replace("[race_number]", (currentRace + 1).toString())
            .replace("[horse_number]", currentHrno)
        urchin.title = urchin.title
            .replace("[race_number]", (currentRace + 1).toString())
            .replace("[horse_number]", currentHrno)

        GAHandler.gaLogAndUrchin(this, ga, urchin)
    }

    private fun sendProPurchaseGaLog(userAction: String) {
        val gaurMap = GAUrchinKeyString.proPriceMap[userAction] as Pair<GAData, UrchinData>

        val ga = GAData(gaurMap.first)
        val urchin = UrchinData(gaurMap.second)

        ga.screenName = GAUrchinKeyString.ScreenName.screenName_ProMorningPage
        // Unlike sendGaByOnClick, the race number here comes from listResultHead's raceno, not the
        // index plus 1.
        ga.label = ga.label
            .replace("<race number>", listResultHead[currentRace].raceno)
        urchin.tag = urchin.tag
            .replace("[race_number]", listResultHead[currentRace].raceno)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_MORN)
        urchin.title = urchin.title
            .replace("[race_number]", listResultHead[currentRace].raceno)
            .replace("<page_name>", GAUrchinKeyString.UrchinPageName.URCHIN_PAGE_NAME_PRO_MORN)

        GAHandler.gaLogAndUrchin(this, ga, urchin)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Restored in onRestoreInstanceState so the same horse stays selected when the activity is
        // recreated.
        outState.putString("hrno", currentHrno)
    }

}
