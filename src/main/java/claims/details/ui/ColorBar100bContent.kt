/*
 * Draws a full-width flat bar in the list's second color, with its height taken from
 * R.dimen.size_4, where the other bars here use size_8.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

/**
 * colors[0] is ignored, and fewer than two colors throws IndexOutOfBoundsException when invoke
 * runs.
 */
class ColorBar100bContent(
    private val colors: List<Color>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Changing R.dimen.size_4 changes this bar's thickness independently of the size_8 bars.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth(1.0f)
                    .height(dimensionResource(id = R.dimen.size_4))
                    .background(color = colors[1], shape = RectangleShape),
        )
    }
}
