package commonui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import components.TopBar

/**
 * A screen's top bar (components.TopBar): the back icon (when given) and the title, or the title
 * and a text action (both the icon and the action run [onNavigationClick]).
 */
@Composable
fun ScreenHeader(
    title: String,
    titleContentDescription: String,
    titleTestTag: String,
    onNavigationClick: () -> Unit,
    navigationIcon: Painter? = null,
    backContentDescription: String? = null,
    navigationTestTag: String? = null,
    actionText: String? = null,
    actionContentDescription: String? = null,
    actionTestTag: String? = null,
) {
    TopBar(
        title = title,
        titleContentDescription = titleContentDescription,
        titleTestTag = titleTestTag,
        navigationIcon = navigationIcon,
        backContentDescription = backContentDescription,
        navigationTestTag = navigationTestTag,
        onNavigationClick = onNavigationClick,
        actions = {
            if (actionText != null) {
                TextButton(onClick = onNavigationClick, modifier = Modifier.testTag(actionTestTag.orEmpty())) {
                    Text(actionText, modifier = Modifier.semantics { contentDescription = actionContentDescription.orEmpty() })
                }
            }
        },
    )
}

/** A dialog with a title, an optional message and one button; the button and a dismissal run [onDismiss]. */
@Composable
fun InfoDialog(
    icon: Painter?,
    title: String,
    message: String?,
    titleContentDescription: String,
    messageContentDescription: String,
    buttonContentDescription: String,
    closeContentDescription: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon?.let { { Icon(it, contentDescription = closeContentDescription) } },
        title = { Text(title, modifier = Modifier.semantics { contentDescription = titleContentDescription }) },
        text = message?.let { { Text(it, modifier = Modifier.semantics { contentDescription = messageContentDescription }) } },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.semantics { contentDescription = buttonContentDescription }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    )
}
