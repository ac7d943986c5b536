/*
 * Shows the pro section's menu screen. Once its layout is set, onCreate sets up the toolbar and
 * the info button and logs a start-of-page analytics event. It then wires five menu buttons, and
 * each one opens IslandLoginActivity with the target screen's class name in "next_activity" and
 * "fetchToken" set to false, so the login screen goes on to that target. The message and support
 * buttons open their screens directly, and onResume calls getUserInfo each time the screen comes
 * back.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandProBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.ui.dialog.RemarkDialog

class IslandProActivity : IslandCommonActivity() {
    private lateinit var binding: ActivityIslandProBinding

    override fun getTAG() = "IslandProActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the base class's onCreate runs with
        // this layout already attached.
        binding = ActivityIslandProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        //基本設定
        (binding.aiSetContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = App.instance.calcPx(1080.toDouble(), 350.toDouble())
        initInfoBtn {
            RemarkDialog(this@IslandProActivity, RemarkDialog.fileName.HTML_PRO, true).show()
        }
        val sectionName = getString(R.string.section_name_pro)
        // The start event is logged after the toolbar is set up. Its key is the pro screen name
        // joined with the start action, and the map must hold a Pair for that key because the
        // lookup is cast to a non-null Pair.
        initToolbar(sectionName)


        (GAUrchinKeyString.proPageMap[GAUrchinKeyString.ScreenName.screenName_IslandPro + GAUrchinKeyString.UserAction.start] as Pair<GAData, UrchinData>).also { (gaData, urchinData) ->
            GAHandler.gaLogWithActionStart(this, gaData, urchinData)
        }


    //各按鈕的行為
        //按鈕-拼搏表現
        binding.btnProRank.setOnClickListener {
            // SINGLE_TOP reuses an IslandLoginActivity already on top of the task, which then gets
            // this intent through onNewIntent instead of a second instance being stacked. The
            // other four buttons build the same intent and differ only in next_activity.
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRankDividendActivity")
            intent.putExtra("fetchToken", false)
            startActivity(intent)
        }
        //按鈕-歷史紀錄
        binding.btnProHistory.setOnClickListener {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceHistoryActivity")
            intent.putExtra("fetchToken", false)
            startActivity(intent)
        }
        //按鈕-會章研究
        binding.btnProStudy.setOnClickListener {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceStudyActivity")
            intent.putExtra("fetchToken", false)
            startActivity(intent)
        }
        //按鈕-今朝會賽
        binding.btnProMorning.setOnClickListener {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceMorningActivity")
            intent.putExtra("fetchToken", false)
            startActivity(intent)
        }
        //按鈕-即時賠率
        binding.btnProRealTimeOdds.setOnClickListener {
            val intent = Intent(this, IslandLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("next_activity", "on.racing.com.horseboss.activity.ProRaceRealTimeOddsActivity")
            intent.putExtra("fetchToken", false)
            startActivity(intent)
        }

        //訊息
        binding.containerUserInfo.btnMsg.setOnClickListener {
            startActivity(Intent(this, RacingMessageActivity::class.java))
        }
        //客服
        binding.containerUserInfo.btnSupport.setOnClickListener {
            RemarkDialog(this@IslandProActivity, RemarkDialog.fileName.HTML_SUPPORT, false).show()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate, so getUserInfo
        // is called again on each return and not only once.
        getUserInfo()
    }

}
