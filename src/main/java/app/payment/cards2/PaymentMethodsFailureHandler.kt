/*
 * Handles a failed payment methods load. It sets the add card dialog state to an error carrying
 * the message, data state and error code. It then reports the failure on a trace span and to
 * analytics, and logs a session replay event. The span is taken from the current trace context and
 * left after reporting.
 */
package app.payment.cards2

import paymentmethods.PaymentMethodsResponse
import app.format.ClaimUrlWithIndexProvider
import app.account.ResultState as DataState
import ims.ErrorDetails
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import tracing.TraceContext
import app.nav.TraceFactory
import app.support.Logger2
import app.support.parseIntOrNull
import com.galberio.mobile.android.util.Resource

class PaymentMethodsFailureHandler(
    private val viewModel: SavedCardListViewModel,
    private val resource: Resource<PaymentMethodsResponse>,
) : () -> Unit {

    override fun invoke() {
        viewModel.addCardDialogState.value = DataState(
            ErrorDetails(0).apply {
                // Requires resource.data to be non-null. The !! throws otherwise, before any
                // tracing runs.
                message = resource.data!!.message
                dataState = resource.data.dataState
                errorCode = resource.errorCode
            },
        )

        val stack = TraceContext
            .current()
            ?.let {
                Logger2.e(
                    TraceContext.TAG,
                    ClaimUrlWithIndexProvider
                        .concat(
                            "Parent Trace = ",
                            it.parentAction,
                            TraceContext.TAG,
                            "Trace Item With Parent = ",
                            "Shipper Account Request",
                        ),
                )
                // The span is null when there is no trace context or no parent. With tracing
                // enabled and a real parent it becomes a new child action. Otherwise it is
                // NoopTraceSpan.INSTANCE, because the elvis applies to the else branch's null.
                it.parentAction?.let { parent ->
                    if (TraceConfig.enabled.get()) {
                        if (parent !is NoopTraceSpan) TraceFactory.enterChildAction("Shipper Account Request", parent)
                        else NoopTraceSpan.INSTANCE
                    } else null
                        ?: NoopTraceSpan.INSTANCE
                }
            }
        // An error code of "503" is reported as 503; a null or non-numeric code becomes -1.
        stack?.reportError(
            resource.data.errorCode?.parseIntOrNull() ?: -1,
            "Shipper Account Request Error",
        )

        stack?.let {
            AnalyticsTracker.trackError(
                it,
                (resource.data.message ?: "").ifEmpty { "failed".uppercase() },
                "Shipper Account Request Error",
            )
        }
        stack?.leave()

        // A null or empty message is logged as FAILED, the same text analytics receives above.
        var sessionReplayMessage = resource.data.message ?: ""
        if (sessionReplayMessage.isEmpty())
            sessionReplayMessage = "failed".uppercase()
        AddressType2.logEvent("Shipping Payment Methods API Failure-", sessionReplayMessage)
    }
}
