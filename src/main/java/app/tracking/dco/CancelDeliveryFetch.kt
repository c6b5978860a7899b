/*
 * Sends a cancel-delivery request for one tracking number and turns each emitted Resource into
 * updates on the view model's cancel DCO state. fetch builds the request from the tracking number,
 * the session payload and the optional contact info. It then attaches CancelDeliveryErrorHandler
 * and collects the flow with the private collector, suspending until the flow completes. The
 * collector maps Loading to DCO_LOADING. A Success whose nested status code is "000" becomes
 * DCO_SUCCESS plus isCancelling = true and a log line, and every other outcome goes to
 * viewModel.onCancelDcoError.
 */
package app.tracking.dco

import app.cancel.delivery.CancelDeliveryErrorHandler
import app.cancel.delivery.CancelDeliveryFlow
import app.nav.Logger2
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import cancel.delivery.DeliveryCancelHelper
import cancelDelivery.CancelDeliveryResult
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.CancelDeliveryRequest
import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.RequestContactInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.ContactInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds a CancelDeliveryFlow from app/cancel/delivery, collects it and
 * reduces the result into the cancel DCO state of the view model.
 */
internal class CancelDeliveryFetch(
    private val viewModel: TrackingDetailsViewModel,
    private val contactInfo: ContactInfo?,
    private val trackingNumber: String,
    private val referenceId: String
) {
    /**
     * Reads viewModel.deliveryUseCase.value and the session holder at call time, so both must be
     * set up before fetch runs.
     */
    suspend fun fetch() {
        // Each contact field falls back to "" when contactInfo or the field is null, so the
        // request never carries null contact values; the fourth contact value is always "".
        CancelDeliveryFlow(
            viewModel.deliveryUseCase.value,
            referenceId,
            CancelDeliveryRequest(
                trackingNumber, "M",
                buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.emptyString),
                RequestContactInfo(
                    contactInfo?.name ?: "",
                    contactInfo?.emailAddress ?: "",
                    contactInfo?.phone?.number ?: "",
                    ""
                )
            )
        ).handleWith(CancelDeliveryErrorHandler())
            .collect(CancelDeliveryCollector(viewModel, trackingNumber))
    }

    /**
     * T is unchecked; the Success branch reads data as CancelDeliveryResult?, and the Error branch
     * reads only errorCode and message.
     */
    private class CancelDeliveryCollector<T>(
        private val viewModel: TrackingDetailsViewModel,
        private val trackingNumber: String
    ) : FlowCollector<Resource<T>> {
        override suspend fun emit(value: Resource<T>) {
            value.let { status ->
                when (status) {
                    is Resource.Loading -> {
                        viewModel.cancelDcoState.value =
                            CancelDCOAPIState(CancelDCOState.DCO_LOADING)
                    }
                    is Resource.Success -> {
                        // "000" is the success status code of the response
                        if ((status.data as CancelDeliveryResult?)?.response?.response?.statusCode == "000") {
                            // DCO_SUCCESS is published before isCancelling is set, and only this
                            // branch sets isCancelling.
                            viewModel.cancelDcoState.value =
                                CancelDCOAPIState(CancelDCOState.DCO_SUCCESS)
                            viewModel.isCancelling.value = true
                            // Logs with the tracking number, whereas the other fetch classes in
                            // this package log the dcoType.
                            Logger2.forMessage(DeliveryCancelHelper.cancelSuccessMessage(trackingNumber)).log()
                        } else {
                            // Covers any non-"000" code, a missing response and null data; with
                            // null data the call is onCancelDcoError("", "", trackingNumber).
                            viewModel.onCancelDcoError(
                                (status.data as CancelDeliveryResult?)?.response?.response?.statusCode
                                    ?: "",
                                (status.data as CancelDeliveryResult?)?.response?.response?.statusMsg.orEmpty(),
                                trackingNumber
                            )
                        }
                    }
                    is Resource.Error -> {
                        // Null errorCode or message becomes "", so onCancelDcoError always
                        // receives non-null strings.
                        val errorCode = status.errorCode ?: ""
                        val errorDescription = status.message ?: ""
                        viewModel.onCancelDcoError(errorCode, errorDescription, trackingNumber)
                    }
                }
            }
        }
    }
}
