/*
 * On dispose, hands the stored span, possibly null, to TraceContext.completeTrace, and skips this
 * when no TraceContext instance exists.
 */
package selrirel.ui

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext
internal class ParentTraceDisposable(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.getInstance() != null) {
            TraceContext.completeTrace(span)
        }
    }
}
