package Hi

import android.content.Context

import androidx.compose.material3.SnackbarDuration

import app.resource.flow.PinFieldState

import app.support.ErrorMessageTables

/**
 * Show the message for the state's error code (failure type "failed").
 */
fun ShowLookupMessage(
    showMessage: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    state: PinFieldState
) {
    // The message comes straight from the lookup with no fallback, so an unknown code can yield an
    // empty snackbar text.
    val message = ErrorMessageTables.getApiErrorMessage(context, state.errorCode)
    showMessage(message, SnackbarDuration.Short, "failed")
}
