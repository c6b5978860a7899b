/*
 * Sends a delivery-change request for one tracking number through cancelShipperInterceptUseCase
 * and turns each emitted Resource into the view model's cancel-DCO state. The request body
 * combines a payload built from the current session value with the requester's name, phone number
 * and email, taken from the view model's user data. A private collector handles the response flow.
 * Loading sets a loading state. A transport error, or a successful payload that carries API
 * errors, goes to onCancelDcoError. A clean success sets the success state, raises isCancelling
 * and shows a toast.
 */
package app.tracking.dco

import app.nav.Logger2
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import cancel.delivery.DeliveryCancelHelper
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.RequestorDetail
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource
import welvinix.ChangeDeliveryPayload
import kotlinx.coroutines.flow.FlowCollector

class WelviNixRequestLambda(
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val deliveryInstruction: String
) {
    /**
     * userDataStateFlow must hold a UserDataPreference when this runs, because each of the three
     * casts throws ClassCastException otherwise, and that happens before any request is sent. The
     * value is read separately for each field.
     */
    suspend fun invoke() {
        viewModel.cancelShipperInterceptUseCase
            .requestWelviNix(
                WelviNixRequestModel(
                    requestSource = buildPayloadJson(SessionHolder.getInstance().sessionValue, UpsApp.EMPTY_STRING),
                    requestorDetail = RequestorDetail(
                        name = (viewModel.userDataStateFlow.value as UserDataPreference).profileName,
                        contactNumber = (viewModel.userDataStateFlow.value as UserDataPreference).profilePhoneNumber,
                        emailAddress = (viewModel.userDataStateFlow.value as UserDataPreference).profileEmail,
                    ),
                ),
                trackingNumber,
                deliveryInstruction
            )
            .collect(WelviNixResponseCollector(viewModel, trackingNumber))
    }

    /**
     * Handles each response emission in order and writes the result into the view model's cancel
     * state.
     */
    private class WelviNixResponseCollector(
        private val viewModel: TrackingDetailsViewModel,
        private val trackingNumber: String
    ) : FlowCollector<Resource<ChangeDeliveryPayload>> {
        override suspend fun emit(value: Resource<ChangeDeliveryPayload>) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.cancelDcoState.value =
                        CancelDCOAPIState(state = CancelDCOState.DCO_LOADING)
                }

                is Resource.Error -> {
                    // A transport error passes its code and message to the shared error handler,
                    // with null values turned into empty strings.
                    TrackingDetailsViewModel.onCancelDcoError(
                        viewModel = viewModel,
                        errorCode = value.errorCode.orEmpty(),
                        errorMessage = value.message.orEmpty(),
                        trackingNumber = trackingNumber
                    )
                }

                is Resource.Success -> {
                    // A Success can still carry API errors nested inside the payload. Only a
                    // non-empty error list goes to the error handler, and only its first error is
                    // used. Anything else, including null data, takes the success branch.
                    val apiError =
                        value.data?.welviNixResponse?.response?.errors
                    if (!apiError.isNullOrEmpty()) {
                        TrackingDetailsViewModel.onCancelDcoError(
                            viewModel = viewModel,
                            errorCode = apiError.firstOrNull()?.code.orEmpty(),
                            errorMessage = apiError.firstOrNull()?.message.orEmpty(),
                            trackingNumber = trackingNumber
                        )
                    } else {
                        // The success state is set first, then isCancelling is raised, and only
                        // after that is the toast for this tracking number shown.
                        viewModel.cancelDcoState.value =
                            CancelDCOAPIState(state = CancelDCOState.DCO_SUCCESS)
                        viewModel.isCancelling.value = true

                        Logger2.toast(
                            message = DeliveryCancelHelper.cancelSuccessMessage(trackingNumber),
                        ).show()
                    }
                }
            }
        }
    }
}
