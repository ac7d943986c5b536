/*
 * Draws a settings row with a translated title and one tappable image per auto-play state, where
 * the selected state shows its "on" image and the rest show "off". The selection is held in local
 * Compose state seeded from currentState, and each tap both updates that state and reports the
 * chosen value through onAutoPlayPushListVideoStateChange. Collecting the global app language and
 * keying the row on it rebuilds the row when the language changes.
 */
package on.racing.com.horseboss.ui.compose.present.component.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.data.sharedPreferences.AutoPlayPushListVideoState
import on.racing.com.horseboss.ui.compose.present.util.toSp
import on.racing.com.horseboss.utilities.AppLanguageUtil
import on.racing.com.horseboss.utilities.CusTranslateViewUtil

@Composable
fun SettingAutoPlaySelector(
    modifier : Modifier = Modifier
    , currentState : AutoPlayPushListVideoState = AutoPlayPushListVideoState.ENABLE
    , onAutoPlayPushListVideoStateChange: (AutoPlayPushListVideoState) -> Unit = {}
) {
    val appLanguageState by AppLanguageUtil.appLanguageGlobalState
        .collectAsStateWithLifecycle()
    // remember keeps the first currentState it sees, so a later currentState from the caller does
    // not reset the selection. This sits outside key(appLanguageState), so the selection also
    // survives a language rebuild.
    val checkboxState = remember { mutableStateOf(currentState) }
    val context = LocalContext.current
    val cusTranslateViewUtil = CusTranslateViewUtil(context)

    // 圖片資源
    val iconImages : Map<AutoPlayPushListVideoState, Pair<Int, Int>> = mapOf(
        AutoPlayPushListVideoState.ENABLE to Pair(
            R.drawable.btn_video_play_1_on,
            R.drawable.btn_video_play_1_off
        ),
        AutoPlayPushListVideoState.DISABLE to Pair(
            R.drawable.btn_video_play_3_on,
            R.drawable.btn_video_play_3_off
        ),
        AutoPlayPushListVideoState.WIFI_ONLY to Pair(
            R.drawable.btn_video_play_2_on,
            R.drawable.btn_video_play_2_off
        )
    )

    // Rebuild the row whenever the app language changes
    key(appLanguageState) {
        Row(
            modifier = modifier
            , verticalAlignment = Alignment.Top
            , horizontalArrangement = Arrangement.Start
        ) {

            // The title string is passed through App.instance.autoTranslate, and the text is
            // shifted up 2dp.
            Text(
                text = App.instance.autoTranslate(stringResource(R.string.setting_section_5_item_1_title))
                , modifier = Modifier.offset(y = (-2).dp)
                , fontSize = 17.dp.toSp()
            )

            // weight(1f) gives this inner row all the width left after the title, and that width
            // is shared among the state buttons.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 2.dp, bottom = 2.dp)
                , verticalAlignment = Alignment.CenterVertically
                , horizontalArrangement = Arrangement.Center
            ) {

                // One button is drawn for each value in AutoPlayPushListVideoState.entries, in the
                // order that entries returns them.
                for(type in AutoPlayPushListVideoState.entries) {
                    // Each box gets an equal weight share of the width, and its height is that
                    // width times 4.6/16. For example, a 160dp share gives a height of 46dp.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(16f/4.6f, matchHeightConstraintsFirst = false)
                            .wrapContentSize()
                            .pointerInput(Unit){
                                // The key Unit means the tap handler is not restarted on
                                // recomposition. It reads the loop's own type and the same
                                // remembered state object.
                                detectTapGestures {
                                    // Setting local state first swaps the images at once, whether
                                    // or not the caller feeds a new currentState back.
                                    checkboxState.value = type
                                    onAutoPlayPushListVideoStateChange(type)
                                }
                            }
                    ) {
                        // A state with no entry in iconImages draws nothing, but its box still
                        // takes up space and still reacts to taps. The chosen drawable id goes
                        // through convertToScResourceIfNeeded before it is painted.
                        iconImages[type]?.let { (iconOn, iconOff) ->
                            Image(
                                painter = painterResource(
                                    cusTranslateViewUtil.convertToScResourceIfNeeded(if(type == checkboxState.value) iconOn else iconOff)
                                ),
                                contentDescription = type.name,
                                modifier = Modifier
                                    .fillMaxSize()
                            )
                        }

                    }
                }
            }
        }
    }

}
