/*
 * Lazy-list item content that draws a GradientSummary. The summary takes the colours, the current
 * values of the two states and the two paddings.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class GradientItemContent(
    private val colors: List<Color>,
    private val progressState: State<Float>,
    private val alphaState: State<Float>,
    private val startPadding: Float,
    private val endPadding: Float
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // Reading the states during composition means the item recomposes whenever either value
        // changes.
        val currentProgress = progressState.value
        val currentAlpha = alphaState.value
        GradientSummary(
            colors,
            currentProgress,
            currentAlpha,
            startPadding,
            Dp(endPadding)
        )
    }
}
