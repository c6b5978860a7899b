/*
 * Builds the cleanup effect for the pickup location detail screen and gives it a trace span
 * created under the current trace item's span. If there is no current trace item, or it has no
 * options, the effect is built with a null span.
 */
package app.changedelivery.ui2

import androidx.compose.runtime.DisposableEffectScope

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

import app.support.Logger2
import trace.TraceItem

class TraceDisposableEffect : Function1<DisposableEffectScope, LocationCleanupEffect> {
    override fun invoke(invoke: DisposableEffectScope): LocationCleanupEffect {
        var traceSpan: TraceSpan? = null
        TraceItem.TraceProvider.getCurrentTraceItem()?.let { traceItem: TraceItem ->
            val screenName = "Pickup Acme Location Detail Screen"
            Logger2.e(TraceItem.TAG, "Parent Trace = ${traceItem.traceItemOptions}")
            Logger2.e(TraceItem.TAG, "Trace Item With Parent = $screenName")
            traceItem.traceItemOptions?.let {
                // A real child span is made only when tracing is on and the parent is not a no-op
                // span. Otherwise the no-op singleton is used, so no-op parents never get real
                // children.
                traceSpan = if (TraceConfig.enabled.get() && it !is NoopTraceSpan) {
                    TraceFactory.getTraceItemWithHigherParent(screenName, it)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        return LocationCleanupEffect(traceSpan)
    }
}
