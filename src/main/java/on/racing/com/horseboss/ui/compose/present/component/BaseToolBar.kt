/*
 * Draws a 40 dp tall, full-width toolbar with a centered title and caller-supplied slots pinned to
 * the start and end edges. The three rows sit inside one Box, so the slots lie over the title
 * rather than pushing it aside, and wide slot content can overlap it. When showDropdown is true, a
 * small arrow glyph beside the title passes taps to onClick. The title text itself never reacts to
 * taps.
 */
package on.racing.com.horseboss.ui.compose.present.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import on.racing.com.horseboss.R
import on.racing.com.horseboss.ui.compose.present.util.toSp

@Composable
fun BaseToolBar(
    modifier: Modifier = Modifier,
    startContent: @Composable RowScope.() -> Unit = {},
    title: String,
    showDropdown: Boolean,
    onClick:() ->Unit= {},
    endContent: @Composable RowScope.() -> Unit = {}
) {
    // The interaction source is remembered so the same instance survives recomposition. Only the
    // arrow's clickable uses it.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each row aligns on its own against the full toolbar width inside the Box, so the title
        // stays centered however wide the start or end slots grow.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                startContent()
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Font sizes are written in dp and converted by toSp before they reach Text.
                Text(
                    text = title,
                    color = colorResource(R.color.color_toolbar_title),
                    fontSize = (17.dp).toSp(),
                    fontWeight = FontWeight.Bold
                )

                if (showDropdown) {
                    // With indication set to null, tapping the arrow shows no ripple or other
                    // press feedback. Only this glyph forwards taps to onClick.
                    Text(
                        text = "▼",
                        modifier = Modifier.clickable(
                            interactionSource = source,
                            indication = null
                        ) {
                            onClick()
                        },
                        color = colorResource(R.color.color_toolbar_title),
                        fontSize = (10.dp).toSp()
                    )
                }

            }
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                endContent()
            }
        }
    }
}

@ColorExclusionPreviews

@Composable
fun BaseToolBarPreview() {
    // Both slots are empty lambdas, so only the title and arrow render, and onClick keeps its
    // no-op default.
    BaseToolBar(
        startContent = {
        },
        title = "馬場boss",
        showDropdown = true,
        endContent = {
        }
    )
}
