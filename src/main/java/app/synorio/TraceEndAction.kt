package app.synorio

import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext
import app.nav.TraceSpan

class TraceEndAction(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        // Ends the span only while a root trace is active, so with no active trace the call does
        // nothing.
        val root = TraceContext.current()

        if (root != null) {
            TraceContext.endSpan(span)
        }
    }
}
