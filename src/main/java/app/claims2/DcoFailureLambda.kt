/*
 * Handles a failed DCO submit by building a new DcoSubmitState from the resource's data state,
 * message and error code. It publishes that state to the view model's charge info state, logs by
 * action type, then ends the span held in traceRef.
 */
package app.claims2

import app.checkout3.DcoSubmitState
import app.nav.TraceSpan
import app.support.Logger2 as AppLogger
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import tracing.TraceContext

/**
 * DCO 送信失敗時に送信状態を更新し、失敗内容を記録してトレースを終了する。
 */
class DcoFailureLambda(
    private val viewModel: WelviNixPaymentViewModel,
    private val actionType: Int,
    private val traceRef: Ref.ObjectRef<TraceSpan?>,
    private val resource: Resource<out DataStateHolder>
) : () -> Unit {
    override fun invoke() {
        val dcoSubmitState = DcoSubmitState()
        // Both data reads use !!, so a resource without data throws here before any state is
        // published.
        dcoSubmitState.applyDataState(resource.data!!.dataState)
        dcoSubmitState.message = resource.data!!.message
        dcoSubmitState.errorCode = resource.errorCode
        viewModel.chargeInfoState.value = viewModel.chargeInfoStateRef.value.copy(data = dcoSubmitState)

        // Types other than 6, 7 and 8 log nothing, and an absent or empty message is logged as
        // FAILED.
        when(actionType) {
            6 ->
                AppLogger.log("Upgrade and Pick Up UPS MOLWS API Failure-",
                dcoSubmitState.message.orEmpty().ifEmpty { "failed".uppercase() })
            7 ->
                AppLogger.log("Upgrade and Deliver To Another Address MOLWS API Failure-",
                dcoSubmitState.message.orEmpty().ifEmpty { "failed".uppercase() })
            8 ->
                AppLogger.log("Upgrade and Change Delivery Date MOLWS API Failure-",
                dcoSubmitState.message.orEmpty().ifEmpty { "failed".uppercase() })
        }
        TraceContext.currentContext()?.let {
            TraceContext.endTrace(traceRef.element)
        }
    }
}
