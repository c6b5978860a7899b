/*
 * Shows an error dialog driven by a boolean state the caller owns. Its texts and test tags come
 * from string resources, and the only state change it makes is closing itself.
 */
@file:JvmName("ErrorDialogKt")
package app.household3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings
import app.ui.ErrorDialogButtons

/**
 * Error dialog, shown while [showError] is true; dismissing it sets the state back to false.
 * @param showError Boolean state variable (shows dialog if true)
 */
@Composable
fun ErrorDialog(showError: MutableState<Boolean>) {
    // While the flag is false nothing is composed, so the resource lookups below run only while
    // the dialog is visible.
    if (showError.value) {
        val dynamicTitle = AutomationStrings.joinWithUnderscore(stringResource(2131823600))
        val dynamicMessage = AutomationStrings.joinWithUnderscore(stringResource(2131822926))
        val dynamicLabelApply = AutomationStrings.joinWithUnderscore("")
        val legacyTitle = stringResource(2131823600)
        val legacyMessage = stringResource(2131822926)
        val legacyLabel = AutomationStrings.appendSuffix(stringResource(2131822481), stringResource(2131826271))
        val dismissLabel = AutomationStrings.appendSuffix(stringResource(2131822482), stringResource(2131826271))
        val testTag = AutomationStrings.appendSuffix(stringResource(2131822481), stringResource(2131826242))
        // The raw resource strings go to the dynamicTitle and dynamicMessage parameters, and the
        // joinWithUnderscore versions go to title and message. onDismiss only resets the flag,
        // which removes the dialog on the next recomposition.
        ErrorDialogButtons.ConfirmDialog(
            dynamicTitle = legacyTitle,
            dynamicMessage = legacyMessage,
            title = dynamicTitle,
            message = dynamicMessage,
            confirmButtonText = dynamicLabelApply,
            dismissButtonText = dismissLabel,
            onDismissText = legacyLabel,
            confirmButtonSuffix = testTag,
            onDismiss = { showError.value = false }
        )
    }
}
