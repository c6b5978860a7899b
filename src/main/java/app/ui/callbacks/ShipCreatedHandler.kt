/*
 * Handles a created shipment. It copies the response and data state from the resource into a new
 * ShipmentUiState, merges that into the submitter's shipment state, and starts a coroutine to
 * update package results. It then sends a "Shipping Created" business event built from both the
 * response and the original ShipPackageRequest. The resource's data must be a
 * PackageShipmentViewState, or invoke throws ClassCastException.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import tracing.TraceContext
import app.nav.Logger2 as DScreenUtils
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject
import payment.PackageShipmentViewState
import app.checkout3.PackageShipmentState as ShipmentUiState
import app.util.StringChecks
import app.support.extractTotalCharge

class ShipCreatedHandler(
    val resource: Resource<*>,
    val viewModel: WelviNixSubmitter,
    val shipPackageRequest: ShipPackageRequest
) : () -> Unit {
    override fun invoke() {
        val req = ShipmentUiState()
        val viewStateReal = resource.data as PackageShipmentViewState
        req.response = viewStateReal.shipmentResponse
        req.setDataState(viewStateReal.dataState)
        // A missing response at any level yields an empty list, so the launched updater still
        // runs.
        val packageResults = req.response?.shipmentResponse?.shipmentResults?.packageResults ?: emptyList()
        // The launched job is not awaited, so the shipment state below is updated without waiting
        // for it.
        viewModel.viewModelScope.launch(block = PackageResultsUpdater(packageResults, viewModel))
        val nextViewState = viewModel.shipmentState.value
        // The current shipment state is read first so that copy(req) can combine it with the new
        // response and data state.
        viewModel.mutableShipmentState.value = nextViewState.copy(req)
        // A locally stored promo code wins unless this is the one-time rate and pay flow
        val promoCode = if (viewModel.screenTitleRes.value != R.string.str_one_time_rate_and_pay && StringChecks.hasText(viewModel.isPromotionalCodeLocalStored)) {
            viewModel.isPromotionalCodeLocalStored!!
        } else {
            viewModel.appliedOptions.value.appliedPromoCodeAlias
        }
        DScreenUtils.enterAction("Shipping Created").leave()
        val traceId = TraceContext.current()?.journeyId
        val shipmentResponse =
            viewStateReal.shipmentResponse?.shipmentResponse
        // Any value below may be null when the response or request lacks that path; JSONObject.put
        // with a null value removes the key, so such fields are left out of the event rather than
        // sent as null.
        val event = JSONObject()
        event.put("journey_id", traceId)
        event.put("uuid", viewModel.userPreferenceState.value.uuid)
        event.put("eventName", "Shipping Created")
        event.put(
            "numberOfPackages",
            shipmentResponse?.shipmentResults?.packageResults?.size
        )
        event.put(
            "totalCharges",
            extractTotalCharge(shipmentResponse?.shipmentResults)
        )
        event.put(
            "currencyCode",
            shipmentResponse?.shipmentResults?.shipmentCharges?.totalCharges?.currencyCode
        )
        // The packaging and simple rate codes come only from the first review package; an empty or
        // missing package list gives null.
        event.put(
            "packagingCode",
            shipPackageRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.let { it.firstOrNull() }?.packaging?.code
        )
        event.put(
            "serviceCode",
            shipPackageRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.service?.code
        )
        event.put(
            "simpleRate",
            shipPackageRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.let { it.firstOrNull() }?.simpleRate?.code
        )
        event.put(
            "shipmentIdentificationNumber",
            shipmentResponse?.shipmentResults?.shipmentIdentificationNumber
        )
        event.put("Promocode", promoCode)
        DScreenUtils.sendBizEvent("com.galberio.android.funnel.shipping-created", event)
        DScreenUtils.enterAction("MOLWS Ship API Request Successful").leave()
    }
}
