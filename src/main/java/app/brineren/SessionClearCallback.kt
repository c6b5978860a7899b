/*
 * Stops the trace span it is given when Compose disposes the effect that returned it.
 */
package app.brineren

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class SessionClearCallback(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        TraceContext.stopTrace(span)
    }
}
