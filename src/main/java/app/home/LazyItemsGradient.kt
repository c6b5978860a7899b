/*
 * Lazy-list items content that draws a gradient banner from the colors, the current progress and
 * alpha state values, and fixed spacing, size and stroke width. The item index is ignored.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class LazyItemsGradient(
    val colors: List<Color>,
    val progressState: State<Float>,
    val alphaState: State<Float>,
    val spacing: Float,
    val size: Float,
    val strokeWidth: Float
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Skips only when the masked flags equal 128 and the composer allows skipping. For
        // example, 0x80 can skip, while 0x81 masks to 0x81 and recomposes.
        if ((flags and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val progress = progressState.value
            val alpha = alphaState.value
            GradientBannerKt.drawGradientBanner(colors, progress, alpha, spacing, size, strokeWidth, composer, 0)
        }
    }
}
