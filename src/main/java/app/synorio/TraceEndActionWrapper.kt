package app.synorio

import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext
import app.nav.TraceSpan

class TraceEndActionWrapper(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        // The span is ended only while a root trace exists.
        val root = TraceContext.current()

        if (root != null) {
            TraceContext.endSpan(span)
        }
    }
}
