/*
 * Sizes each pager page as a fixed fraction of the container and ignores pageSpacing.
 */
package app.support

import androidx.compose.ui.unit.Density
import androidx.compose.foundation.pager.PageSize
import kotlin.math.roundToInt

class FractionPageSize(
    val fraction: Float
) : PageSize {
    override fun Density.calculateMainAxisPageSize(containerSize: Int, pageSpacing: Int): Int {
        // For a 1080 px container and fraction 0.85, each page is 918 px.
        return (containerSize * fraction).roundToInt()
    }
}
