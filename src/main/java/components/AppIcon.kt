package components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.state.IconParams

/** Draws the icon that [params] describe: its painter, description, modifier and tint. */
@Composable
fun AppIcon(params: IconParams) {
    Icon(params.painter, params.contentDescription, params.modifier, params.tint)
}
