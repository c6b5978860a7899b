/*
 * Acts according to its variant number. Variant 0 opens a child trace span for the Return to
 * Sender screen under the trace context's parent span, records a selection event and returns a
 * DisposableCleanup holding that span. Any other variant returns Unit.
 */
package app.ui.delivery

import address.ViewTextHelperKt.logAndConcat
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2
import tracing.TraceContext

class ReturnToSenderLambda(
    private val variant: Int,
) : (Any?) -> Any {

    // Variant 0 is the Return to Sender screen's DisposableEffect body; any other variant is an empty semantics block.
    override operator fun invoke(it: Any?): Any {
        when (variant) {
            0 -> {
                var span: TraceSpan? = null
                val context = TraceContext.getInstance()
                if (context != null) {
                    val tag = TraceContext.TAG
                    Logger2.log(
                        tag,
                        logAndConcat("Parent Trace = ", context.parentSpan, tag, "Trace Item With Parent = ", "Return to Sender Screen")
                    )
                    val parent = context.parentSpan
                    if (parent != null) {
                        // A real child span is created only when tracing is enabled and the parent
                        // is not a no-op. A disabled config or a Noop parent yields NoopTraceSpan,
                        // and a missing context or parent leaves span null.
                        span = if (TraceConfig.isEnabled.get() && parent !is NoopTraceSpan) {
                            TraceFactory.createChildTraceItem("Return to Sender Screen", parent)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                }
                TraceContext.getInstance()?.addEvent("Return to Sender Selected")
                return DisposableCleanup(span)
            }
            else -> return Unit
        }
    }

}
