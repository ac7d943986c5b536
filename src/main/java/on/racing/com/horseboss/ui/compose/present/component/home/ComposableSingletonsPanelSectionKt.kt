/*
 * Holds one composable lambda, typed for an AnimatedContentScope keyed by a Boolean, that draws a
 * white CircularIndicator filling its box inside a 0.5dp inset.
 */
package on.racing.com.horseboss.ui.compose.present.component.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A true value draws the indicator filled with a null strokeWidth, and false draws it unfilled
 * with a 5.0f stroke.
 */
object ComposableSingletonsPanelSectionKt {
    // Animated content of the panel indicator; the value is only passed while not in the first state
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1822034527`: @Composable AnimatedContentScope.(Boolean) -> Unit =
        { it: Boolean ->
            CircularIndicator(
                modifier = Modifier.Companion.fillMaxSize().padding(0.5.dp),
                color = Color.Companion.White,
                filled = it,
                strokeWidth = if (!it) 5.0f else null,
            )
        }
}
