/*
 * Builds a confirmation dialog by resolving its text and accessibility descriptions from string
 * resources. It passes them to the shared error dialog buttons, whose final lambda forwards to
 * onConfirm.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.joinWithUnderscore as formatLabel
import app.support.appendSuffix as joinLabels

@Composable
fun ConfirmDialog(
    onConfirm: () -> Unit,
) {
    // The description values run resolved strings through the formatter, while title and message
    // below reuse the same resources unformatted for display.
    val titleDescription = formatLabel(stringResource(2131823096))
    val messageDescription = formatLabel(stringResource(2131823091))
    val confirmDescription = formatLabel(stringResource(2131824475))
    val title = stringResource(2131823096)
    val message = stringResource(2131823091)
    val firstActionDescription = joinLabels(stringResource(2131823094), stringResource(2131826251))
    val secondActionDescription = joinLabels(stringResource(2131823094), stringResource(2131826269))
    val closeActionDescription = joinLabels(stringResource(2131823093), stringResource(2131826242))
    ErrorDialogButtons(
        title,
        message,
        titleDescription,
        messageDescription,
        confirmDescription,
        firstActionDescription,
        secondActionDescription,
        closeActionDescription,
    ) { onConfirm() }
}
