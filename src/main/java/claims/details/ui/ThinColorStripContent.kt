/*
 * Emits one strip built like the thick variants, but passes 0.35f instead of 0.5f to V0_2.e, over
 * a rectangle filled with colour index 1.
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

class ThinColorStripContent(private val colors: List<Color>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 2 and a skipping composer, the group is skipped. Any other value redraws
        // it, and colors must hold at least two entries for get(1).
        if ((changed and 3) != 2 || !composer.skipping) {
            X0_2.a(composer, V0_2.g(V0_2.e(Modifier, 0.35f), DimensionResources.dimension(composer, 2131165659)).background(colors.get(1), RectangleShape))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
