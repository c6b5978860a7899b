/*
 * Ends the given trace span when the disposable effect leaves composition, but only if an
 * analytics logger holder instance exists; otherwise disposing does nothing.
 */
package app.ship.ui

import app.nav.TraceSpan
import tracing.TraceContext as AnalyticsLoggerInitializer
import androidx.compose.runtime.DisposableEffectResult

class ListenerDisposer(private val span: TraceSpan) : DisposableEffectResult {

    override fun dispose() {
        var holder = AnalyticsLoggerInitializer.AnalyticsLoggerHolder.getInstance()
        if (holder != null) {
            AnalyticsLoggerInitializer.endSpan(span)
        }
    }
}
