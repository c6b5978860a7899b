/*
 * One class backs three lambdas chosen by arity: a disposable-effect body that may open a child
 * trace span for the redeliver-to-address screen and passes it to TraceCloseCallback, a semantics
 * block that sets LinkTestMarker, and a semantics block that sets nothing. Each branch casts p1
 * first.
 */
package app.ui.delivery

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.Logger2
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory

internal class TraceEffectLambda(
    private val arity: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (arity) {
            0 -> {
                p1 as DisposableEffectScope
                val traceContext = TraceContext.Companion
                // When current() returns null, traceSpan is null and nothing is logged; the event
                // below asks current() again and is skipped by the safe call if that is still
                // null.
                val parentContext = traceContext.current()
                // A child span is only created when the parent has a span and tracing is active.
                val traceSpan = if (parentContext != null) {
                    Logger2.e(TraceContext.tag, "Parent Trace = ${parentContext.span}, Trace Item With Parent = ${"Redeliver to Address Screen"}")
                    // If the parent context has no span, let is skipped and traceSpan is null
                    // rather than the no-op span.
                    parentContext.span?.let { span ->
                        if (TraceConfig.enabled.get() && span !is NoopTraceSpan) {
                            TraceFactory.createSpan("Redeliver to Address Screen", span)
                        } else {
                            NoopTraceSpan.INSTANCE
                        }
                    }
                } else {
                    null
                }
                traceContext.current()?.addEvent("Redeliver to Address Selected")
                return TraceCloseCallback(traceSpan)
            }
            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope[SemanticsProperties.LinkTestMarker] = Unit
                return Unit
            }
            else -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
        }
    }
}
