package app.changedelivery2

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult as Callback2
import tracing.TraceContext

class TraceDisposeCallback(
    private val trace: TraceSpan?
) : Callback2 {
    override fun dispose() {
        // Finishing happens only while a trace holder is current; with no holder the span is left
        // as is.
        if (TraceContext.holder.current() != null) {
            TraceContext.finish(trace)
        }
    }
}
