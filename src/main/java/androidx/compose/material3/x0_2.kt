package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * [CardDefaults.cardColors] in the compiled form that the callers use: the container colour, the
 * content colour as a packed value, then the composer, the changed word and the default mask
 * (container 1, content 2; the two disabled colours always take their defaults).
 */
object x0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(containerColor: Color, contentColor: Long, composer: Composer, changed: Int, mask: Int): CardColors {
        val colors: @Composable () -> CardColors = {
            val content = Color(contentColor.toULong())
            when {
                mask and 3 == 0 -> CardDefaults.cardColors(containerColor = containerColor, contentColor = content)
                mask and 1 == 0 -> CardDefaults.cardColors(containerColor = containerColor)
                mask and 2 == 0 -> CardDefaults.cardColors(contentColor = content)
                else -> CardDefaults.cardColors()
            }
        }
        return (colors as (Composer, Int) -> CardColors).invoke(composer, 0)
    }
}
