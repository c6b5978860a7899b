/*
 * Collects tracking details for a key and turns each Resource into a new TrackingDetailState on
 * the view model, replacing the previous value each time. Error and Loading resources set a plain
 * error state or a plain loading state. A Success sets the details only when they carry a
 * non-empty tracking number; otherwise it sets the code of the first response error. The
 * forceRefresh flag is used only as loadNewDetails on a successful details state.
 */
package app.account3

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import kotlinx.coroutines.flow.FlowCollector
import app.tracking3.TrackingDetailState

/**
 * Loads tracking detail for an active status tab from cache or network.
 */
class TrackingDetailsLoader(
    private val viewModel: HomeViewModel,
    private val key: String,
    private val forceRefresh: Boolean
) {
    suspend fun load() {
        // The two boolean arguments are always true and false, so forceRefresh does not reach the
        // repository.
        viewModel.trackingDetailRepository.getTrackingDetailsDefaults(key, true, false).collect(TrackingDetailsEmitter(viewModel, forceRefresh))
    }

    private class TrackingDetailsEmitter<T>(
        private val viewModel: HomeViewModel,
        private val forceRefresh: Boolean
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val resource = value as com.galberio.mobile.android.util.Resource<*>
            if (resource is com.galberio.mobile.android.util.Resource.Error<*>) {
                this.viewModel.trackingDetailState.value =
                    TrackingDetailState(isLoading = false, errorCode = resource.errorCode, trackingDetailsResponse = null, loadNewDetails = false)
            }
            else if (resource is com.galberio.mobile.android.util.Resource.Loading<*>) {
                this.viewModel.trackingDetailState.value =
                    TrackingDetailState(isLoading = true, errorCode = null, trackingDetailsResponse = null, loadNewDetails = false)
            }
            else if (resource is com.galberio.mobile.android.util.Resource.Success<*>) {
                val trackingDetailsModel = resource.data as TrackingDetailsModel?
                if (trackingDetailsModel != null) {
                    val trackingNumber = trackingDetailsModel.shipmentDetails?.trackingNumber
                    // An empty tracking number such as "" counts the same as a missing one and
                    // falls through to the response-error check.
                    if (trackingNumber != null && trackingNumber.length > 0) {
                        this.viewModel.trackingDetailState.value = TrackingDetailState(false, null,
                            trackingDetailsModel, this.forceRefresh
                        )
                    } else {
                        val response = trackingDetailsModel.response
                        // A null model, or a model with neither a tracking number nor errors,
                        // leaves the state as it is, so an earlier Loading state can stay in
                        // place.
                        if (response?.errors != null && response?.errors!!.isNotEmpty()) {
                            this.viewModel.trackingDetailState.value = TrackingDetailState(
                                isLoading = false,
                                errorCode = trackingDetailsModel.response!!.errors!!.first().code,
                                trackingDetailsResponse = null,
                                loadNewDetails = false
                            )
                        }
                    }
                }
            }
        }
    }
}
