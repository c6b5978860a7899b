package app.synorio

import sysator.SysaTorViewModel
import androidx.compose.runtime.DisposableEffectResult as P_2
class ActionTrayDismissCallback(
    private val viewModel: SysaTorViewModel
) : P_2 {
    /**
     * Clearing initialized on dismiss lets the view model initialize again the next time the tray
     * opens.
     */
    override fun dispose() {
        viewModel.initialized = false
    }
}
