package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.AppTopBar

/** A screen's title bar: its icon and title, and a back arrow that calls [onBackClick]. */
@Composable
fun showTitleBar(
    backIconDescription: String,
    titleDescription: String,
    titleIcon: Painter,
    titleText: String,
    onBackClick: () -> Unit,
    backIconTestTag: String,
    titleTestTag: String,
) {
    AppTopBar(
        navigationContentDescription = backIconDescription,
        cntDescTitle = titleDescription,
        icon = titleIcon,
        title = titleText,
        onNavigationPressed = onBackClick,
        testTag = backIconTestTag,
        testTagTitle = titleTestTag,
    )
}
