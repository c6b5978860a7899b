/*
 * Fills a circle with the given color, with a radius of half the canvas width, centered by
 * default.
 */
package app.home.launchpad

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasOffsetDrawer(
    private val offset: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val radius = width / 2

        scope.drawCircle(offset, radius)
    }
}
