/*
 * Turns the error code in an edit-email state into a snackbar message and hands it to the callback
 * when run. A state without an error code leads to nothing being shown.
 */
package app.deleteprofile

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import profile.api.EditEmailState
import kotlinx.coroutines.CoroutineScope
import app.support.ErrorMessageTables
import support.orFalse

class EmailErrorMessageLambda(
    val uiState: EditEmailState,
    val context: Context,
    val callback: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    val fallbackMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The code is read from the state given at construction, so a later state change is not
        // seen by this instance.
        uiState.errorCode?.let { code ->
            context.orFalse()
            // These two codes show the screen's own message instead of the looked-up one.
            val message = when (code) {
                "20065", "20083" -> fallbackMessage
                else -> ErrorMessageTables.getApiErrorMessage(context, code)
            }
            // Every error goes out as a short snackbar tagged "failed", whichever message was
            // chosen.
            callback(message, SnackbarDuration.Short, "failed")
        }
    }
}
