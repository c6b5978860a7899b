/*
 * Finishes a trace span when a Compose disposable effect leaves, but only while TraceContext
 * reports a current logger; otherwise the span is not finished.
 */
package app.ui.delivery

import app.nav.TraceSpan
import tracing.TraceContext

class DisposableCleanup(val span: TraceSpan?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.AnalyticsLoggerHolder.current() != null) {
            TraceContext.finish(span)
        }
    }
}
