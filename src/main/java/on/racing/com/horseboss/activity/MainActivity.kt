/*
 * Home screen activity. onCreate inflates the view binding and wires the race-section pager,
 * bottom menu, secretary, classroom, social and live buttons, and a Compose panel fed by
 * msgListStateFlow. onResume starts the office background music, reloads the secretary images and
 * refetches the racing messages into that flow. onPause pauses the music, and onDestroy releases
 * the banner and both API managers.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import on.racing.com.horseboss.R
import on.racing.com.horseboss.adController.AdZoneHelper
import on.racing.com.horseboss.adController.banner.BannerController
import on.racing.com.horseboss.amazon.AWSManager
import on.racing.com.horseboss.amazon.AWSSettingMap
import on.racing.com.horseboss.apiservice.LiveApiManager
import on.racing.com.horseboss.apiservice.RacingMessageApiManager
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.core.DataUtils
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.data.sharedPreferences.SecretaryHolder
import on.racing.com.horseboss.databinding.ActivityMainBinding
import on.racing.com.horseboss.gson.island.RacingMessage
import on.racing.com.horseboss.gson.tipser.TipserEntryCheckingResult
import on.racing.com.horseboss.ui.ToolbarManager
import on.racing.com.horseboss.ui.ToolbarMenuPanel
import on.racing.com.horseboss.ui.compose.present.component.home.PanelSection
import on.racing.com.horseboss.ui.dialog.MessageDialog
import on.racing.com.horseboss.utilities.PushPermissionUtil
import on.racing.com.horseboss.utilities.RacingAudioManager
import on.racing.com.horseboss.utilities.TipserEntryUtil

/**
 * The home hub: race sections, members' products, news, secretary, classroom and settings.
 */
class MainActivity : AppCompatActivity(), ToolbarManager {

    private lateinit var binding: ActivityMainBinding
    /**
     * Looked up lazily, so only once the content view is set.
     */
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    private val racingMessageApiManager = RacingMessageApiManager.create()
    private val liveApiManager = LiveApiManager.create()
    /**
     * Starts as an empty RacingMessage; each successful fetch in onResume replaces it, and the
     * panel redraws from the new value.
     */
    private val msgListStateFlow = MutableStateFlow(RacingMessage())
    /**
     * Created in onCreate and released in onDestroy.
     */
    private var bannerController: BannerController? = null

    /** The race sections of the scroll menu, in the order of ToolbarMenuPanel's strip. */
    private val sections = listOf(
        R.drawable.btn_section_racing_table_off to RaceRankDividendActivity::class.java,
        R.drawable.btn_section_five_result_off to RaceHistoryActivity::class.java,
        R.drawable.btn_section_morning_exercise_off to RaceMorningActivity::class.java,
        R.drawable.btn_section_research_off to RaceStudyActivity::class.java,
        R.drawable.btn_section_real_time_odds_off to RaceRealTimeOddsActivity::class.java,
        R.drawable.btn_section_comparison_off to RaceOddsCompareActivity::class.java,
        R.drawable.btn_section_calculator_off to RaceCalculatorActivity::class.java,
        R.drawable.btn_section_segmentation_table_off to RaceJockStabMatchActivity::class.java,
        R.drawable.btn_section_achievement_table_off to RaceJockStabResultActivity::class.java,
        R.drawable.btn_section_calendar_off to CalendarActivity::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Buttons are wired only after setContentView, since they all come from the binding.
        initToolbar()
        initSettingBtn { startActivity(Intent(this, SettingActivity::class.java)) }
        initScrollMenu()
        initBottomMenu()
        initHomeButtons()

        binding.dynamicPanel.setContent {
            // On a tap, the panel's indicator becomes current_idx and the ids of every
            // horseCalcList entry are sent along, so the next screen can page through all messages
            // from that one.
            PanelSection(msgListStateFlow) { _, indicator ->
                val intent = Intent(this, RacingMessageActivity::class.java)
                intent.putExtra("current_idx", indicator)
                intent.putExtra("message", msgListStateFlow.value.horseCalcList.map { it.horseCalcId }.toTypedArray())
                startActivity(intent)
            }
        }

        bannerController = BannerController(this, binding.containerSubBottomMenu.adBannerContainer)
        // Loaded once here, not again on resume.
        bannerController!!.startLoadOpx(AdZoneHelper.BOTM_BANNER_DEFAULT, "")

        // Only called here; the returned instance is not kept.
        AWSManager.getInstance(this, AWSSettingMap())
        PushPermissionUtil.requirePushPermission(this)
    }

    override fun onResume() {
        super.onResume()
        // Restarted on each resume and paused in onPause, so the music only plays while this
        // screen is in front.
        RacingAudioManager.instance.playBackgoundAudio(RacingAudioManager.BackgroundAudioType.BGM_OFFICE)
        // Read again on each resume, so a secretary chosen on another screen shows on return.
        loadSecretary()
        // The first callback does nothing; success replaces the flow value, and errors are only
        // printed.
        racingMessageApiManager.getRacingMessage({}, { msgListStateFlow.value = it }, { it.printStackTrace() })
    }

    override fun onPause() {
        super.onPause()
        RacingAudioManager.instance.pausePlayer()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the new intent so later getIntent calls see it instead of the one that launched
        // the activity.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerController?.release()
        racingMessageApiManager.dispose()
        liveApiManager.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PushPermissionUtil, which asked for the permission in onCreate.
        PushPermissionUtil.handleResult(this, requestCode, permissions, grantResults)
    }

    private fun initScrollMenu() {
        binding.scrollMenuBar.adapter = object : PagerAdapter() {
            // One page per entry of sections, in the same order.
            override fun getCount() = sections.size

            // instantiateItem returns the ImageView itself as the page key, so comparing the two
            // matches a page to its view.
            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val button = ImageView(container.context)
                button.setImageResource(sections[position].first)
                // position is captured per page, so each button opens its own section's activity.
                button.setOnClickListener {
                    val intent = Intent(this@MainActivity, sections[position].second)
                    intent.putExtra(ToolbarMenuPanel.EXTRA_CURRENT_RACE_KEY, 0)
                    startActivity(intent)
                }
                container.addView(button)
                return button
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The page key is the view itself, so it can be removed directly.
                container.removeView(obj as View)
            }
        }
        // ViewPager clamps the new index to its range, so previous on the first page and next on
        // the last do nothing.
        binding.previousScrollMenu.setOnClickListener { binding.scrollMenuBar.currentItem = binding.scrollMenuBar.currentItem - 1 }
        binding.nextScrollMenu.setOnClickListener { binding.scrollMenuBar.currentItem = binding.scrollMenuBar.currentItem + 1 }
    }

    private fun initBottomMenu() {
        with(binding.containerSubBottomMenu.itemLoMainBottomMenu) {
            // The first five buttons pass their target's class name to
            // App.instance.goToLoginActivityAndNextActivity instead of starting it. Expert tips
            // goes through openTipser, and the rest start their activities directly.
            btnIsland.setOnClickListener { App.instance.goToLoginActivityAndNextActivity(this@MainActivity, IslandActivity::class.java.name) }
            btnPro.setOnClickListener { App.instance.goToLoginActivityAndNextActivity(this@MainActivity, IslandProActivity::class.java.name) }
            btnSmartmoney.setOnClickListener { App.instance.goToLoginActivityAndNextActivity(this@MainActivity, IslandDatabaseMenuActivity::class.java.name) }
            btnAllup.setOnClickListener { App.instance.goToLoginActivityAndNextActivity(this@MainActivity, IslandAllUpActivity::class.java.name) }
            btnPredict.setOnClickListener { App.instance.goToLoginActivityAndNextActivity(this@MainActivity, IslandPredictTipserWelcomeActivity::class.java.name) }
            btnExpertTips.setOnClickListener { openTipser() }
            btnJtData.setOnClickListener { startActivity(Intent(this@MainActivity, RaceJockStabMatchActivity::class.java)) }
            btnNewsVideo.setOnClickListener { startActivity(Intent(this@MainActivity, NewsAndVideoActivity::class.java)) }
            btnRacingCalculator.setOnClickListener { startActivity(Intent(this@MainActivity, RaceCalculatorActivity::class.java)) }
            btnBroadcast.setOnClickListener { startActivity(Intent(this@MainActivity, RaceOverseaActivity::class.java)) }
            imgRidingPracticeBanner.setOnClickListener { startActivity(Intent(this@MainActivity, RidingPracticeDataActivity::class.java)) }
        }
    }

    private fun initHomeButtons() {
        // One listener is shared by the button, the secretary layout and the girl image, so all
        // three open SecretaryActivity.
        val openSecretary = View.OnClickListener { startActivity(Intent(this, SecretaryActivity::class.java)) }
        binding.btnSecretary.setOnClickListener(openSecretary)
        binding.layoutSecretary.setOnClickListener(openSecretary)
        binding.imgGirl.setOnClickListener(openSecretary)
        binding.btnClassroom.setOnClickListener {
            val intent = Intent(this, ClassroomActivity::class.java)
            // The saved name is trimmed and lowercased, so " Abc " is sent as "abc".
            intent.putExtra("selectedSecretaryName", secretaryHolder().name.trim().lowercase())
            startActivity(intent)
        }
        // Read once here, so taps use the config as it stood in onCreate. When it or its cdnHost
        // is null, the three social buttons do nothing.
        val cdnHost = BasicConfigIns.config?.remoteSetting?.cdnHost
        binding.btnFacebook.setOnClickListener { cdnHost?.let { App.instance.handleAdUrlRedirect(this, it.facebookPageHost) } }
        binding.btnInstagram.setOnClickListener { cdnHost?.let { App.instance.handleAdUrlRedirect(this, it.igPageHost) } }
        binding.btnThread.setOnClickListener { cdnHost?.let { App.instance.handleAdUrlRedirect(this, it.threadsPageHost) } }
        binding.btnLive.setOnClickListener {
            liveApiManager.getLiveStatus({}, { list ->
                val live = list.firstOrNull { it.onoff == "on" && it.link.isNotEmpty() }
                if (live == null) {
                    MessageDialog(this, getString(R.string.dialog_no_race_info_database)).show()
                } else if (live.androidExternalBrowser == "T") {
                    startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(live.link)))
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("link", live.link)
                    startActivity(intent)
                }
            }, { it.printStackTrace() })
        }
    }

    private fun openTipser() {
        // Shown while the check runs; each result that arrives dismisses it.
        binding.loadingLayer.display()
        // Collected in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            TipserEntryUtil.tipserEntryCheckingFlow().collect { result ->
                binding.loadingLayer.dismiss()
                when (result) {
                    is TipserEntryCheckingResult.ToActivity<*> -> startActivity(Intent(this@MainActivity, result.cls))
                    is TipserEntryCheckingResult.ShowDialog -> MessageDialog(this@MainActivity, result.msg).show()
                    is TipserEntryCheckingResult.Error -> result.throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * A new holder over the default preferences on each call, so each call reads what is stored
     * now.
     */
    private fun secretaryHolder() = SecretaryHolder(PreferenceManager.getDefaultSharedPreferences(App.instance))

    private fun loadSecretary() {
        val holder = secretaryHolder()
        // Both images fall back to girl_dummy_popup.
        DataUtils.getRandomImage(this, holder.id, binding.imgGirl, R.drawable.girl_dummy_popup)
        DataUtils.getPhoto(this, DataUtils.FILE_SECRETARY_NAME, holder.id, binding.imgSecretaryName, R.drawable.girl_dummy_popup)
    }
}
