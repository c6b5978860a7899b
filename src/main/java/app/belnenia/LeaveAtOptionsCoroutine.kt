/*
 * Fetches tracking defaults for a tracking number and publishes them as a TrackingState on the
 * view model's dialogState2. The collector also refreshes vm.selectedItems from the shipment's
 * leave-at options whenever a Success with data arrives, so the selection and the dialog state
 * change together.
 */
package app.belnenia

import app.enrollment.state.TrackingState
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddAddressViewModel.leaveAtOptionsCoroutine(
    trackingNumber: String,
    startupItem: StartupModel
) {
    // An account counts as family-and-friends when the startup model holds any enrollment
    // response.
    val isFamilyAndFriendAccount = startupItem.getEnrollmentsResponse.isNotEmpty()
    trackingDetailRepository.getTrackingDetailsDefaults(
        trackingNumber,
        false,
        isFamilyAndFriendAccount
    ).collect(LeaveAtOptionsCollector(this))
}

class LeaveAtOptionsCollector(private val vm: AddAddressViewModel) :
    FlowCollector<Resource<TrackingDetailsModel>> {

    override suspend fun emit(value: Resource<TrackingDetailsModel>) {
        val trackingLeaveAtState = vm.dialogState2
        when (value) {
            is Resource.Loading -> {
                trackingLeaveAtState.value = TrackingState(
                    loading = true
                )
            }
            is Resource.Error -> {
                // Pass the correct errorCode from Resource.Error
                trackingLeaveAtState.value = TrackingState(
                    loading = false,
                    errorMessage = value.message,
                    errorCode = value.errorCode
                )
            }
            is Resource.Success -> {
                // A null instructions object or a null options list both yield an empty ArrayList,
                // so selectedItems is not null after this branch; a Success with null data changes
                // nothing.
                value.data?.let { data ->
                    vm.selectedItems =
                        ArrayList(data.shipmentDeliveryInstructions?.leaveAtOptions ?: emptyList())
                    trackingLeaveAtState.value =
                        TrackingState(loading = false, errorCode = null, trackingDetailsResponse = data)
                }
            }
        }
    }
}
