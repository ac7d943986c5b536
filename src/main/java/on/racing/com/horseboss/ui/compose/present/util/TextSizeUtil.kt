package on.racing.com.horseboss.ui.compose.present.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Converts a Dp value to sp using the current LocalDensity.
 */
@Composable
fun Dp.toSp()
        = with(LocalDensity.current) { this@toSp.toSp() }
