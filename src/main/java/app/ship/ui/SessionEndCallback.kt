/*
 * Ends the given trace span when the Compose disposable effect is disposed, but only if a
 * TraceContext instance exists; otherwise dispose does nothing.
 */
package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext as AnalyticsLogger

class SessionEndCallback(
    private val span: TraceSpan
) : DisposableEffectResult {
    override fun dispose() {
        AnalyticsLogger.getInstance()?.let {
            AnalyticsLogger.endTrace(span)
        }
    }
}
