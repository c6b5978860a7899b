/*
 * Renders a square-cornered bar covering 35% of the available width, in the color at index 1 of
 * its list.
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
 * Callers must pass at least two colors, because invoke reads colors[1] directly.
 */
class ColorBar035cContent(
    private val colors: List<Color>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The height comes from R.dimen.size_8, shared with most bars here, and 0.35 of a 300dp
        // parent gives a 105dp width.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth(0.35f)
                    .height(dimensionResource(id = R.dimen.size_8))
                    .background(color = colors[1], shape = RectangleShape),
        )
    }
}
