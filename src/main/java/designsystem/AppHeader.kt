package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import components.TopBar

/** A screen's header: its title and the back icon before it, which [onNavigationClick] answers. */
@Composable
fun AppHeader(
    title: String,
    titleDescription: String,
    navigationIcon: Painter,
    navigationDescription: String,
    onNavigationClick: () -> Unit,
    navigationLabel: String,
    navigationHint: String,
) {
    TopBar(
        title = title,
        titleDescription = titleDescription,
        navigationIcon = navigationIcon,
        navigationDescription = navigationDescription,
        onNavigationClick = onNavigationClick,
        navigationLabel = navigationLabel,
        navigationClickLabel = navigationHint,
    )
}
