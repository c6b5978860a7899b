package app.ship.ui

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

/**
 * Disposal callback: ends [span] when an analytics logger is available.
 */
class LoginCheckCallback(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        // Without an analytics logger the span is left open; ending it is skipped rather than
        // failing.
        if (TraceContext.holder.get() != null) {
            TraceContext.end(span)
        }
    }
}
