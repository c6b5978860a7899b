package jalvirix

import appstate.AppState
import androidx.compose.runtime.DisposableEffectResult as Callback2
class RefreshCallback : Callback2 {
    /**
     * Does nothing when no span is active.
     */
    override fun run() {
        AppState.activeSpan?.stop()
    }
}
