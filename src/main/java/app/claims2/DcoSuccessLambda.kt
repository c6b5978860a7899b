/*
 * Handles a successful DCO submit by reading the response and its status message from the holder
 * according to its type. It builds a DcoSubmitState from them and the resource's data state, and
 * records an event chosen by action type. It then publishes the state into the charge info state
 * and ends the span held in traceRef.
 */
package app.claims2

import app.checkout3.DcoSubmitState
import app.deliveraddress.SubmitDcoState
import app.events.tracking.EventTrackingHelper
import app.nav.Logger2
import app.nav.TraceSpan
import app.screen.compose.DataStateHolder
import welvinix.FieldStringBuilder
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import tracing.TraceContext

/**
 * DCO 送信成功時に送信状態を更新し、イベントを記録してトレースを終了する。
 */
class DcoSuccessLambda(
    private val dataState: DataStateHolder,
    private val viewModel: WelviNixPaymentViewModel,
    private val resource: Resource<out DataStateHolder>,
    private val actionType: Int,
    private val traceRef: Ref.ObjectRef<TraceSpan?>
) : () -> Unit {
    override fun invoke() {

        // The status message comes from submitDcoResponse for SubmitDcoState and from
        // welviNixResponse for FieldStringBuilder. It is null for any other holder type, or when a
        // response along the chain is null.
        val message = if (dataState is SubmitDcoState) dataState.submitDcoResponse?.response?.statusMsg
        else if (dataState is FieldStringBuilder) dataState.welviNixResponse?.response?.statusMsg
        else null

        var dcoSubmitState = DcoSubmitState()
        // At most one of submitResponse and welviNixResponse is set, according to the holder
        // type.
        dcoSubmitState.submitResponse = if (dataState is SubmitDcoState) dataState.submitDcoResponse else null

        dcoSubmitState.welviNixResponse = if (dataState is FieldStringBuilder) dataState.welviNixResponse else null

        dcoSubmitState.applyDataState(resource.data.dataState)
        dcoSubmitState.message = message

        // The profile snapshot is read only in the action type 3 branch.
        val resourceStateValue = viewModel.profileStateSnapshot
        // Types 6 to 8 each send a named log event. Type 3 sends a WelviNix_Complete tracking
        // event with the tracking number, zip code, user name, address and payment ids, the
        // response code and the preference uuid as enrollment id. Other types record nothing.
        when(actionType) {
            6 -> Logger2.logEvent("Upgrade and Pick Up UPS MOLWS API Success").send()
            7 -> Logger2.logEvent("Upgrade and Deliver To Another Address MOLWS API Success").send()
            8 -> Logger2.logEvent("Upgrade and Change Delivery Date MOLWS API Success").send()
            3 -> {
                val trackingNo = viewModel.trackingNumber
                val zipCode = viewModel.zipCode
                val userDataPreference1 =
                    resourceStateValue.value.data.userDataPreference
                val userDataPreference2 =
                    resourceStateValue.value.data.userDataPreference
                val enrollmentId = userDataPreference2?.uuid
                EventTrackingHelper.trackWelviNix(
                    trackingNo,
                    zipCode,
                    userDataPreference1?.userName,
                    viewModel.deliveryAddressId,
                    viewModel.paymentAccountId,
                    "WelviNix_Complete",
                    resource.responseCode.toString(),
                    enrollmentId
                )
            }
        }
        viewModel.chargeInfoState.value = viewModel.chargeInfoStateRef.value.copy(data = dcoSubmitState)
        TraceContext.currentContext()?.let {
            TraceContext.endTrace(traceRef.element)
        }
    }
}
