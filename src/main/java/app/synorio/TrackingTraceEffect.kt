/*
 * Runs when given a DisposableEffectScope, opening a trace span for the tracking driver
 * instructions screen under the current trace context. It returns a TraceEndAction that holds the
 * span, which is null when there is no usable parent.
 */
package app.synorio

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectScope
import app.support.Logger2
import tracing.TraceContext

class TrackingTraceEffect : (DisposableEffectScope) -> TraceEndAction {
    override fun invoke(effectScope: DisposableEffectScope): TraceEndAction {
        val traceContext = TraceContext.current()
        var span: TraceSpan? = null
        if (traceContext != null) {
            val screenName = "Tracking Driver Instructions Screen"
            Logger2.e(TraceContext.TAG, "Parent Trace = ${traceContext.span}")
            Logger2.e(TraceContext.TAG, "Trace Item With Parent = $screenName")
            val parentSpan = traceContext.span
            // The span stays null when there is no trace context or the context has no parent
            // span.
            if (parentSpan != null) {
                // A child span is only started while tracing is on and the parent is a real span
                span = if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan)
                    TraceFactory.startSpan(screenName, parentSpan)
                else
                    NoopTraceSpan.INSTANCE
            }
        }
        // The returned action holds either null, the shared no-op span or a newly started child
        // span.
        return TraceEndAction(span)
    }
}
