package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ConfirmDialog

/**
 * A message with one OK button that closes it, given the automation ids and the texts read aloud
 * for its title, message and button.
 */
@Composable
fun ErrorDialogButtons(
    title: String,
    message: String,
    titleAutomationId: String,
    messageAutomationId: String,
    buttonAutomationId: String,
    titleContentDescription: String,
    messageContentDescription: String,
    buttonContentDescription: String,
    onClick: () -> Unit,
) {
    ConfirmDialog(
        title = title,
        desc = message,
        descCntDesc = messageContentDescription,
        positiveCntDesc = buttonContentDescription,
        testTagTitle = titleAutomationId,
        testTagDesc = messageAutomationId,
        testTagPositive = buttonAutomationId,
        positive = stringResource(2131822075),
        onConfirm = onClick,
    )
}
