package app.ui2

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.analytics3.AppState

class DismissActionListener : Callback2 {
    /**
     * Stops the trace span, if there is one, when the dismiss callback fires.
     */
    override fun dispose() {
        AppState.traceSpan?.stop()
    }
}
