package app.tracking.dco

import com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model.RequestContactInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.ContactInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState
import com.galberio.mobile.android.util.Resource
import dcoresponse.CancelDcoResponse
import trackingui.TrackingUiState

/**
 * Loads the details of one shipment into the view model: the loader shows while the request
 * runs, then the details or the error reach the UI state.
 */
internal class TrackingDetailsFetcher(
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val transId: String,
    private val isSpaUser: Boolean,
    private val isMohUserLoggedIn: Boolean
) {
    suspend operator fun invoke() {
        viewModel._showLoader.value = true
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
        viewModel.repository.fetchTrackingDetails(trackingNumber, transId, isSpaUser, isMohUserLoggedIn).collect { resource ->
            when (resource) {
                is Resource.Success<*> -> {
                    val model = resource.data as TrackingDetailsModel? ?: TrackingDetailsModel()
                    // A nickname kept on this device (the track history of a signed-out user)
                    // stands where the service keeps none.
                    runCatching { viewModel.trackHistoryRepository.loadTrackingItem() }.getOrNull()
                        ?.firstOrNull { it.trackingNumber == trackingNumber && it.nickname.isNotEmpty() }
                        ?.let { viewModel.nickName.value = it.nickname }
                    viewModel._trackingDetails.value = model
                    // Kept by the repository too, whose getters the screen's actions read (the
                    // activities and the postal number of a package handed over to the postal service).
                    (viewModel.repository as? app.tracking3.TrackingDetailRepository)?.run {
                        updateTrackingData(model, trackingNumber)
                        // Saves the item to tracking history the first time details load successfully;
                        // later loads skip the save. It carries the nickname the screen shows, since an
                        // item without one clears the nickname stored for it.
                        if (!viewModel.isTrackSaved.value) {
                            viewModel.isTrackSaved.value = viewModel.trackHistoryRepository.saveTrackingItem(
                                getTrackingItem().copy(nickname = viewModel.pendingDate))
                        }
                    }
                    viewModel._isTrackingLoaded.value = true
                    viewModel._showError.value = false
                    viewModel._uiState.value = TrackingUiState(trackingDetails = model)
                    model.followMyDelivery?.let { viewModel.updateDeliveryLocations(it) }
                }
                is Resource.Error<*> -> {
                    viewModel._showError.value = true
                    viewModel.errorMessage.value = resource.message ?: ""
                    viewModel._uiState.value = TrackingUiState(errorCode = resource.errorCode, isError = true)
                }
                else -> {}
            }
        }
        viewModel._showLoader.value = false
    }
}

private fun TrackingDetailsViewModel.cancelledTrackingNumber(): String =
    _trackingDetails.value.shipmentDetails?.trackingNumber ?: cachedTrackingNumberOrEmpty()

private fun TrackingDetailsViewModel.cachedTrackingNumberOrEmpty(): String =
    runCatching { cachedTrackingNumber }.getOrDefault("")

/** Publishes a cancellation's answer: success, or the error that [TrackingDetailsViewModel.lwnCancelError] reads from it. */
private fun TrackingDetailsViewModel.publishCancel(resource: Resource<CancelDcoResponse>, label: String) {
    if (resource is Resource.Success<*>) {
        _cancelDcoApiState.value = CancelDCOAPIState(CancelDCOState.DCO_SUCCESS)
    } else {
        TrackingDetailsViewModel.lwnCancelError(this, resource, label)
    }
}

/** Cancels the leave-with-neighbour request of [model]. */
internal class LwnCancellation(
    private val model: TrackingDetailsModel,
    private val viewModel: TrackingDetailsViewModel,
    private val transId: String?
) {
    suspend operator fun invoke() {
        viewModel._cancelDcoApiState.value = CancelDCOAPIState(CancelDCOState.DCO_LOADING)
        val trackingNumber = model.shipmentDetails?.trackingNumber ?: viewModel.cancelledTrackingNumber()
        viewModel.publishCancel(viewModel.lwnUseCase(trackingNumber, "LW"), "LW")
    }
}

/** Cancels a deliver-to-another-address change. */
internal class CdwCancellation(
    private val viewModel: TrackingDetailsViewModel,
    private val transId: String?,
    private val dcoType: String
) {
    suspend operator fun invoke() {
        viewModel._cancelDcoApiState.value = CancelDCOAPIState(CancelDCOState.DCO_LOADING)
        viewModel.publishCancel(viewModel.cancelCDWUseCase(viewModel.cancelledTrackingNumber(), dcoType), dcoType)
    }
}

/** Cancels an intercept, naming the person who asks for it. */
internal class DcoCancellation(
    private val viewModel: TrackingDetailsViewModel,
    private val contactInfo: ContactInfo?,
    private val dcoType: String,
    private val transId: String?
) {
    suspend operator fun invoke() {
        viewModel._cancelDcoApiState.value = CancelDCOAPIState(CancelDCOState.DCO_LOADING)
        val requester = RequestContactInfo(contactInfo?.name ?: "", contactInfo?.emailAddress ?: "", contactInfo?.phone?.number ?: "", "")
        viewModel.publishCancel(
            viewModel.cancelShipperInitiatedInterceptUseCase(viewModel.cancelledTrackingNumber(), dcoType, requester), dcoType
        )
    }
}

/**
 * Sends the driver release choice of [trackingNumber] as its delivery instructions ("1" authorises
 * the driver to leave it without a signature, "0" withdraws that; [isChecked] waives the signature):
 * the release dialog closes, the submission's state reaches the release authorisation screen, and
 * the details screen learns whether it succeeded.
 */
internal class DriverReleaseUpdater(
    private val allowDriverRelease: String,
    private val isChecked: Boolean,
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String
) {
    suspend operator fun invoke() {
        viewModel._showDriverReleaseDialog.value = false
        val instructions = DeliveryInstructions(allowDriverRelease = allowDriverRelease, authorizationsWaivedForASR = isChecked)
        viewModel.submitDeliveryUseCase.submitDeliveryInstructions(instructions, trackingNumber).collect { resource ->
            val state = viewModel.submitDeliveryInstructionState
            when (resource) {
                is Resource.Loading<*> -> {
                    viewModel.isCheckboxDisabled.value = true
                    state.value = SubmitInstructionState(isLoading = true)
                }
                is Resource.Success<*> -> {
                    viewModel.isCheckboxDisabled.value = false
                    state.value = SubmitInstructionState(response = resource.data as SubmitDeliveryResponse?)
                    viewModel._showReleaseSuccess.value = true
                }
                is Resource.Error<*> -> {
                    viewModel.isCheckboxDisabled.value = false
                    state.value = SubmitInstructionState(isError = true, errorCode = resource.errorCode)
                    viewModel.errorMessage.value = resource.message ?: ""
                    viewModel._showReleaseError.value = true
                }
            }
        }
    }
}
