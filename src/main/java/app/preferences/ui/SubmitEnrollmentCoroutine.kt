/*
 * Handles a failed enrollment submit: it shows a snackbar for any error code, then records the
 * failure on a child span of the active trace. Finally it finishes and clears the enrollment flow,
 * and these closing steps run whether or not an error code or trace exists.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showFailureSnackBar
import app.emailalerts.preferences.InstructionsState
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import reporting.ErrorReporter
import app.support.ErrorMessageTables
import app.support.parseDigits
import app.support.Logger2
import tracing.TraceContext
import app.support.errorMessageFor
import app.text.LogMessages

/**
 * Shows the enrollment failure message, records the failure on a child span of the active trace
 * and then ends the enrollment flow.
 */
class SubmitEnrollmentCoroutine(
	val state: InstructionsState,
	val context: Context,
	val onResult: (String, SnackbarDuration, String) -> Unit,
) {
	suspend operator fun invoke() {
		val failCode = state.errorCode
		// With no error code no snackbar is shown, but the span and flow steps below still run.
		if (failCode != null) {
			val message = errorMessageFor(context, failCode)
				.ifEmpty { context.getString(2131823248) }
			showFailureSnackBar(message, onResult)
		}
		val activeTrace = TraceContext.current()
		var span: TraceSpan? = null
		if (activeTrace != null) {
			val tag = TraceContext.TAG
			Logger2.log(
				tag,
				LogMessages.build("Parent Trace = ", activeTrace.span, tag, "Trace Item With Parent = ", "Authorize Enrollment Request"),
			)
			val parentSpan = activeTrace.span
			// A real child span is started only when tracing is enabled and the parent is not a
			// no-op span. Otherwise the no-op span is used, and with no parent span nothing is
			// recorded.
			span = if (parentSpan != null) {
				if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
					TraceFactory.start("Authorize Enrollment Request", parentSpan)
				} else NoopTraceSpan.INSTANCE
			} else null
		}
		if (span != null) {
			// An unknown or missing error code is recorded as -1.
			val errorNumber = failCode?.parseDigits() ?: -1
			span.fail(errorNumber, "Authorize Enrollment Submit Request Error")
		}
		if (span != null) {
			val errorMessage = failCode?.let {
				// Falls back to FAILED when the code maps to no message; a null code passes null
				// to the reporter.
				errorMessageFor(context, it).ifEmpty { "failed".uppercase() }
			}
			ErrorReporter.report(span, errorMessage, "Authorize Enrollment Submit Request Error")
		}
		// The child span is ended before the flow is finished and the context cleared.
		span?.end()
		val flow = TraceContext.current()
		// The name is read before finish so that clear still receives it.
		val flowName = flow?.name
		flow?.finish()
		TraceContext.clear("Flow: Authorize Enrollment", flowName)
	}
}
