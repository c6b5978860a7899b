package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import components.TopBar

/**
 * The top bar under the names the full-name editor gives its parts: the title, and the back icon
 * that runs [onBackClicked].
 */
@Composable
fun ThemedScaffoldHelper(
    automationTitle: String,
    automationIc: String,
    iconPainter: Painter,
    title: String?,
    onBackClicked: () -> Boolean,
    titleDescription: String,
    iconDescription: String,
) {
    TopBar(title = title.orEmpty(), navigationIcon = iconPainter, onNavigationClick = { onBackClicked() },
        titleTag = automationTitle, navigationIconTag = automationIc, titleDescription = titleDescription,
        navigationIconDescription = iconDescription)
}

/**
 * The single-button dialog under the names the full-name editor gives its parts; its button
 * dismisses it.
 */
@Composable
fun ConfirmDialog(
    title: String?,
    description: String,
    titleAutomationTag: String,
    descriptionAutomationTag: String,
    iconAutomationTag: String,
    closeAutomationTag: String,
    cancelAutomationTag: String,
    confirmAutomationTag: String,
    onDismissRequest: () -> Unit,
) {
    ConfirmDialog(title = title, description = description, titleTag = titleAutomationTag,
        descriptionTag = descriptionAutomationTag, okTag = confirmAutomationTag, onOk = onDismissRequest)
}
