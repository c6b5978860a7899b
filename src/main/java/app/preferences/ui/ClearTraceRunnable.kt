package app.preferences.ui

import app.nav.TraceSpan
import tracing.TraceContext
import androidx.compose.runtime.DisposableEffectResult

/**
 * Clears the captured span from the trace context when disposed, if a trace is active.
 */
class ClearTraceRunnable(
	val span: TraceSpan,
) : DisposableEffectResult {
	override fun dispose() {
		// With no active trace nothing is cleared, and disposing in that state does nothing.
		if (TraceContext.current() != null) {
			TraceContext.endSpan(span)
		}
	}
}
