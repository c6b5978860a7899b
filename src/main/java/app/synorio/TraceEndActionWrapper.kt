package app.synorio

import callback.ActionCallback
import tracing.TraceContext
import app.nav.TraceSpan

class TraceEndActionWrapper(
    private val span: TraceSpan?
) : ActionCallback {
    override fun onAction() {
        // The span is pushed only while a root trace exists.
        val root = TraceContext.current()

        if (root != null) {
            TraceContext.push(span)
        }
    }
}
