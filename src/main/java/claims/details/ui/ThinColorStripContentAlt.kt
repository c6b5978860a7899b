/*
 * Produces the same strip as ThinColorStripContent: 0.35f, one dimension lookup, and a rectangle
 * painted with the list's second colour.
 */
package claims.details.ui

import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import resources.DimensionResources

class ThinColorStripContentAlt(private val colors: List<Color>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only for changed 2 while the composer is skipping. get(1) throws
        // IndexOutOfBoundsException when colors holds fewer than two entries.
        if ((changed and 3) != 2 || !composer.skipping) {
            X0_2.a(composer, V0_2.g(V0_2.e(Modifier, 0.35f), DimensionResources.dimension(composer, 2131165659)).background(colors.get(1), RectangleShape))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
