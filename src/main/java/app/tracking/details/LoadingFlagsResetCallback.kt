package app.tracking.details

import effects.Callback2
import app.tracking.dco.TrackingDetailsViewModel

/**
 * Clears the view model's event and refresh flags when run.
 */
class LoadingFlagsResetCallback(
    private val viewModel: TrackingDetailsViewModel
) : Callback2 {
    override fun run() {
        viewModel.eventFlow.value = false
        viewModel.refreshEvent.value = false
    }
}
