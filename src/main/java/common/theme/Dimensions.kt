package common.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes shared by the cards and fields of the screens. */
data class Dimensions(
    val cornerRadius: Dp = 8.dp
)
