/*
 * On dispose, ends the given span, which may be null, but only while a current trace exists.
 */
package app.account4

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class TraceEndCallback(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }
}
