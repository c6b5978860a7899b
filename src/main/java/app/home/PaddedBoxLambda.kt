package app.home

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import resources.DimensionResources

/** Sized box filled with [bgColor]. */
class PaddedBoxLambda(val bgColor: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 with a skipping composer mean the inputs are unchanged, so skipToGroupEnd() skips
        // the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The width resource here differs from the one in ColoredBoxLambda, while the height
            // resource is the same.
            androidx.compose.foundation.layout.X0_2.a(
                composer,
                androidx.compose.foundation.layout.V0_2.g(
                    androidx.compose.foundation.layout.V0_2.t(Modifier, DimensionResources.dimension(composer, 2131165924)),
                    DimensionResources.dimension(composer, 2131165659),
                ).background(Color(bgColor.toULong()), RectangleShape),
            )
        }
    }
}
