package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The centred title bar with a back icon ([icon], [onClick]) and a subtitle. */
@Composable
fun CenterTopAppBarWithClose(
    title: String,
    subtitle: String,
    icon: Painter,
    contentDescription: String,
    onClick: () -> Unit,
    navigationIconTestTag: String,
    titleTestTag: String,
) = AppTopBar(
    navigationContentDescription = contentDescription,
    title = title,
    subtitle = subtitle,
    icon = icon,
    onNavigationPressed = onClick,
    testTag = navigationIconTestTag,
    testTagTitle = titleTestTag,
)
