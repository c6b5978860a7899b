package app.shipping3

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

// Effect result that ends a trace listener when disposed, only if a logger is available
class ListenerCallback(private val listener: TraceSpan) : DisposableEffectResult {

    // Called when the effect is disposed
    override fun dispose() {
        // The span is left open when no analytics logger is registered.
        if (TraceContext.loggerHolder.getInstance() != null) {
            TraceContext.endSpan(listener)
        }
    }
}
