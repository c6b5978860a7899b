/*
 * Disposal hook for an effect that stops the current span when one is set.
 */
package app.terms

import androidx.compose.runtime.DisposableEffectResult
import app.analytics3.AppState

class TraceSpanStopAction : DisposableEffectResult {
    override fun dispose() {
        AppState.currentSpan?.stop()
    }
}
