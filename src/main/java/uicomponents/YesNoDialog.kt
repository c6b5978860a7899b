package uicomponents

import androidx.compose.runtime.Composable
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog

/**
 * A notice with a title and a description and two buttons, each with its test tag; both buttons
 * and closing the window call [button], the dialog's only action.
 */
@Composable
fun YesNoDialog(
    title: String,
    description: String,
    titleTestTag: String,
    descriptionTestTag: String,
    positiveLabel: String,
    negativeTestTag: String,
    positiveTestTag: String,
    negativeLabel: String,
    button: () -> Unit,
) {
    DeclineDialog(
        AlertDialogExtraParams(
            title = title,
            desc = description,
            positive = positiveLabel,
            negative = negativeLabel,
            windowText = description,
            testTagTitle = titleTestTag,
            testTagDesc = descriptionTestTag,
            testTagPositive = positiveTestTag,
            testTagNegative = negativeTestTag,
        ),
        button,
        button,
        button,
    )
}
