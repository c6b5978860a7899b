package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A border stroke under the name that the compiled-form callers use: colour, then width. */
object C_2 {
    @JvmStatic fun a(color: Color, width: Float): BorderStroke = BorderStroke(Dp(width), color)

    @JvmStatic fun a(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)
}
