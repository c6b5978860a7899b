/*
 * On a failed request with a non-null error code, hides the keyboard, looks up the localized
 * message for that code and shows it as a short snackbar tagged "failed"; a null code does
 * nothing.
 */
package app.membership3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import enrollment2.EnrollmentState
import app.support.ContextUtils
import app.support.ErrorMessageTables

class ShowFailureToastContinuation(
    private val state: EnrollmentState,
    private val context: Context,
    private val callback: (String, SnackbarDuration, String) -> Unit
) {
    fun execute() {
        state.errorCode?.let { code ->
            ContextUtils.hideKeyboard(context)
            val message = ErrorMessageTables.getApiErrorMessage(context, code)
            val duration = SnackbarDuration.Short
            callback(message, duration, "failed")
        }
    }
}
