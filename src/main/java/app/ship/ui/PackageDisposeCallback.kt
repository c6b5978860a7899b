package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult as DisposeResult
import app.nav.TraceSpan
import tracing.TraceContext

/**
 * Records the span on disposal, but only while a logger is current.
 */
class PackageDisposeCallback(private val span: TraceSpan?) : DisposeResult {
    override fun dispose() {
        val logger = TraceContext.loggerHolder.current()
        if (logger != null) {
            TraceContext.endSpan(span)
        }
    }
}
