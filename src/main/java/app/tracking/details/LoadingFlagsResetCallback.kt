/*
 * When its DisposableEffect is disposed, this resets the view model's eventFlow and refreshEvent
 * flags to false.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import app.tracking.dco.TrackingDetailsViewModel

class LoadingFlagsResetCallback(
    private val viewModel: TrackingDetailsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.eventFlow.value = false
        viewModel.refreshEvent.value = false
    }
}
