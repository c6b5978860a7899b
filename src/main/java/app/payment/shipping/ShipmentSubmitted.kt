/*
 * Handles a successful package shipment. It builds label-created data from the shipment response,
 * stores it in the session and navigates to the label-created screen with its tracking number. It
 * then records payment and charge values on the current trace if one exists, and finally clears
 * the stored response. Navigation happens before tracing, so a null trace context only skips the
 * trace steps.
 */
package app.payment.shipping

import app.checkout3.ResourceState
import app.checkout3.PackageShipmentState
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel
import app.shipping2.SessionManager
import app.support.extractTotalCharge
import app.compose.slots.getPaymentCategory
import app.compose.slots.PaymentDetailsFormatter
import tracing.TraceContext
import androidx.navigation.NavController

class ShipmentSubmitted(
    private val model: PackageShipmentResponseModel,
    private val viewModel: ReviewAndPayInitialUserState,
    private val navigator: NavController,
    private val stateRef: ResourceState<PackageShipmentState>
) {

    suspend fun run() {
        val shipmentResults = model.shipmentResponse?.shipmentResults

        // Missing response parts become empty strings or lists, and only the first package's
        // tracking number is used.
        val labelCreatedData = viewModel.getLabelCreatedInitialValues(
            shipmentResults?.packageResults?.firstOrNull()?.trackingNumber?:"", // packageresult
            shipmentResults?.shipmentIdentificationNumber ?: "", // ShipmentResults
            model.shipmentResponse?.response?.transactionReference?.transactionIdentifier ?: "", // transactionReference
            viewModel.shipPackageDetails.value,
            shipmentResults?.packageResults ?: listOf(), // packageResults
            shipmentResults?.shipmentCharges?.itemizedCharges ?: listOf(), // shipmentCharges
            extractTotalCharge(shipmentResults)
        )
        val currentSessionData = SessionManager.getInstance().sessionData
        // The session is updated only if session data exists; otherwise the data is used just for
        // navigation.
        currentSessionData?.labelCreatedData = labelCreatedData
        navigator.navigate(ShipDestination.LabelCreatedUI(labelCreatedData?.shipmentTrackingNumber ?: ""))

        val traceContext = TraceContext.AnalyticsLoggerHolder.getInstance()
        val paymentDetailsAttribute = PaymentDetailsFormatter.format(getPaymentCategory(viewModel.selectedPayment.value, false))
        if (traceContext != null) {
            traceContext.setAttribute("Submitted Payment Details", paymentDetailsAttribute)

            val totalCharges = labelCreatedData?.totalCharge?.toDoubleOrNull()
            // A totalCharge of "12.50" gives 12.5, while a null or non-numeric value, or null
            // label data, gives 0.0.
            val valueCpm = if(labelCreatedData != null && totalCharges != null) {
                labelCreatedData.totalCharge?.toDoubleOrNull() ?: 0.0
            } else 0.0
            traceContext.setValue("total_charges", valueCpm)
            traceContext.setAttribute("shipping_created", "true")
            traceContext.increment("number_of_packages", 1)

            traceContext.setAttribute("currency_code", "USD")

            traceContext.recordEvent("Review Ship API Success")
            traceContext.endTrace()
        }
        // Replacing the response with an empty model marks this result as handled.
        stateRef.value.response = PackageShipmentResponseModel()
    }
}
