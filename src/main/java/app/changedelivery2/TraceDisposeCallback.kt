/*
 * Ends the screen's trace span when the effect is disposed, but only if a trace holder is current
 * at that moment; the trace passed to finish may be null.
 */
package app.changedelivery2

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext

class TraceDisposeCallback(
    private val trace: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.holder.current() != null) {
            TraceContext.finish(trace)
        }
    }
}
