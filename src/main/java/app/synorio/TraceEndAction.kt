package app.synorio

import callback.ActionCallback
import tracing.TraceContext
import app.nav.TraceSpan

class TraceEndAction(
    private val span: TraceSpan?
) : ActionCallback {
    override fun onAction() {
        // Pushes the span only while a root trace is active, so with no active trace the call does
        // nothing.
        val root = TraceContext.current()

        if (root != null) {
            TraceContext.push(span)
        }
    }
}
