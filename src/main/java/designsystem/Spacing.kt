package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing of the ship screen's rows: a row's start and end inset ([horizontal]), a card's top
 * and bottom inset ([vertical]), the line height of its texts ([lineHeight]) and the gap
 * between an icon and its label ([small]).
 */
data class Spacing(
    val horizontal: Dp = 16.dp,
    val vertical: Dp = 8.dp,
    val lineHeight: Dp = 20.dp,
    val small: Dp = 4.dp
)
