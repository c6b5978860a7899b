/*
 * Clears the view model's initialized flag when the owning disposable effect leaves composition or
 * restarts.
 */
package app.synorio

import sysator.SysaTorViewModel
import androidx.compose.runtime.DisposableEffectResult
class ActionTrayDismissCallback(
    private val viewModel: SysaTorViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.initialized = false
    }
}
