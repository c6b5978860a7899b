/*
 * Handles a failed redeliver-to-address request by showing a short "failed" snackbar, closing
 * tracing for the request, reporting the error code and resetting the view model's result states.
 * Everything runs in one synchronous invoke call, and the reported error code is whatever the
 * supplied state holds at that moment.
 */
package app.ui.delivery

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.changedelivery.ReturnToSenderViewModel
import app.changedelivery.ui.RedeliverToAddressState
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2 as AppLog
import app.support.ContextUtils
import pq.CancelAction
import tracing.TraceContext

class RedeliverFailureHandler(
    private val context: Context,
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val state: RedeliverToAddressState,
    private val viewModel: ReturnToSenderViewModel,
) {
    operator fun invoke() {
        ContextUtils.collectProfile(context)
        callback(
            message,
            SnackbarDuration.Short,
            "failed"
        )
        // When no trace is active, nothing is logged, no child span is made and childTrace stays
        // null.
        val parentTrace: TraceContext? = TraceContext.activeTrace
        var childTrace: TraceSpan? = null
        if (parentTrace != null) {
            AppLog.error(
                TraceContext.TAG,
                "Parent Trace = " + parentTrace.span + TraceContext.TAG + "Trace Item With Parent = " + "Redeliver to my Address Request"
            )
            val span = parentTrace.span
            if (span != null) {
                // A real child span is made only if tracing is enabled and the parent span is not
                // a no-op; otherwise the shared no-op instance is used.
                childTrace =
                    if (TraceConfig.isEnabled.get() && span !is NoopTraceSpan) TraceFactory.createChild(
                        "Redeliver to my Address Request",
                        span
                    ) else NoopTraceSpan.INSTANCE
            }
        }
        childTrace?.close()
        val currentTrace: TraceContext? = TraceContext.activeTrace
        // The name is read before end() so the flow log still receives it; it is null when no
        // trace is active.
        val currentName = currentTrace?.name
        currentTrace?.end()
        TraceContext.log("Flow: RTS/RMA/LWN", currentName)
        val errorCode = state.errorCode
        CancelAction.REDELIVER.report(errorCode, message)
        // Result states are reset only after the failure has been reported.
        viewModel.resetResultStates()
    }
}
