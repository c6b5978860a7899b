package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.analytics3.AppState

class ShutdownSessionCallback : Callback2 {

    override fun dispose() {
        // Does nothing when no trace span is held.
        AppState.traceSpan?.end()
    }
}
