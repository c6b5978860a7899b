package app.alerts

import androidx.compose.runtime.Composable
import app.ui.AppDialogs

/** An information dialog with one button that accepts ([onAcceptClicked], also on dismissing). */
@Composable
fun AppDialogs.InfoDialog(
    title: String,
    message: String,
    testTag: String,
    messageContentDescription: String,
    header: String,
    titleContentDescription: String,
    closeContentDescription: String,
    closeTestTag: String,
    onAcceptClicked: () -> Unit,
) = ConfirmDialog(
    title = title,
    message = message,
    onConfirm = onAcceptClicked,
    onDismiss = onAcceptClicked,
    contentDescription = messageContentDescription,
    testTag = testTag,
    confirmButtonTag = closeTestTag,
)
