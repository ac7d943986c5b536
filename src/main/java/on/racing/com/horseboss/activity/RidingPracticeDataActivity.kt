/*
 * Shows a Compose list of every RidingPracticeDetailBtn entry inside a view-binding layout, and
 * opens a web page when one is tapped. A tap runs through two parallel when-expressions: one
 * builds the analytics key from a screen name plus the start action, and the other picks a link
 * from the remote config. The link is the traditional-language field or its "Sc" counterpart,
 * depending on the app's language setting at the moment of the tap. Both values go into an intent
 * for WebViewActivity.
 */
package on.racing.com.horseboss.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.config.BasicConfigIns
import on.racing.com.horseboss.databinding.ActivityRidingPracticeDataBinding
import on.racing.com.horseboss.google_analytics.GAUrchinKeyString
import on.racing.com.horseboss.ui.compose.present.model.RidingPracticeDetailBtn
import on.racing.com.horseboss.ui.compose.present.screen.RidingPracticeScreen

class RidingPracticeDataActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRidingPracticeDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRidingPracticeDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The Compose screen is hosted inside the inflated XML layout, so setContentView must run
        // first.
        binding.ridingPracticeDetail.setContent {
            RidingPracticeScreen(
                modifier = Modifier.fillMaxSize(),
                ridingPracticeBtnList = RidingPracticeDetailBtn.entries,
                onClickBtn = { type ->
                    startWebView(getWeblogKey(type), getWebViewLink(type))
                },
                onClickBackBtn = {
                    onBackPressed()
                }
            )
        }
    }

    /**
     * The key is the screen name with the start action appended. Its format depends on those
     * constants.
     */
    private fun getWeblogKey(type: RidingPracticeDetailBtn): String {
        return when (type) {
            RidingPracticeDetailBtn.RidingPracticeBtn -> {
                GAUrchinKeyString.ScreenName.screenName_JockStabScoreCardsPage + GAUrchinKeyString.UserAction.start
            }

            RidingPracticeDetailBtn.RacingTrainerChallengeBtn -> {
                GAUrchinKeyString.ScreenName.screenName_JockeyChallengePage + GAUrchinKeyString.UserAction.start
            }

            RidingPracticeDetailBtn.RidingCoopBtn -> {
                GAUrchinKeyString.ScreenName.screenName_ComboJockeyPage + GAUrchinKeyString.UserAction.start
            }
        }
    }

    /**
     * Returns null when the config, remoteSetting, the mapping or the chosen field is null.
     */
    private fun getWebViewLink(type: RidingPracticeDetailBtn): String? {
        return when (type) {
            RidingPracticeDetailBtn.RidingPracticeBtn -> {
                // The language is read on every tap, so a change made elsewhere affects the next
                // tap here.
                if (App.instance.isSelectedTraditionalLanguage()) {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.ridingPracticeLink
                } else {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.ridingPracticeLinkSc
                }
            }

            RidingPracticeDetailBtn.RacingTrainerChallengeBtn -> {
                if (App.instance.isSelectedTraditionalLanguage()) {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.racingTrainersChallengeLink
                } else {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.racingTrainersChallengeLinkSc
                }
            }

            RidingPracticeDetailBtn.RidingCoopBtn -> {
                if (App.instance.isSelectedTraditionalLanguage()) {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.racingCoopLink
                } else {
                    BasicConfigIns.config?.remoteSetting?.webViewLinkMapping?.racingCoopLinkSc
                }
            }
        }
    }

    private fun startWebView(weblogKey: String, link: String?) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A null link is sent as an empty string, so the receiver never gets a null "link"
            // extra.
            putExtra("link", link ?: "")
            putExtra("weblogKey", weblogKey)
            // The extra names are plain strings, and the receiving activity has to read them under
            // exactly these keys.
            putExtra("INTENT_KEY_INIT_LOADING_LAYER", true)
        }
        startActivity(intent)
    }
}
