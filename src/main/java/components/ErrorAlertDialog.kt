package components

import androidx.compose.runtime.Composable
import app.ui.ConfirmDialog

/**
 * A message with one button that closes it: the title, the message, then the texts read aloud
 * for the title, the message and the button (the button's label), and the three test tags.
 */
@Composable
fun ErrorAlertDialog(
    title: String,
    message: String,
    titleDescription: String,
    messageDescription: String,
    buttonDescription: String,
    titleTag: String,
    messageTag: String,
    buttonTag: String,
    onDismiss: () -> Unit,
) {
    ConfirmDialog(
        title = title,
        desc = message,
        descCntDesc = messageDescription,
        positiveCntDesc = buttonDescription,
        testTagTitle = titleTag,
        testTagDesc = messageTag,
        testTagPositive = buttonTag,
        positive = buttonDescription,
        onConfirm = onDismiss,
    )
}
