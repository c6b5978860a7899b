package app.autorenew

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.membership.EditAutoRenewalState
import app.support.ContextUtils
import app.support.ErrorMessageTables

/**
 * Prepares a context and shows an error toast snackbar.
 */
class ErrorToastLambda(
    private val context: Context,
    private val model: EditAutoRenewalState,
    private val onError: (message: String, duration: SnackbarDuration, status: String) -> Unit
) {
    /**
     * Prepares the context and shows an error toast if an error message is present.
     */
    suspend fun showError() {
        // The context is prepared before the message is resolved, since resolution reads from the
        // context.
        ContextUtils.collectProfile(context)

        val errorMessage = model.errorMessage
        // No error message means nothing is shown.
        if (errorMessage != null) {
            val resolvedMessage = ErrorMessageTables.getApiErrorMessage(context, errorMessage)
            // The status argument is always "failed" here.
            onError(resolvedMessage, SnackbarDuration.Short, "failed")
        }
    }
}
