/*
 * Runs one of two actions chosen by kind. Kind 0 records a failed ship request: it writes the
 * message, data state and error code into the submitter's shipment state, reports the error on a
 * trace span under the current parent when one exists, and logs the failure. Any other kind treats
 * payload as a BalanceDueShipment callback and calls it with argument.
 */
package app.ui.callbacks

import app.nav.Logger2 as DScreenUtils
import app.nav.NoopTraceSpan as NoOpAction
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan as AnalyticsAction
import tracing.TraceContext
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import com.galberio.mobile.android.util.Resource
import payment.PackageShipmentViewState
import reporting.ErrorReporter
import app.checkout3.PackageShipmentState as ShipmentUiState
import app.support.Logger2
import app.support.Logger2 as FailureReporter

class ShipResultHandler(
    val kind: Int,
    val payload: Any?,
    val argument: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // For kind 0, payload must be the WelviNixSubmitter and argument the failed
            // Resource; wrong types throw ClassCastException.
            0 -> {
                val vm = payload as WelviNixSubmitter
                val resource = argument as Resource<*>
                val req = ShipmentUiState()
                val viewState = resource.data as PackageShipmentViewState
                req.message = viewState.message
                req.setDataState(viewState.dataState)
                req.errorCode = resource.errorCode
                vm.mutableShipmentState.value = vm.shipmentState.value.copy(req)
                DScreenUtils.enterAction("Shipment Created Error").leave()
                val traceContext = TraceContext.current()
                // span stays null when there is no trace context or no parent, so no span report
                // happens then, while the failure log at the end still runs.
                var span: AnalyticsAction? = null
                if (traceContext != null) {
                    val tag = Logger2.TAG
                    Logger2.d(
                        tag,
                        "Parent Trace = ${traceContext.parent} $tag Trace Item With Parent = Review Ship Request"
                    )
                    val parent = traceContext.parent
                    if (parent != null) {
                        // A real child action only exists while the agent runs and the parent is not a no-op
                        span = if (TraceConfig.enabled.get() && parent !is NoOpAction) {
                            TraceFactory.enterAction("Review Ship Request", parent)
                        } else {
                            NoOpAction.INSTANCE
                        }
                    }
                }
                // The view state's error code is parsed as an integer; a null or non-numeric code
                // is reported as -1, for example "E12" gives -1.
                span?.reportError(viewState.errorCode?.let { it.toIntOrNull() } ?: -1, "Review Ship Request Error")
                if (span != null) {
                    var message = viewState.message ?: ""
                    if (message.length == 0) {
                        message = "failed".uppercase()
                    }
                    ErrorReporter.reportError(span, message, "Review Ship Request Error")
                }
                // The span is closed only after both error reports have been attached to it.
                span?.leave()
                // The logged failure uses the resource's message, not the view state's, with the
                // same "FAILED" fallback when it is empty.
                var failureMessage = resource.message ?: ""
                if (failureMessage.length == 0) {
                    failureMessage = "failed".uppercase()
                }
                FailureReporter.logError("MOLWS Ship API Request Failure-", failureMessage)
            }
            else -> {
                // The cast to a function type only checks that payload is a one-argument function,
                // so a function expecting another parameter type fails only when invoked.
                val vm = payload as (BalanceDueShipment) -> Unit
                val resource = argument as BalanceDueShipment
                vm.invoke(resource)
            }
        }
    }
}
