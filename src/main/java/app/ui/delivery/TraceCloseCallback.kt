package app.ui.delivery

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

/** Finishes the given span, which may be null, when disposed, if a trace is active. */
class TraceCloseCallback(private val span: TraceSpan?) : DisposableEffectResult {
    /**
     * Nothing is finished when no trace is active at dispose time.
     */
    override fun dispose() {
        if (TraceContext.activeTrace != null) {
            TraceContext.finish(span)
        }
    }
}
