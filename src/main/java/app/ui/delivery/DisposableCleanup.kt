package app.ui.delivery

import app.nav.TraceSpan
import app.trace.TraceContext

class DisposableCleanup(val span: TraceSpan) : F0.P_2 {
    override fun a() {
        // The span is finished only while a logger holder is current; otherwise it is left open.
        if (TraceContext.AnalyticsLoggerHolder.current() != null) {
            TraceContext.finish(span)
        }
    }
}
