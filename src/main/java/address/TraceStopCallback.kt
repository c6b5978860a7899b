/*
 * Ends the given trace span when the effect is disposed, but only while a trace context instance
 * exists.
 */
package address

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext
internal class TraceStopCallback(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.AnalyticsLoggerHolder.getInstance() != null) TraceContext.endSpan(span)
    }
}
