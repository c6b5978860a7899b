/*
 * Builds a DravoVexRequest from the shipment's ship-to address and enrollment contact info, sends
 * it through viewModel.lwnUseCase.fetchDravoVex, and collects the resulting Resource flow. When
 * the ship-to address is null, nothing is sent and no state changes. The collector maps Loading to
 * DCO_LOADING. A Success whose DcoResponse status code is "000" sets DCO_SUCCESS, turns
 * isCancelling on and logs with dcoType. Any other Success and every Error are handed whole to
 * onLwnCancelError.
 */
package app.tracking.dco

import app.nav.Logger2
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import dco.DcoResponse
import strings.StringUtils2
import cancel.delivery.DeliveryCancelHelper
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.tracking.dravovex.model.AddressInfo
import com.galberio.mobile.android.tracking.dravovex.model.ConsigneeAddress
import com.galberio.mobile.android.tracking.dravovex.model.LWNAddressInfo
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.tracking.dravovex.model.NeighborAddress
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the LWN request body from TrackingDetailsModel + ShipToAddress,
 * calls viewModel.lwnUseCase, and reduces the result into the cancel DCO
 * state of the view model.
 */
internal class DravoVexFetch(
    private val trackingDetails: TrackingDetailsModel,
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String
) {
    /**
     * Suspends until fetchDravoVex's flow completes, or returns at once when there is no ship-to
     * address.
     */
    suspend fun fetch() {
        val shipToAddress = trackingDetails.shipmentDetails?.shipToAddress
        // Read before the address check and defaults to "" when any link in the options chain is
        // null; the collector uses it only for logging and error reporting.
        val dcoType = trackingDetails.welviNixOptions
            ?.appliedDcoOptionInfo?.dcoType.orEmpty()

        // With a null address fetch emits nothing, so cancelDcoState keeps whatever value it held
        // before.
        if (shipToAddress != null) {
            val repository = viewModel.lwnUseCase

            // The address is copied twice, positionally into AddressInfo and by name into
            // LWNAddressInfo, where state becomes stateCode. Contact values from enrollmentOptions
            // are passed as-is and may be null, unlike the "" fallbacks in CancelDeliveryFetch.
            // ConsigneeAddress receives the contact name in both its second and third positions
            // and "" in its fourth.
            repository.fetchDravoVex(
                DravoVexRequest(
                    channelCode = "M",
                    trackingNumber = trackingNumber,
                    neighborAddress = NeighborAddress(
                        addressInfo = AddressInfo(
                            StringUtils2.isNullOrEmpty(shipToAddress.companyName).let {
                                // Uses companyName unless it is null or empty, then attentionName;
                                // companyName "" with attentionName "Front Desk" gives "Front
                                // Desk", and if both are empty the result is attentionName's
                                // value.
                                if (it) shipToAddress.attentionName else shipToAddress.companyName
                            },
                            shipToAddress.addressLine1,
                            shipToAddress.addressLine2,
                            shipToAddress.addressLine3,
                            shipToAddress.city,
                            shipToAddress.state,
                            shipToAddress.postalCode,
                            shipToAddress.countryCode,
                        )
                    ),
                    countryCode = shipToAddress.countryCode,
                    postalCode = shipToAddress.postalCode,
                    appName = "",
                    resiFlag = false,
                    language = "",
                    appVersion = "",
                    phoneNumber = trackingDetails.enrollmentOptions?.contactInfo?.phone?.number,
                    email = trackingDetails.enrollmentOptions?.contactInfo?.emailAddress,
                    emailOption = true,
                    sharedAccName = trackingDetails.enrollmentOptions?.contactInfo?.name,
                    sessionValue = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
                    consigneeAddress = ConsigneeAddress(
                        trackingDetails.enrollmentOptions?.contactInfo?.emailAddress,
                        trackingDetails.enrollmentOptions?.contactInfo?.name,
                        trackingDetails.enrollmentOptions?.contactInfo?.name,
                        "",
                        trackingDetails.enrollmentOptions?.contactInfo?.phone?.number,
                        LWNAddressInfo(
                            city = shipToAddress.city,
                            postalCode = shipToAddress.postalCode,
                            addressLine1 = shipToAddress.addressLine1,
                            companyName = StringUtils2.isNullOrEmpty(shipToAddress.companyName).let {
                                // Same company-or-attention rule as in AddressInfo above; both
                                // name fields must follow the same choice, so change them
                                // together.
                                if (it) shipToAddress.attentionName else shipToAddress.companyName
                            },
                            addressLine2 = shipToAddress.addressLine2,
                            addressLine3 = shipToAddress.addressLine3,
                            countryCode = shipToAddress.countryCode,
                            stateCode = shipToAddress.state
                        )
                    )
                ),
                trackingNumber
            ).collect(DravoVexCollector(viewModel, dcoType))
        }
    }

    /**
     * T is unchecked; the Success branch reads data as DcoResponse?, and error handling receives
     * the Resource unchanged.
     */
    private class DravoVexCollector<T>(
        private val viewModel: TrackingDetailsViewModel,
        private val dcoType: String
    ) : FlowCollector<Resource<T>> {
        override suspend fun emit(value: Resource<T>) {
            value.let { status ->
                when (status) {
                    is Resource.Success -> {
                        // "000" is the success status code of the response
                        if ((status.data as DcoResponse?)?.statusCode == "000") {
                            viewModel.cancelDcoState.value = CancelDCOAPIState(CancelDCOState.DCO_SUCCESS)
                            viewModel.isCancelling.value = true
                            Logger2.forMessage(DeliveryCancelHelper.cancelSuccessMessage(dcoType)).log()
                        } else {
                            // Reached for any code other than "000" or for null data, and passes
                            // the whole Resource so onLwnCancelError decides what to read from it.
                            viewModel.onLwnCancelError(status, dcoType)
                        }
                    }
                    is Resource.Error<*> -> {
                        // Star projection matches an Error of any type argument; the Resource goes
                        // on unchanged with the same dcoType.
                        viewModel.onLwnCancelError(status, dcoType)
                    }
                    is Resource.Loading -> {
                        // Published on each Loading emission, so a Loading after a result would
                        // put the state back to DCO_LOADING.
                        viewModel.cancelDcoState.value = CancelDCOAPIState(CancelDCOState.DCO_LOADING)
                    }
                }
            }
        }
    }
}
