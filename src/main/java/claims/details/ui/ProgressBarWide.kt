/*
 * Draws the same kind of bar as ProgressBarNarrow but fills 60% of the width, with the same height
 * resource and shape.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

class ProgressBarWide(private val colors: List<Color>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The colour comes from index 1, so a list with fewer than two entries throws
        // IndexOutOfBoundsException when drawn.
        Spacer(modifier = Modifier
            .fillMaxWidth(0.6f)
            .height(dimensionResource(id = 2131165659))
            .background(colors.get(1), RectangleShape))
    }
}
