/*
 * Emits one X0_2.a element whose modifier chain is V0_2.e with 0.2F, then V0_2.g with a dimension
 * resource, then a rectangular background in the second colour of colors.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2

class ColorTintBar(
    val colors: List<Color>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the low two bits of changed are 2 and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // colors.get(1) needs at least two entries; a list with fewer throws
        // IndexOutOfBoundsException during composition. ColorTintBarHalf is identical except for
        // 0.5F.
        androidx.compose.foundation.layout.X0_2.a(
            composer,
            androidx.compose.foundation.layout.V0_2.g(
                androidx.compose.foundation.layout.V0_2.e(
                    Modifier,
                    0.2F
                ),
                resources.DimensionResources.dimension(
                    composer,
                    2131165659
                )
            ).background(
                colors.get(1),
                androidx.compose.ui.graphics.RectangleShape
            )
        )
    }
}
