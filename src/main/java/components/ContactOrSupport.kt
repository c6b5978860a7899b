package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The top bar of a screen inside the login flow: the icon at the start leaves the flow (onClick),
 * with the title and the subtitle beside it.
 */
@Composable
fun ContactOrSupport(
    title: String,
    subtitle: String,
    icon: Painter,
    actionLabel: String,
    onClick: () -> Unit,
    description: String,
    actionDescription: String,
) {
    TopBar(
        title = title,
        subtitle = subtitle,
        navigationIcon = icon,
        onNavigationClick = onClick,
        navigationIconDescription = actionDescription,
        navigationLabel = actionLabel,
        titleDescription = description,
    )
}
