/*
 * Shows the resolved API error text as a short snackbar with status "failed", then writes a copy
 * of the given state into the view model's map state flow.
 */
package app.tracking.details

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import app.tracking.dco.TrackingDetailsViewModel
import delivery.instructions.SubmitDeliveryState
import kotlinx.coroutines.CoroutineScope

class ErrorMessageDisplayer(
    private val state: SubmitDeliveryState,
    private val viewModel: TrackingDetailsViewModel,
    private val context: Context,
    private val showMessage: (message: String, duration: SnackbarDuration, status: String) -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        state.errorMessage?.let { code ->
            val resolved = ErrorMessageTables.getApiErrorMessage(context, code)
            showMessage(resolved, SnackbarDuration.Short, "failed")
        }
        // This runs whether or not an error code is present, so a null errorMessage skips only the
        // snackbar.
        viewModel.mapStateFlow.value = SubmitDeliveryState.copyOf(state, 11)
    }
}
