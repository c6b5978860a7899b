/*
 * Draws one bar at half the maximum width, with a height from a dimension resource, filled with
 * colors[1]. A list with fewer than two colors throws IndexOutOfBoundsException when the bar is
 * invoked.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

class ColorAccentBox(val colors: List<Color>) {
    @Composable
    operator fun invoke() {
        Spacer(
            modifier = Modifier
                .then(Modifier.fillMaxWidth(0.5f))
                .then(Modifier.height(dimensionResource(2131165318)))
                .then(Modifier.background(colors[1]))
        )
    }
}
