/*
 * Ends the trace span held in spanRef when the Compose effect is disposed, but only while a trace
 * context is active.
 */
package app.shipping

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import tracing.TraceContext

class DisposeClearCallback(
    val spanRef: Ref.ObjectRef<TraceSpan>
) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.current() != null) {
            TraceContext.endSpan(spanRef.element)
        }
    }
}
