/*
 * Collects a tracking-details fetch for one tracking number and mirrors each emitted resource into
 * the tracking state. Loading marks the state as loading, an error carries its error code, and
 * success stores the response and refreshes the bottom-sheet list. Collection runs in the caller's
 * coroutine until the flow completes.
 */
package app.userlogin.flow

import app.tracking5.TrackingState
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun LoginViewModel.loadTrackingDetailsCoroutine(
    trackingNumber: String,
    startupModel: StartupModel
) {

    // Result is not used
    startupModel.getEnrollmentsResponse.isEmpty()

    trackingDetailRepository.fetchTrackingDetails(trackingNumber, "", false, false).collect(
        object : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                when (value) {
                    is Resource.Success -> {
                        // A null data payload skips the whole update and leaves the previous state
                        // unchanged.
                        val trackingDetailResponse = value.data as TrackingDetailsModel?
                        trackingDetailResponse?.apply {
                            // Copies the leave-at options into a new list, or uses an empty list
                            // when the instructions or options are null, replacing any earlier
                            // list.
                            bottomSheetList =
                                shipmentDeliveryInstructions?.leaveAtOptions?.let { ArrayList(it) } ?: ArrayList()
                            trackingDetailsStateMutable.value = TrackingState(
                                loading = false, errorCode = null, trackingDetailsResponse = this
                            )
                        }
                    }

                    is Resource.Loading -> {
                        trackingDetailsStateMutable.value = TrackingState(loading = true)
                    }

                    is Resource.Error -> {
                        trackingDetailsStateMutable.value = TrackingState(
                            loading = false, errorCode = value.errorCode
                        )
                    }
                }
            }
        }
    )
}
