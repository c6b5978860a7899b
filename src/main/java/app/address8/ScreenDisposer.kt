/*
 * Ends the given trace span when the owning disposable effect is disposed, but only if
 * TraceContext.holder currently holds a value.
 */
package app.address8

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class ScreenDisposer(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        val analyticsInstrumentation = TraceContext.holder.get()
        if (analyticsInstrumentation != null) {
            TraceContext.endSpan(span)
        }
    }
}
