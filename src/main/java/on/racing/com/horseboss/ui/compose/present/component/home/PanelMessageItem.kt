/*
 * Renders a message panel item as white text inside a tappable box, and hands the whole Messages
 * item back on tap. The text is placed at the centre start. It shrinks in steps from 18 to 8 (dp
 * values converted with toSp) to fit the box, and any text that still overflows is ellipsized.
 */
package on.racing.com.horseboss.ui.compose.present.component.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import on.racing.com.horseboss.ui.compose.present.model.home.PanelType
import on.racing.com.horseboss.ui.compose.present.util.toSp

@Suppress("ktlint:standard:function-naming")
@Composable
fun PanelMessageItem(
    data: PanelType.Messages,
    modifier: Modifier = Modifier,
    onItemClicked: (link: PanelType.Messages) -> Unit,
) {
    Box(
        modifier = modifier.pointerInput(data, onItemClicked) {
            // The pointerInput keys are data and onItemClicked, so the detector restarts when
            // either changes and each tap reports the current item and callback.
            detectTapGestures { onItemClicked(data) }
        },
    ) {
        // Bottom padding is 18dp against 7dp on the other sides, so the centred text sits about
        // 5.5dp above the box's true vertical centre. StepBased picks the largest step in the
        // range that fits.
        BasicText(
            text = data.message,
            modifier = Modifier.Companion
                .align(alignment = Alignment.Companion.CenterStart)
                .padding(top = 7.dp, start = 7.dp, end = 7.dp, bottom = 18.dp),
            style = TextStyle.Default.copy(
                color = Color.Companion.White,
            ),
            overflow = TextOverflow.Ellipsis,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 8.dp.toSp(),
                maxFontSize = 18.dp.toSp(),
            ),
        )
    }
}
