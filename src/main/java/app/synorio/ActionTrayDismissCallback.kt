package app.synorio

import sysator.SysaTorViewModel
import F0.P_2

class ActionTrayDismissCallback(
    private val viewModel: SysaTorViewModel
) : P_2 {
    /**
     * Clearing initialized on dismiss lets the view model initialize again the next time the tray
     * opens.
     */
    override fun a() {
        viewModel.initialized = false
    }
}
