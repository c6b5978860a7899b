/*
 * Works as a DisposableEffect body: it opens a span for the Checkout Confirmation Screen under the
 * current context's parent span. The returned TraceDisposable ends that span when the effect is
 * disposed.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectScope
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2
import tracing.TraceContext

class CheckoutTraceEffect : (DisposableEffectScope) -> TraceDisposable {
    override fun invoke(p1: DisposableEffectScope): TraceDisposable {
        val context = TraceContext.current()
        // Stays null when there is no current context or when that context has no parent span.
        var item :TraceSpan?= null
        context?.let {
            Logger2.e(TraceContext.TAG, "Parent Trace = ${context.parentSpan}")
            Logger2.e(TraceContext.TAG, "Trace Item With Parent = Checkout Confirmation Screen")
            it.parentSpan?.let { parent ->
                // A real child span is only created when tracing is on and the parent is not the no-op span
                item = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) TraceFactory.createChild("Checkout Confirmation Screen", parent) else NoopTraceSpan.INSTANCE
            }
        }
        // A null item is still wrapped, and dispose passes it to endTrace as it is.
        return TraceDisposable(item)
    }
}
