/*
 * Draws a circle of radius 30 pixels, centred in the draw area, in a colour rebuilt from its
 * packed Long value.
 */
package app.ui.lambdas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBehindColor(
    val color: Long,
) : (DrawScope) -> Unit {

    override fun invoke(p1: DrawScope) {
        p1.drawCircle(
            Color(color.toULong()),
            30.0f
        )
    }
}
