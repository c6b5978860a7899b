package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * [HorizontalDivider] in the compiled form that the callers use: modifier, thickness in dp,
 * colour, then the composer, the changed word and the default mask (modifier 1, thickness 2,
 * colour 4).
 */
object m3_2 {
    @JvmStatic
    fun a(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            HorizontalDivider(
                modifier = if (mask and 1 == 0 && modifier != null) modifier else Modifier,
                thickness = if (mask and 2 == 0) Dp(thickness) else DividerDefaults.Thickness,
                color = if (mask and 4 == 0) color else DividerDefaults.color,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
