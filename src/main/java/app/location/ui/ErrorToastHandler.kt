/*
 * Shows a short snackbar for a pending API error in the pickup location state, then asks the event
 * handler to clear the error state.
 */
package app.location.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.findlocation.FindLocationUserEvent
import app.pickup5.PickUpLocationState
import app.support.ErrorMessageTables

class ErrorToastHandler (
    private val state: PickUpLocationState,
    private val event: FindLocationUserEvent,
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val context: Context
) {
    fun handle() {
        val errCode = state.errorCode
        // A null error code skips the snackbar.
        if (errCode != null) {
            val message = ErrorMessageTables.getApiErrorMessage(context, errCode)
            showToast(message, SnackbarDuration.Short, "failed")
        }
        // This runs whether or not an error code was present, so every call ends with the clear.
        event.clearErrorState()
    }
}
