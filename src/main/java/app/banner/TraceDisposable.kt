/*
 * Ends the span it was given when the effect is disposed, but only while a TraceContext is
 * current.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class TraceDisposable(
    val traceItem: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        TraceContext.current()?.run {
            TraceContext.endTrace(traceItem)
        }
    }
}
