/*
 * Indexed lazy-list item content that draws one GradientCard. It reads both states while
 * composing, so every card recomposes when they change. The index is not used, so all cards look
 * alike.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class GradientItemsContent(
    private val colors: List<Color>,
    private val progressState: State<Float>,
    private val alphaState: State<Float>,
    private val startPadding: Float,
    private val endPadding: Float
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val currentProgress = progressState.value
        val currentAlpha = alphaState.value
        GradientCard(
            colors,
            currentProgress,
            currentAlpha,
            startPadding,
            Dp(endPadding)
        )
    }
}
