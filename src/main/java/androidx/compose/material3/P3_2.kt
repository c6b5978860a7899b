package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * [Icon] in the compiled form that the callers use: [a] with a painter, [b] with a vector image;
 * image, description, modifier and tint, then the composer, the changed word and the default
 * mask (modifier 4, tint 8).
 */
object P3_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (mask and 8 == 0) tint else LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        a(painter, contentDescription, modifier, Color(tint.toULong()), composer, changed, mask)

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) {
        val content: @Composable () -> Unit = {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
                tint = if (mask and 8 == 0) tint else LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        b(imageVector, contentDescription, modifier, Color(tint.toULong()), composer, changed, mask)
}
