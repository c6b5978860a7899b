package app.account4

import androidx.compose.runtime.DisposableEffectResult as Callback2
import app.nav.TraceSpan
import tracing.TraceContext

/**
 * Ends the given span on dispose, but only while a trace is current.
 */
class TraceEndCallback(
    private val span: TraceSpan?
) : Callback2 {
    override fun dispose() {
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }
}
