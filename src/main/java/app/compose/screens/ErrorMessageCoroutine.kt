/*
 * Turns the error code carried by an ErrorInfo into message text and hands it to the snackbar
 * callback with a short duration and the "failed" tag.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import errors.ErrorInfo

/**
 * Handles the error message coroutine.
 */
suspend fun errorMessageCoroutine(result: ErrorInfo, function: (String, SnackbarDuration, String) -> Unit, localContext: Context) {
            // A null errorCode skips the callback, so no message is shown.
            result.errorCode?.let {
                function(
                    ErrorMessageTables.getApiErrorMessage(
                        localContext,
                        it
                    ),
                    SnackbarDuration.Short,
                    "failed"
                )
            }
}
