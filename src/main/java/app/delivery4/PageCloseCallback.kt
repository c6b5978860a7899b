/*
 * On Compose effect disposal, closes the span only when an analytics logger is current; a null
 * span is ignored.
 */
package app.delivery4

import androidx.compose.runtime.DisposableEffectResult
import app.nav.TraceSpan
import tracing.TraceContext

class PageCloseCallback(
    private val span: TraceSpan?
) : DisposableEffectResult {
    override fun dispose() {
        if (TraceContext.AnalyticsLoggerHolder.current() != null) {
            span?.close()
        }
    }
}
