/*
 * Shows a short snackbar, anchored as "failed", with the message for the first API error of the
 * enrollment response.
 */
package app.callbacks2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.membership2.AddEditEmailPhoneState
import app.support.ErrorMessageTables

internal class ErrorMessageLambda(
    private val context: Context,
    private val state: AddEditEmailPhoneState,
    private val showSnackbar: (message: String, duration: SnackbarDuration, anchor: String?) -> Unit
) {
    operator fun invoke() {
        // Needs a non-null enrollmentResponse with at least one error; otherwise this line throws.
        val error = state.enrollmentResponse!!.response.errors[0]
        val errorMessage = ErrorMessageTables.getApiErrorMessage(context, error.code)
        showSnackbar(
            errorMessage.ifEmpty {
                context.getString(R.string.error_add_alternate_email_try_again)
            },
            SnackbarDuration.Short,
            "failed"
        )
    }
}
