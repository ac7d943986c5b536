/*
 * Shows a menu screen whose three buttons each open a different prediction or tips activity. It
 * sets up the toolbar, the info dialog and a user-info request on creation. Every launch passes
 * fetchToken as false to the target, and each resume logs a page-start event from the analytics
 * key map.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.data.gaAndUrchin.GAData
import on.racing.com.horseboss.data.gaAndUrchin.UrchinData
import on.racing.com.horseboss.databinding.ActivityIslandPredictTipserBinding
import on.racing.com.horseboss.google_analytics.GAHandler
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.ScreenName
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString.UserAction
import on.racing.com.horseboss.ui.dialog.RemarkDialog

class IslandPredictTipserActivity : IslandCommonActivity() {
    override fun getTAG() = "IslandPredictTipserActivity"

    private lateinit var binding: ActivityIslandPredictTipserBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityIslandPredictTipserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val title = getString(R.string.section_name_predict_set)
        initToolbar(title)
        initInfoBtn { RemarkDialog(this, RemarkDialog.fileName.HTML_PREDICT_MENU, true).show() }
        getUserInfo()

        initViewEvent()
    }

    override fun onResume() {
        super.onResume()
        // The map key is the screen name joined with the start action, and the entry must exist,
        // because a null lookup fails the cast to Pair and throws.
        val gaType = GAUrchinKeyString.predicPageMenuMap[ScreenName.screenName_PredictPageMenu + UserAction.start] as Pair<GAData, UrchinData>
        GAHandler.gaLogWithActionStart(this, gaType.first, gaType.second)
    }

    private fun initViewEvent() {
        binding.btnPredict.setOnClickListener {
            val intent = Intent(this, IslandPredictActivity::class.java)
            // All three buttons follow this pattern and differ only in the target class, with the
            // fetchToken extra set to false each time.
            intent.putExtra("fetchToken",false)
            startActivity(intent)
        }
        binding.btnTips.setOnClickListener {
            val intent = Intent(this, RaceTipserActivity::class.java)
            intent.putExtra("fetchToken",false)
            startActivity(intent)
        }
        binding.btn23tTips.setOnClickListener {
            val intent = Intent(this, DoubleThreeTipserActivity::class.java)
            intent.putExtra("fetchToken",false)
            startActivity(intent)
        }
    }
}
