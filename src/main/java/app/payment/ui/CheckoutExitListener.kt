/*
 * Compose effect disposal that ends the given trace span, but only while a trace context is
 * current.
 */
package app.payment.ui

import app.nav.TraceSpan
import tracing.TraceContext

class CheckoutExitListener(
    val callback: TraceSpan,
) : androidx.compose.runtime.DisposableEffectResult {
     override fun dispose() {
        if (TraceContext.holder.current() != null) {
            TraceContext.end(callback)
        }
    }
}
