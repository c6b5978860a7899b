/*
 * Wraps a gradient bar as a lazy-list item: invoke reads both fraction states during composition,
 * so a change to either recomposes it, then passes colors, raw width and height as Dp to
 * gradientListPanel.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class GradientBarItemFour(
    private val colors: List<Color>,
    private val startFraction: State<Float>,
    private val endFraction: State<Float>,
    private val width: Float,
    private val height: Float,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") item: LazyItemScope
    ) {
        val start = startFraction.value
        val end = endFraction.value
        gradientListPanel(colors, start, end, width, Dp(height))
    }
}
