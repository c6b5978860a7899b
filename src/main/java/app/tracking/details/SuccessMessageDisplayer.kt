/*
 * Handles a successful submission. It shows the success snackbar, starts a trace tagged with the
 * cached tracking number, and reloads tracking details for that number with the stored origin and
 * flags. It then writes a copy of the state into the map state flow.
 */
package app.tracking.details

import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import app.tracking.dco.TrackingDetailsViewModel
import delivery.instructions.SubmitDeliveryState
import kotlinx.coroutines.CoroutineScope

class SuccessMessageDisplayer(
    private val showMessage: (message: String, duration: SnackbarDuration, status: String) -> Unit,
    private val message: String,
    private val viewModel: TrackingDetailsViewModel,
    private val origin: String,
    private val refresh: Boolean,
    private val forceReload: Boolean,
    private val state: SubmitDeliveryState
) {
    suspend fun invoke(scope: CoroutineScope) {
        showMessage(message, SnackbarDuration.Short, "success")

        Logger2.trace("Tracking Number: %s".format(viewModel.getCachedTrackingNumber())).start()

        val trackingNumber = viewModel.getCachedTrackingNumber()
        viewModel.loadTrackingDetails(trackingNumber, origin, refresh, forceReload)
        // The state copy is written only after loadTrackingDetails returns.
        viewModel.mapStateFlow.value = SubmitDeliveryState.copyOf(state, 7)
    }
}
