/*
 * Shows a failure snackbar for the first API error in the enrollment response, falling back to the
 * unknown-error string.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.membership2.AddEditEmailPhoneState
import app.support.ErrorMessageTables

suspend fun errorMessageSuspend(
    state: AddEditEmailPhoneState,
    context: Context,
    callback: (String, SnackbarDuration, String) -> Unit
) {
    // At least one error is expected, because an empty list throws here.
    val code = state.enrollmentResponse.response.errors[0].code
    var message = ErrorMessageTables.getApiErrorMessage(context, code)
    // An empty lookup result means the code has no mapped message.
    if (message.isEmpty()) message = context.getString(R.string.unknown_error)
    showFailureSnackBar(message, callback)
}
