/*
 * Lazy-list item content that draws one gradient section from the colors, the current progress and
 * alpha state values, and a fixed width and height.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class LazyItemGradient(
    val colors: List<Color>,
    val progressState: State<Float>,
    val alphaState: State<Float>,
    val width: Float,
    val height: Float
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping. For example,
        // flags 0x10 can skip, while 0x11 masks to 0x11 and recomposes.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The states are read inside the item, so the section is drawn with their values at
            // the time the item composes.
            val progress = progressState.value
            val alpha = alphaState.value
            GradientSectionsKt.gradientSection(colors, progress, alpha, width, height, composer, 0)
        }
    }
}
