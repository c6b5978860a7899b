package app.ui.delivery

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.nav.TraceSpan
import tracing.TraceContext

/** Re-attaches the given span when disposed, if a trace is active. */
private class TraceCloseCallback(private val span: TraceSpan) : Callback2 {
    /**
     * Nothing is attached when no trace is active at dispose time.
     */
    override fun dispose() {
        if (TraceContext.activeTrace.current() != null) {
            TraceContext.attachSpan(span)
        }
    }
}
