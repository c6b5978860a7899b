package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import collections.ListUtils

/**
 * Shows the delivery-change error message (or the fallback message) as a short snackbar, then runs the completion callback.
 */
class WelviNixErrorToast(
    private val state: ResourceState<ShippingState>,
    private val context: Context,
    private val fallbackMessage: String,
    private val onError: (String, SnackbarDuration, String) -> Unit,
    private val onDone: () -> Unit
) {
    fun show() {
        // Any null link in the chain, or a null code on the first error, leaves code null and
        // selects the fallback message.
        val code = state.value.state
            ?.welviNix
            ?.response
            ?.errors
            ?.let(ListUtils::firstError)
            ?.code

        val message = if (code != null) ErrorMessageTables.getApiErrorMessage(context, code) else fallbackMessage
        onError(message, SnackbarDuration.Short, "failed")
        // This toast always shows a message and always calls onDone, even when no error code is
        // present.
        onDone()
    }
}
