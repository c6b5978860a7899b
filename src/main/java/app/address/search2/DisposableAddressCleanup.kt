/*
 * Ends a trace span when its Compose disposable effect leaves composition, but only while a trace
 * context is current.
 */
package app.address.search2

import app.nav.TraceSpan
import androidx.compose.runtime.DisposableEffectResult
import tracing.TraceContext

public class DisposableAddressCleanup : DisposableEffectResult {
    private val span: TraceSpan

    public constructor(span: TraceSpan) {
        this.span = span
    }

    public override fun dispose() {
        if (TraceContext.holder.current() != null) {
            TraceContext.endSpan(span)
        }
    }
}
