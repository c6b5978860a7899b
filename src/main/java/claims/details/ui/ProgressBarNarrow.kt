/*
 * Draws a flat rectangular bar that fills 40% of the available width at a fixed resource height,
 * packaged as a composable function object.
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

class ProgressBarNarrow(private val colors: List<Color>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Takes its colour from index 1 of the list, so the list must hold at least two colours or
        // drawing throws.
        Spacer(modifier = Modifier
            .fillMaxWidth(0.4f)
            .height(dimensionResource(id = 2131165659))
            .background(colors.get(1), RectangleShape))
    }
}
