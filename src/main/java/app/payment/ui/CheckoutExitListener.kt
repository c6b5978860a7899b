package app.payment.ui

import app.nav.TraceSpan
import tracing.TraceContext

class CheckoutExitListener(
    val callback: TraceSpan,
) : androidx.compose.runtime.DisposableEffectResult {
     /**
      * Ending the span is skipped when no trace context is current.
      */
     override fun a() {
        if (TraceContext.registry.current() != null) {
            TraceContext.end(callback)
        }
    }
}
