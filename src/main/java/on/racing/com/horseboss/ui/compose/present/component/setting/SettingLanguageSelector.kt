/*
 * A composable that shows a title and two image buttons, traditional first and then simplified,
 * which select the Chinese variant. The selection is held in remembered local state seeded from
 * isTraditional. A tap updates that state, so the images switch at once, and then reports the
 * choice through onIsTraditionalChange. The whole row sits inside a key on the app language state,
 * so a language change rebuilds it with the newly translated title.
 */
package on.racing.com.horseboss.ui.compose.present.component.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.ui.compose.present.util.toSp
import on.racing.com.horseboss.utilities.AppLanguageUtil

/**
 * Traditional / simplified Chinese switch of the setting screen, laid out like
 * SettingAutoPlaySelector: the title, then one image button per language.
 */
@Composable
fun SettingLanguageSelector(
    modifier : Modifier = Modifier
    , isTraditional : Boolean = true
    , onIsTraditionalChange: (Boolean) -> Unit = {}
) {
    // Rebuilds the title when the app language changes.
    val appLanguageState by AppLanguageUtil.appLanguageGlobalState
        .collectAsStateWithLifecycle()
    // Remembered outside the key block, so the selection survives the rebuild that a language
    // change causes. isTraditional is read only when this state is first created.
    val selectedState = remember { mutableStateOf(isTraditional) }

    // true is traditional, false is simplified
    val iconImages : List<Pair<Boolean, Pair<Int, Int>>> = listOf(
        true to Pair(R.drawable.btn_language_tc_on, R.drawable.btn_language_tc_off),
        false to Pair(R.drawable.btn_language_sc_on, R.drawable.btn_language_sc_off)
    )

    // When appLanguageState changes, everything inside is composed afresh rather than updated in
    // place.
    key(appLanguageState) {
        Row(
            modifier = modifier
            , verticalAlignment = Alignment.Top
            , horizontalArrangement = Arrangement.Start
        ) {

            // The title is passed through App.instance.autoTranslate before display.
            Text(
                text = App.instance.autoTranslate(stringResource(R.string.setting_section_4_item_1_title))
                , modifier = Modifier.offset(y = (-2).dp)
                , fontSize = 17.dp.toSp()
            )

            // weight(1f) gives this row all the width left after the title, and the two boxes
            // inside split it equally.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 2.dp, bottom = 2.dp)
                , verticalAlignment = Alignment.CenterVertically
                , horizontalArrangement = Arrangement.Center
            ) {
                for ((traditional, icons) in iconImages) {
                    // The width comes from the weight and the height follows the 16:4.6 ratio. For
                    // example, a 160 dp wide box is 46 dp tall.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(16f/4.6f, matchHeightConstraintsFirst = false)
                            .wrapContentSize()
                            .pointerInput(Unit){
                                detectTapGestures {
                                    // Local state is set before the caller is told, so the images
                                    // update even if the caller does nothing.
                                    selectedState.value = traditional
                                    onIsTraditionalChange(traditional)
                                }
                            }
                    ) {
                        // The selected variant shows its "on" drawable (first) and the other
                        // variant its "off" drawable (second).
                        Image(
                            painter = painterResource(if (traditional == selectedState.value) icons.first else icons.second),
                            contentDescription = if (traditional) "traditional" else "simplified",
                            modifier = Modifier
                                .fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}
