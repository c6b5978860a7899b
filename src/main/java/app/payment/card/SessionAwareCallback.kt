package app.payment.card

import app.nav.TraceSpan
import tracing.TraceContext

/** Disposal callback: passes [traceSpan] to [TraceContext] when a current context is set. */
class SessionAwareCallback(val traceSpan: TraceSpan) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        // Without a current context the span is left as it is, and no end is recorded.
        if (TraceContext.current() != null) {
            TraceContext.endSpan(traceSpan)
        }
    }
}
