/*
 * Reports the outcome of an authorize-enrollment submit and rolls the app trace over to a new
 * flow. When the state holds an error code, a short "failed" snackbar is shown first. A child span
 * is then opened under the active trace, marked with the error and reported. Finally the current
 * trace is finished and a new one is begun.
 */
package app.synorio

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import tracing.TraceContext
import kotlinx.coroutines.CoroutineScope
import reporting.ErrorReporter
import delivery.instructions.SubmitDeliveryState
import app.support.Logger2 as AppLogger
import app.support.ErrorMessageTables.getApiErrorMessage
import app.support.parseDigits
import tracelog.TraceMessages
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan

class AuthorizeEnrollmentSubmitLambda(
    private val state: SubmitDeliveryState,
    private val context: Context,
    private val onResult: (String, SnackbarDuration, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {


        state.errorMessage?.let {errorCode ->
            val message = getApiErrorMessage(context, errorCode)
            onResult(message, SnackbarDuration.Short, "failed")
        }

        val parentRef = TraceContext.active.current()

        // traceSpan is null when there is no active trace or the parent has no span. It is
        // NoopTraceSpan.INSTANCE when tracing is disabled or the parent is itself a no-op.
        val traceSpan: TraceSpan? = parentRef?.let {
            val tag = TraceContext.traceTag

            AppLogger.e(
                tag,
                TraceMessages.logAndConcat(
                    "Parent Trace = ",
                    parentRef.span,
                    tag,
                    "Trace Item With Parent = ",
                    "Authorize Enrollment Request"
                )
            )

            it.span?.let { parentSpan ->
                val enabled = TraceConfig.enabled.get()

                if (!enabled || parentSpan is NoopTraceSpan) {
                    NoopTraceSpan.INSTANCE
                } else {
                    TraceFactory.create("Authorize Enrollment Request", parentSpan)
                }
            }
        }

        // Report error
        traceSpan?.let { span ->
            state.errorMessage.apply {
                // apply also runs on a null errorMessage, so a span is still marked. The code
                // falls back to -1 when errorMessage is null or parseDigits returns null.
                val code = this?.parseDigits() ?: -1

                span.setError(code, "Authorize Enrollment Submit Request Error")

                // text stays null for a null errorMessage. An empty lookup result becomes
                // "FAILED".
                val text = this?.let {
                    getApiErrorMessage(
                        context, this
                    )
                }?.ifEmpty { "failed".uppercase() }

                ErrorReporter.report(span, text, "Authorize Enrollment Submit Request Error")

            }
        }

        traceSpan?.end()

        // The name is read before finish() so it can be passed to the new flow trace.
        val currentTrace = TraceContext.active.current()
        val traceName = currentTrace?.name

        currentTrace?.finish()
        TraceContext.active.begin("Flow: Authorize Enrollment", traceName)
    }
}
