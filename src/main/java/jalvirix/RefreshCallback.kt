package jalvirix

import app.analytics3.AppState
import androidx.compose.runtime.DisposableEffectResult as Callback2
class RefreshCallback : Callback2 {
    /**
     * Does nothing when no span is active.
     */
    override fun dispose() {
        AppState.activeSpan?.stop()
    }
}
