/*
 * Composable content lambda that emits a box. Its modifier applies two dimension-resource sizes
 * and a rectangular background in bgColor. It differs from SpacedBoxLambda only in the resource id
 * of the first sizing call.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import resources.DimensionResources

/** Sized box filled with [bgColor]. */
class ColoredBoxLambda(val bgColor: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Color is built from the raw ULong bits of bgColor, so bgColor must already hold a
            // packed Compose color value.
            androidx.compose.foundation.layout.X0_2.a(
                composer,
                androidx.compose.foundation.layout.V0_2.g(
                    androidx.compose.foundation.layout.V0_2.t(Modifier, DimensionResources.dimension(composer, 2131165946)),
                    DimensionResources.dimension(composer, 2131165659),
                ).background(Color(bgColor.toULong()), RectangleShape),
            )
        }
    }
}
