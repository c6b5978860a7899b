package app.household2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import components.TopBar

/**
 * The top bar by the names some screens give its parts: [label] is the heading, [imageHeader] the
 * back icon with [title] as its spoken description and [backContentDescription] as its test tag,
 * [searchContentDescription] the heading's spoken description. [helpContentDescription] names a
 * help action that this bar does not have.
 */
@Composable
fun TopToolBar(
    label: String,
    imageHeader: Painter,
    title: String,
    searchContentDescription: String,
    backContentDescription: String,
    helpContentDescription: String,
    onBackClick: () -> Unit,
) {
    TopBar(
        title = label,
        navigationIcon = imageHeader,
        navigationIconDescription = title,
        titleDescription = searchContentDescription,
        navigationTestTag = backContentDescription,
        onNavigationClick = onBackClick,
    )
}
