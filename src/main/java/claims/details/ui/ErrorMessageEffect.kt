/*
 * Turns a ClaimsUiError into exactly one short snackbar request tagged "failed". A non-blank
 * message other than the "API_ERROR_FOUND" marker is shown as it is. Otherwise the error code is
 * looked up in ErrorMessageTables, with the generic server-error string used when there is no
 * code.
 */
package claims.details.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.claims4.ClaimsUiError
import app.support.ErrorMessageTables
import com.galberio.mobile.android.claims.details.ui.R

fun ErrorMessageEffect(errorState: ClaimsUiError, context: Context, onError: (String, SnackbarDuration, String) -> Unit) {
    val err = errorState.message
    if (err != null) {
        val message = if (err.isBlank() || err == "API_ERROR_FOUND") null else err
        if (message != null) {
            onError(message, SnackbarDuration.Short, "failed")
        } else {
            val code = errorState.errorCode
            val message2 = if (code != null) ErrorMessageTables.getApiErrorMessage(context, code) else context.getString(R.string.HTTP_SERVER_ERROR)
            onError(message2, SnackbarDuration.Short, "failed")
        }
    } else {
        val code = errorState.errorCode
        val message2 = if (code != null) ErrorMessageTables.getApiErrorMessage(context, code) else context.getString(R.string.HTTP_SERVER_ERROR)
        onError(message2, SnackbarDuration.Short, "failed")
    }
}
