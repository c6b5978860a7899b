/*
 * Reacts to the error code in the api state. Code 705 becomes error messages on the view model,
 * while any other code shows a failure snackbar and leaves the screen. After that the current
 * trace gets a child span that is finished at once, and it is ended and replaced by a new trace
 * with the same session id. Finally the cancel action is recorded and the view model's api state
 * is reset.
 */
package app.account4

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import androidx.navigation.NavController
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ContextUtils
import app.support.Logger2 as Logger
import pq.CancelAction
import tracing.TraceContext
import dravovex.DravoVexApiState
import app.miratec.DravoVexViewModel

class SubmitDravoVexRequest(
    private val context: Context,
    private val apiState: DravoVexApiState,
    private val viewModel: DravoVexViewModel,
    private val showSnackbar: (title: String, type: SnackbarDuration, status: String) -> Unit,
    private val message: String,
    private val navController: NavController
) {
    suspend operator fun invoke() {
        ContextUtils.collectProfile(context)
        if (apiState.errorCode == "705") {
            // While loading is shown, code 705 sets one general message; otherwise the name and
            // address fields each get their own message.
            if (viewModel.loadingView.value) {
                viewModel.generalError.value = R.string.customer_info_check
            } else {
                viewModel.nameError.value = R.string.customer_info_check
                viewModel.addressError.value = R.string.customer_select
            }
        } else {

            showSnackbar(message, SnackbarDuration.Short, "failed")

            // Two pops remove two destinations; from a stack A > B > C only A remains.
            navController.popBackStack()
            navController.popBackStack()

        }

        TraceContext.current()?.let { parentTrace ->
            Logger.error(TraceContext.TAG, "Parent Trace = ${parentTrace.span}")

            Logger.error(TraceContext.TAG, "Trace Item With Parent = Leave with Neighbor Request")

            // A child span is only recorded while tracing is enabled and the parent is a real span
            val childSpan = parentTrace.span?.let { parentSpan ->
                if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                    TraceFactory.startChildSpan("Leave with Neighbor Request", parentSpan)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }

            childSpan?.finish()
        }

        val currentTrace = TraceContext.current()
        // The session id is read before endTrace so the new trace can carry it over.
        val oldSessionId = currentTrace?.sessionId
        currentTrace?.endTrace()

        TraceContext.startTrace("Flow: RTS/RMA/LWN", oldSessionId)

        CancelAction.NEIGHBOR.cancel(
            apiState.errorCode,
            message
        )

        viewModel.uiState.value = DravoVexApiState()
    }
}
