/*
 * Draws one shimmer placeholder in a lazy list item by passing the gradient colors and the current
 * animated start and end offsets to `gradientRowPanel`. Reading the `State` values here recomposes
 * the item as the offsets animate. `height` is passed as the horizontal padding in Dp.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ShimmerLazyItem(
    private val colors: List<Color>,
    private val startOffset: State<Float>,
    private val endOffset: State<Float>,
    private val width: Float,
    private val height: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        gradientRowPanel(
            gradient = colors,
            startX = startOffset.value,
            endX = endOffset.value,
            gradientWidth = width,
            horizontalPadding = Dp(height)
        )
    }
}
