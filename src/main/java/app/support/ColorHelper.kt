package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ColorHelper {
    @Composable
    fun withAlpha(alphaPercent: Float): TextUnit {
        val result = alphaPercent.sp
        return result
    }
}
