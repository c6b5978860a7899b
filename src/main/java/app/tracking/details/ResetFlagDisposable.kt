/*
 * On disposal, clears the view model's screen-active flag so it reads false once the effect leaves
 * composition.
 */
package app.tracking.details

import androidx.compose.runtime.DisposableEffectResult
import app.tracking.dco.TrackingDetailsViewModel

internal class ResetFlagDisposable(
    private val viewModel: TrackingDetailsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.isScreenActive = false
    }
}
