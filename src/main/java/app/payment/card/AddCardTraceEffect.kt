/*
 * Starts a trace span for the add-card screen and returns it wrapped in an
 * AddCardScreenTrace.SpanDisposer, ignoring the argument. The span is a child of the current trace
 * context's parent while tracing is enabled. It is NoopTraceSpan.INSTANCE when tracing is off or
 * the parent is itself a no-op span. It is null when there is no context or no parent.
 */
package app.payment.card

import address.ViewTextHelperKt.logAndConcat
import tracing.TraceContext
import app.support.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

class AddCardTraceEffect : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val traceContext = TraceContext.holder.current()
        var span: TraceSpan? = null
        if (traceContext != null) {
            val tag = TraceContext.TAG
            // The log line is written whenever a context exists, even when no span is started
            // after it.
            Logger2.log(tag, logAndConcat("Parent Trace = ", traceContext.parent, tag, "Trace Item With Parent = ", "Add Credit/Debit Card Screen"))
            val parent = traceContext.parent
            if (parent != null) {
                // A child span is only started while tracing is enabled and the parent is a real span
                span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                    TraceFactory.startChild("Add Credit/Debit Card Screen", parent)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        // The disposer is built even when span is null.
        return AddCardScreenTrace.SpanDisposer(span)
    }
}
