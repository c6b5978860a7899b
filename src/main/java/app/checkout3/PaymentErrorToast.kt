package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables

/**
 * Shows the message for the state's error code as a short snackbar, then runs the completion callback.
 */
class PaymentErrorToast(
    private val state: ResourceState<ContactFormState>,
    private val onError: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val onDone: () -> Unit
) {
    /**
     * Does nothing when the state has no error code; neither the snackbar nor the completion
     * callback runs in that case.
     */
    fun show() {
        state.value.errorCode?.let { code ->
            val message = ErrorMessageTables.getApiErrorMessage(context, code)
            onError(message, SnackbarDuration.Short, "failed")
            // Completion runs only after the message has been handed to onError.
            onDone()
        }
    }
}
