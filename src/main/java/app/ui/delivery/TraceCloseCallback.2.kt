package app.ui.delivery

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult as Callback2
import tracing.TraceContext

class TraceCloseCallback(private val span: TraceSpan) : Callback2 {
    override fun onCallback() {
        // Finishes the span only while some trace is active.
        if (TraceContext.activeTrace != null) {
            TraceContext.finish(span)
        }
    }
}
