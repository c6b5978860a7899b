package app.terms

import androidx.compose.runtime.DisposableEffectResult as ActionButtonContent
import app.analytics3.AppState

/**
 * Disposal stops whatever span is current at that moment; nothing happens when there is none.
 */
class TraceSpanStopAction : ActionButtonContent {
    override fun dispose() {
        AppState.currentSpan?.stop()
    }
}
