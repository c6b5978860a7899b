/*
 * Emits one element via X0_2.a, its modifier built by V0_2.e with 1.0f and V0_2.g with a dimension
 * resource, then given a colors[1] background with RectangleShape.
 */
package claims.details.ui

import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import resources.DimensionResources as DimenResources

class FullDividerLambda(@JvmField val colors: List<Color>) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = V0_2.g(V0_2.e(Modifier, 1.0f), DimenResources.dimension(composer, 2131165659))
            // colors must hold at least two entries; index 1 is read, so an empty or one-item list
            // throws.
            X0_2.a(composer, modifier.background(colors[1], RectangleShape))
        }
    }
}
