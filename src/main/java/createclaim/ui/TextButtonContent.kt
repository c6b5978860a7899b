/*
 * Draws the button label. When enabled, Color.Unspecified lets Text use the surrounding content
 * color; when disabled, the label uses onSurface at 0.38 alpha.
 */
package createclaim.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TextButtonContent(
    val text: String,
    val enabled: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = text,
            color = if (enabled) Color.Unspecified
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        )
    }
}
