/*
 * Effect cleanup that, on disposal, ends the held trace span, but only while a trace context is
 * current.
 */
package app.delivery4

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext

public class ConditionalDispatchAction(public val action: TraceSpan?) : DisposableEffectResult {

    override fun dispose() {
        if (TraceContext.current() != null) {
            TraceContext.endSpan(action)
        }
    }
}
