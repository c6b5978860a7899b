/*
 * Runs with a DisposableEffectScope and returns a CacheClearCallback holding the trace span for
 * the saved cards screen. When no analytics logger holder instance exists, or the logger has no
 * parent span, the span stays null.
 */
package app.additionaloptions

import androidx.compose.runtime.DisposableEffectScope
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.profile3.CacheClearCallback
import app.support.Logger2
import tracing.TraceContext

class SavedCardsDisposableEffect : (DisposableEffectScope) -> CacheClearCallback {
    override fun invoke(p1: DisposableEffectScope): CacheClearCallback {
        var traceSpan: TraceSpan? = null

        val traceAnalyticsLogger = TraceContext.AnalyticsLoggerHolder.instance()

        if(traceAnalyticsLogger != null) {
            val tag = TraceContext.TAG
            val parentSpan = traceAnalyticsLogger.span
            // The log is written before the parent is checked, so it also records a null parent.
            Logger2.log(tag, "Parent Trace = $parentSpan $tag Trace Item With Parent = ${"Saved Cards Screen"}")
            if(parentSpan != null) {
                val tag = app.nav.Logger2.logTag
                // The shared no-op span is used when tracing is off or the parent is itself a
                // no-op. This way no real child is created under a span that records nothing.
                val isOff = (TraceConfig.enabled.get() == false) || (parentSpan is NoopTraceSpan)
                traceSpan = if (isOff) {
                    NoopTraceSpan.INSTANCE
                } else {
                    TraceFactory.create("Saved Cards Screen", parentSpan)
                }
            }
        }
        // traceSpan is null here in both cases where no parent was found.
        return CacheClearCallback(traceSpan)
    }
}
