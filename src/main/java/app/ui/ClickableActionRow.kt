package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

/**
 * A shortcut icon of a top bar: tapping it calls onClick. The first description is its automation
 * tag, the other what a screen reader announces; a null tint keeps the icon's own colours.
 */
@Composable
fun ClickableActionRow(
    drawableRes: Painter?,
    onClick: () -> Unit,
    contentDescription: String,
    otherContentDescription: String,
    tint: Color? = null
) {
    IconButton(onClick = onClick, modifier = Modifier.testTag(contentDescription)) {
        if (drawableRes != null) {
            Icon(painter = drawableRes, contentDescription = otherContentDescription, tint = tint ?: Color.Unspecified)
        }
    }
}
