package common.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes shared by the cards and fields of the screens: a card's corners, a screen's padding
 * and a card's border (the ship screen's AppDimensions).
 */
data class Dimensions(
    val cornerRadius: Dp = 8.dp,
    val screenPadding: Dp = 16.dp,
    val borderWidth: Dp = 1.dp
)

/** The dimensions of the screens below it; the defaults where none is provided. */
val LocalDimensions = staticCompositionLocalOf { Dimensions() }
