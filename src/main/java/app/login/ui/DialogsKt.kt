/*
 * Builds the reset-password dialogs on top of AppDialogs.ConfirmDialog: an error dialog that is
 * composed only while a visibility flag is set, and a confirm dialog with both OK and cancel
 * buttons. Both read their visible texts from StringResources. Each also derives automation test
 * tags and content descriptions by joining a text with a suffix through AutomationStrings or the
 * file's underscore constant.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import app.ui.AppDialogs
import resources.StringResources
import app.support.AutomationStrings

@Composable
fun showErrorDialog(
    isVisible: Boolean,
    errorDesc: String,
    onOkButtonClicked: () -> Unit
) {

    // The title tag is built on every recomposition, even when the dialog stays hidden.
    val error = AutomationStrings.joinWithUnderscore(StringResources.getString(R.string.error_message))
    val errorMessage = AutomationStrings.joinWithUnderscore("")

    // When isVisible is false nothing is composed, so the dialog leaves the screen on the next
    // recomposition after the caller clears the flag.
    if (isVisible) {
        val testTag = AutomationStrings.appendSuffix(
            StringResources.getString(R.string.ok_rest_password), StringResources.getString(
                R.string.button_suffix
            )
        )
        // Built inline with the file's underscore constant rather than through
        // AutomationStrings.appendSuffix.
        val contentDescription = "${StringResources.getString(R.string.ok_rest_password)}$underscore${StringResources.getString(
            R.string.alert_suffix)}"

        // The title is null, so errorDesc is the only text the dialog shows.
        AppDialogs.ConfirmDialog(
            title = null,
            message = errorDesc,
            titleTestTag = error,
            messageTestTag = errorMessage,
            testTag = testTag,
            contentDescription = contentDescription,
            onOkButtonClicked = { onOkButtonClicked() }
        )
    }
}

/**
 * Has no visibility flag, so whether the dialog shows depends only on whether the caller composes
 * this function.
 */
@Composable
fun showConfirmDialog(
    onConfirm: () -> Unit
) {
    val confirm = StringResources.getString(R.string.confirm)
    val message = StringResources.getString(R.string.are_you_sure_you_want_to_reset_your_password_)
    val testTag = AutomationStrings.appendSuffix(
        StringResources.getString(R.string.confirm_text),
        StringResources.getString(R.string.button_suffix)
    )
    val contentDescription = AutomationStrings.appendSuffix(
        StringResources.getString(R.string.okandcancel_rest_password),
        StringResources.getString(R.string.alert_suffix)
    )
    val cancelButtonText = StringResources.getString(R.string.cancel)
    val cancelText = AutomationStrings.appendSuffix(
        StringResources.getString(R.string.cancel_text),
        StringResources.getString(R.string.secondary_button_suffix)
    )

    // Only onConfirm is handed over, and no separate callback is passed for the cancel button.
    AppDialogs.ConfirmDialog(
        title = confirm,
        message = message,
        cancelTestTag = cancelText,
        testTag = testTag,
        contentDescription = contentDescription,
        cancelButtonText = cancelButtonText,
        onOkButtonClicked = onConfirm
    )
}

/** [showErrorDialog] as the password screens call it: the message, the OK action, then whether it shows. */
@Composable
fun ErrorDialog(errorDesc: String, onOkButtonClicked: () -> Unit, isVisible: Boolean) =
    showErrorDialog(isVisible, errorDesc, onOkButtonClicked)

/** What joins a text and its suffix in a content description ("OK_alert"). */
private const val underscore = "_"
