/*
 * Shows a short snackbar tagged "failed" that carries the page summary message or a generic error,
 * then resets the tracking API state to a new DataStateHolder.
 */
package address.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.label.ui.LabelCreatedPageState
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import app.screen.compose.DataStateHolder
import app.util.hasText as isPresent
import kotlinx.coroutines.CoroutineScope

class ErrorSnackbarLambda(
    private val context: Context,
    private val state: LabelCreatedPageState,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val callbacks: LabelCreatedPageUserEvents,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var message = context.getString(R.string.unexpected_error_message)
        // The summary message replaces the generic string only when isPresent() accepts it; the ?:
        // "" only covers the nullable type.
        if (state.summaryState.value.message.isPresent()) {
            message = state.summaryState.value.message ?: ""
        }
        showMessage(message, SnackbarDuration.Short, "failed")
        callbacks.updateTackingApiState(DataStateHolder())
    }
}
