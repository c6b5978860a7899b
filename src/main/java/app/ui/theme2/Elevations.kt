package app.ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation spacing scale:
 * elevations.card - Default elevation for cards (Default: 0.dp)
 * elevations.tinyElevation - Default tiny elevation for cards (Default: 2.dp)
 */
@Immutable
data class Elevations(
    val card: Dp = 0.dp,
    val tinyElevation: Dp = 2.dp,
    /** The corners of a raised bar, such as the selected tab's indicator. */
    val cornerRadius: Dp = 8.dp
)
