/*
 * Id 0 returns Unit. Any other id returns a PageCloseCallback for the Surepost Upgrade Entry
 * Screen, which holds a child trace span when one can be started.
 */
package app.addressbook2

import address.ViewTextHelperKt.logAndConcat
import app.delivery4.PageCloseCallback
import app.support.Logger2 as Logger
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import tracing.TraceContext.Companion.TAG as tracingTag

class SurepostTraceEffect(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (id) {
        0 -> Unit
        else -> {
            // Starts a child span under the current parent trace, if one is set and tracing is enabled.
            val traceContext = TraceContext.current()
            var span: TraceSpan? = null
            if (traceContext != null) {
                val tag = TraceContext.TAG
                // The parent span is logged before any span is started, even when the parent is
                // null.
                Logger.i(tag,
                    logAndConcat("Parent Trace = ", traceContext.parentSpan, tag, "Trace Item With Parent = ",
                        "Surepost Upgrade Entry Screen"))
                val parent = traceContext.parentSpan
                if (parent != null) {
                    tracingTag
                    // The span stays null when there is no context or no parent. It becomes the
                    // no-op span when tracing is off or the parent is itself a no-op.
                    span = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan)
                        TraceFactory.startSpan("Surepost Upgrade Entry Screen", parent) else NoopTraceSpan.INSTANCE
                }
            }
            PageCloseCallback(span)
        }
    }
}
