package components

import androidx.compose.runtime.Composable
import app.ui.TintedPainterIcon
import app.ui.state.IconParams

/** Draws the icon that [params] describe: its painter, description, modifier and tint. */
@Composable
fun AppIcon(params: IconParams) {
    TintedPainterIcon(params)
}
