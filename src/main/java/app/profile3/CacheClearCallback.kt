package app.profile3

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

// Ends the span on dispose when tracing is active.
class CacheClearCallback(private val span: TraceSpan?) : DisposableEffectResult {
    override fun dispose() {
        // Ends the span only while an analytics logger is set; otherwise the span is left as it
        // is.
        if (TraceContext.holder.get() != null) {
            TraceContext.end(span)
        }
    }
}
