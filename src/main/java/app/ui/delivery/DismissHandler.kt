package app.ui.delivery

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.analytics3.AppState

class DismissHandler : Callback2 {
    /**
     * Does nothing when no session timeout handler is set.
     */
    override fun dispose() {
        AppState.sessionTimeoutHandler?.dismiss()
    }
}
