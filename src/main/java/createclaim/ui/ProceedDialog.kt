/*
 * Shows the discard confirmation dialog for claim creation. Its buttons take the exit and continue
 * labels: the positive button calls onProceed and the dismiss button calls onCancel.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog

@Composable
fun show(
    onProceed: () -> Unit,
    onCancel: () -> Unit,
) {
    val title = stringResource(R.string.create_claim_discard_alert_title)
    val description = stringResource(R.string.create_claim_discard_alert_desc)
    val positive = stringResource(R.string.exit)
    val negative = stringResource(R.string.continue_label)
    // Each test tag is the visible text with a resource suffix appended, so automation can find
    // elements by their labels. The window tag reuses the description with the text view suffix.
    val alertDialogExtraParams = AlertDialogExtraParams(
        title = title,
        desc = description,
        positive = positive,
        negative = negative,
        windowText = description,
        testTagWindow = AutomationStrings.appendSuffix(
            title,
            stringResource(R.string.automation_text_view_suffix),
        ),
        testTagTitle = AutomationStrings.appendSuffix(
            title,
            stringResource(R.string.automation_header_suffix),
        ),
        testTagDesc = AutomationStrings.appendSuffix(
            description,
            stringResource(R.string.automation_text_view_suffix),
        ),
        testTagPositive = AutomationStrings.appendSuffix(
            positive,
            stringResource(R.string.automation_button_suffix),
        ),
        testTagNegative = AutomationStrings.appendSuffix(
            negative,
            stringResource(R.string.automation_button_suffix),
        ),
    )
    // onDismissRequest is a no-op, so a dismiss request fires no callback and only the two buttons
    // reach onProceed or onCancel.
    DeclineDialog(
        alertDialogExtraParams = alertDialogExtraParams,
        onPositiveButtonClick = onProceed,
        onDismissClick = onCancel,
        onDismissRequest = {},
    )
}
