package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The top bar by the names the edit screens give its parts: [icon] is the back icon, announced
 * with [backContentDescription] and clicked as [backText]; [contentDescription] is the heading's
 * spoken description and [screenTag] the bar's test tag.
 */
@Composable
fun ScreenTopBar(
    backContentDescription: String,
    title: String,
    icon: Painter,
    contentDescription: String,
    onBack: () -> Unit,
    backText: String,
    screenTag: String,
) {
    TopBar(
        title = title,
        icon = icon,
        onBack = onBack,
        backContentDescription = backContentDescription,
        contentDescription = contentDescription,
        backButtonText = backText,
        screenName = screenTag,
    )
}
