/*
 * Disposable-effect result that ends its trace span on dispose, only if a trace context is
 * current.
 */
package app.changedelivery.ui2

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class LocationCleanupEffect(
    private val span: TraceSpan
) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.current() != null) TraceContext.end(span)
    }
}
