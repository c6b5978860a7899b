/*
 * Handles a failed Return-to-Sender submit. It hides the keyboard, shows a short snackbar tagged
 * failed, then tears down tracing before tracking the cancel reason and resetting the view model.
 * During teardown it opens a child span under the active item's span and ends it at once. It then
 * ends the active item and sets the named flow, carrying over the previous flowId.
 */
package app.ui.delivery

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.changedelivery.ReturnToSenderViewModel
import app.changedelivery.ui.ReturnToSenderState
import app.nav.Logger2
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.support.Logger2 as AppLogger
import app.support.ContextUtils
import pq.CancelAction
import tracing.TraceContext

/** Handles a failed Return-to-Sender submit request. */
private class RtsSubmitFailureAction(
    private val context: Context,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val preference: ReturnToSenderState,
    private val viewModel: ReturnToSenderViewModel
) {
    operator fun invoke() {
        // The error code is read first and used only by the cancel tracking at the end.
        val errorCode = preference.errorCode
        ContextUtils.hideKeyboard(context)
        showMessage(message, SnackbarDuration.Short, "failed")
        val latestTraceItem = TraceContext.activeTrace.current()
        var childSpan: TraceSpan? = null
        if (latestTraceItem != null) {
            val tag = TraceContext.TAG
            AppLogger.e(
                tag,
                "Parent Trace = " + latestTraceItem.span + tag + "Trace Item With Parent = " + "Return to Sender Submit Request"
            )
            val parentSpan = latestTraceItem.span
            if (parentSpan != null) {
                val tag2 = Logger2.TAG
                childSpan =
                    if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                        TraceFactory.create("Return to Sender Submit Request", parentSpan)
                    } else {
                        NoopTraceSpan.INSTANCE
                    }
            }
        }
        // childSpan stays null when there was no active item or its span was null, and then
        // nothing is ended here.
        childSpan?.end()
        // The active item is read again; its flowId is kept before end() so the new flow can carry
        // it, and a null item passes a null flowId.
        val traceItem = TraceContext.activeTrace.current()
        val currentFlow = traceItem?.flowId
        traceItem?.end()
        TraceContext.activeTrace.setFlow("Flow: RTS/RMA/LWN", currentFlow)
        // Tracking runs after the snackbar and trace teardown, with the error code read at the
        // start and the same message shown to the user.
        CancelAction.RETURN_SENDER.track(errorCode, message)
        viewModel.resetResultStates()
    }
}
