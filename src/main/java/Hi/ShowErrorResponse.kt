package Hi

import android.content.Context

import androidx.compose.material3.SnackbarDuration

import com.galberio.mobile.android.R

import app.resource.flow.PinFieldState

import app.support.ErrorMessageTables

/**
 * Show API error response (failure type "failed"), falling back to a generic text when no message is known.
 */
fun ShowErrorResponse(
    showMessage: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    state: PinFieldState
) {
    // Only the first error is shown; an empty error list makes get(0) throw.
    val code = state.errorResult.getResponse().getErrors().get(0).code
    var message = ErrorMessageTables.getApiErrorMessage(context, code)
    // An empty lookup result means the code has no table entry, so the generic unknown-error
    // string is used instead.
    if (message.isEmpty()) {
        message = context.getString(R.string.error_code_unknown)
    }
    showMessage(message, SnackbarDuration.Short, "failed")
}
