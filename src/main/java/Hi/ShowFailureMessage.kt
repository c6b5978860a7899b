/*
 * Turns the error code in a PIN UI state into readable text and hands it to a snackbar-style
 * callback with a short duration and a "failed" tag.
 */
package Hi

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.resource.flow.PinUiState
import app.support.ErrorMessageTables
import kotlinx.coroutines.CoroutineScope

/** Shows the error message for the code in [state] through [callback]. */
class ShowFailureMessage(val callback: (String, SnackbarDuration, String) -> Unit, val context: Context, val state: PinUiState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            // The context is needed because the lookup resolves its message from the error code
            // and that context.
            val activeMessage =
                    ErrorMessageTables.getApiErrorMessage(context, state.errorCode);
            this.callback(activeMessage, SnackbarDuration.Short, "failed");
    }
}
