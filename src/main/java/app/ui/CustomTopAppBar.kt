package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The notification screens' top bar: [header] is the title shown beside [icon], [titleClick] its
 * description, [title] its test tag, [backImageDesc] the back arrow's description. Drawn by
 * [AppTopBar].
 */
@Composable
fun CustomTopAppBar(
    icon: Painter? = null,
    header: String = "",
    header_1: String = header,
    title: String = "",
    backImageDesc: String = "",
    titleClick: String = header_1,
    onBackClick: () -> Unit = {}
) {
    AppTopBar(
        navigationContentDescription = backImageDesc,
        cntDescTitle = titleClick,
        icon = icon,
        title = header,
        onNavigationPressed = onBackClick,
        testTagTitle = title
    )
}
