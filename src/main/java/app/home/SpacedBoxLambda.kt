/*
 * Composable lambda that emits a box sized by two dimension resources and painted with bgColor on
 * a rectangle. Its code and resource ids match those of PaddedBoxLambda.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import resources.DimensionResources

/** Sized box filled with [bgColor]. */
class SpacedBoxLambda(val bgColor: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits mark the inputs as unchanged and the composer may skip, the group
        // is skipped and nothing new is emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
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
