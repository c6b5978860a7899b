/*
 * Reacts to a failed rating state. If an error id is present, it either navigates home or shows a
 * short snackbar with an error message. In every case it then clears the service state and turns
 * service loading off.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import app.state.ShipmentRatingState
import support.getApiErrorMessage

class ServiceErrorHandler(
    private val errorState: ShipmentRatingState,
    private val model: EntryFieldViewModel,
    private val navigator: androidx.navigation.NavController,
    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        errorState.errorId?.let { error ->
            // This error code sends the user back to the home screen
            if (error == "10400") {
                navigator.navigate(HomeDestination.HomeScreen()) { }
            } else {
                // The view model's message for this id and value is preferred. When it returns
                // null, the context's API error text for the id is used instead.
                val description = model.getErrorMessageOrNull(errorState.errorId ?: "", errorState.value ?: "")
                showSnackbar(
                    if (description != null) description else context.getApiErrorMessage(errorState.errorId ?: ""),
                    SnackbarDuration.Short,
                    "failed",
                )
            }
        }
        // This runs after either branch, and also when there is no error id, so the service state
        // is reset and loading stops each time the effect runs.
        model.clearServiceState()
        model.setLoadServices(false)
    }
}
