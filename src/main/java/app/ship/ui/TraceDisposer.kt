/*
 * Ends the given trace span when the Compose effect is disposed, but only while the trace context
 * holder returns an instance.
 */
package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext
import app.nav.TraceSpan

class TraceDisposer(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.AnalyticsLoggerHolder.get() != null) {
            TraceContext.endSpan(span)
        }
    }
}
