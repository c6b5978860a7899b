/*
 * Handles a failed package shipment. It shows a snackbar for any pending error code and clears
 * that code. It then records the submitted payment details and a failure marker on the active
 * trace, and starts a new ship-package flow with the old trace id.
 */
package app.payment.shipping

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.checkout3.PackageShipmentState
import app.checkout3.ResourceState
import app.compose.slots.getPaymentCategory
import app.compose.slots.PaymentDetailsFormatter
import app.support.ErrorMessageTables
import tracing.TraceContext

class ShipPackageFailureEffect(
    val stateFlow: ResourceState<PackageShipmentState> ,
    val controller: DataSink,
    val context: Context,
    val showSnackbar: (String, SnackbarDuration, String) -> Unit,


    ){
    operator fun invoke(){
        stateFlow.data.let { Shipment ->
            // Error handling
            Shipment.errorCode?.let { errorCode ->
                val message = when (errorCode) {
                    "4000-29" -> {
                        // Only this code prefers the response's own message; every other code maps
                        // to a string resource through ErrorMessageTables.
                        Shipment.message ?: context.getString(R.string.unable_to_retrieve_data)
                    }
                    else -> context.getString(ErrorMessageTables.findAccountErrorResId(errorCode))
                }

                showSnackbar(message, SnackbarDuration.Short,"failed")
            }
            // Clearing the code after it is shown means a second invoke on the same data shows no
            // snackbar.
            Shipment.errorCode = null

            // Tracing
            val traceContext = TraceContext.active()
            // When no trace is active, the events and the flush are skipped and startFlow receives
            // a null id.
            val traceId = traceContext?.traceId
            val paymentCatogory = getPaymentCategory(controller.paymentState.value, false)
            val paymentDetails = PaymentDetailsFormatter.format(paymentCatogory)
            traceContext?.addEvent("Submitted Payment Details", paymentDetails)
            traceContext?.addEvent("shipping_failed", "true")
            traceContext?.flush()
            TraceContext.startFlow("Flow: Ship Package Screen", traceId)
        }

    }

}
