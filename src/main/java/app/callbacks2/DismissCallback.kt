package app.callbacks2

import app.state.AppState

internal class DismissCallback : F0.P_2 {
    /**
     * Stops the current trace if one is active; with none this does nothing.
     */
    override fun a() {
        AppState.currentTrace?.stop()
    }
}
