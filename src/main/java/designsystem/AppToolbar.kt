package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

/**
 * The app's top bar ([app.ui.AppToolbar]) under the names the location details give its parts:
 * the title tagged [titleTestTag], the back icon tagged [navigationTestTag], then [actions].
 */
@Composable
fun AppToolbar(
    toolbarDescription: String,
    navigationDescription: String,
    navigationIcon: Painter,
    title: String,
    onNavigationClick: () -> Unit,
    navigationTestTag: String,
    titleTestTag: String,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box(modifier = Modifier.testTag(titleTestTag)) {
        app.ui.AppToolbar(
            navigationIcon = navigationIcon,
            navigationIconContentDescription = navigationDescription,
            title = title,
            titleContentDescription = toolbarDescription,
            navigationIconLabel = navigationTestTag,
            navigationIconHint = navigationDescription,
            onNavigationIconClick = onNavigationClick,
            actions = actions,
        )
    }
}
