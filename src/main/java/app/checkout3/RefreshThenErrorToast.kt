package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import controller.DeliveryChangeController

/**
 * Refreshes through the controller, then shows the message for the charge breakdown error code when present.
 */
class RefreshThenErrorToast(
    private val controller: DeliveryChangeController,
    private val cardState: ResourceState<ChargeBreakdownState>,
    private val onError: (String, SnackbarDuration, String) -> Unit,
    private val context: Context
) {
    fun show() {
        // Refresh runs before the error code is read, so the code checked is whatever cardState
        // holds right after the refresh call returns.
        controller.refresh()
        cardState.value.errorCode?.let { code ->
            val message = ErrorMessageTables.getApiErrorMessage(context, code)
            // Unlike the other toasts, there is no completion callback here; nothing runs when the
            // error code is absent.
            onError(message, SnackbarDuration.Short, "failed")
        }
    }
}
