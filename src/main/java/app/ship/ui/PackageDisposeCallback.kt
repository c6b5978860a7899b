/*
 * When the effect is disposed, the given trace span is ended, but only if the trace context holds
 * a current logger.
 */
package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class PackageDisposeCallback(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        val logger = TraceContext.loggerHolder.current()
        if (logger != null) {
            TraceContext.endSpan(span)
        }
    }
}
