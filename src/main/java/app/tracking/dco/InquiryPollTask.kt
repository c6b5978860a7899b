/*
 * Polls delivery status on a timer. Each run launches a coroutine in the view model's scope that
 * collects the repository's status flow for one inquiry number. A private collector then maps each
 * emitted Resource onto the view model's state. Success updates the stop count and, when both
 * coordinates are present and valid, the delivery locations and isDcoEnabled. Error and Loading
 * update notificationsState.
 */
package app.tracking.dco

import androidx.lifecycle.viewModelScope
import app.support.CoordinateValidator
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.FollowMyDelivery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.TimerTask
import app.tracking3.TrackingLoadState

class InquiryPollTask(
    private val viewModel: TrackingDetailsViewModel,
    private val inquiryNumber: String
) : TimerTask() {

    /**
     * The Timer calls this, and it only launches a coroutine without waiting, so each tick starts
     * a new collection even while an earlier one is still running.
     */
    override fun run() {
        viewModel.viewModelScope.launch {
            viewModel.repository.fetchTrackingStatus(inquiryNumber).collect(FollowMyDeliveryCollector(viewModel))
        }
    }

    private class FollowMyDeliveryCollector(
        private val viewModel: TrackingDetailsViewModel
    ) : FlowCollector<com.galberio.mobile.android.util.Resource<*>> {

        /**
         * Success with null data or a null response changes no state.
         */
        override suspend fun emit(value: com.galberio.mobile.android.util.Resource<*>) {
            when (value) {
                is com.galberio.mobile.android.util.Resource.Success -> {
                    val data = value.data as FMDLocationResponse?
                    if (data != null) {
                        val response = data.response
                        if (response != null) {
                            // A non-null response always sets the stop count first, even when the
                            // coordinates later turn out to be missing or invalid.
                            viewModel.stopCountState.value = response.stopCount.orEmpty()
                            val driverCoords = response.driverCoordinates
                            val destCoords = response.destinationCoordinates
                            // If either coordinate is missing, or the pair fails the validator,
                            // isDcoEnabled becomes false and updateDeliveryLocations is not
                            // called.
                            if (driverCoords != null && destCoords != null) {
                                val validLocations = CoordinateValidator.areValidLocations(driverCoords, destCoords)
                                if (validLocations) {
                                    val driverLon = driverCoords.longitude
                                    val driverLat = driverCoords.latitude
                                    val destLat = destCoords.latitude
                                    val destLon = destCoords.longitude
                                    viewModel.updateDeliveryLocations(
                                        FollowMyDelivery(
                                            driverLat = driverLat,
                                            driverLon = driverLon,
                                            destLat = destLat,
                                            destLon = destLon
                                        )
                                    )
                                    // The flag turns true only after the new locations have been
                                    // passed to the view model.
                                    viewModel.isDcoEnabled.value = true
                                } else {
                                    viewModel.isDcoEnabled.value = false
                                }
                            } else {
                                viewModel.isDcoEnabled.value = false
                            }
                        }
                    }
                }
                is com.galberio.mobile.android.util.Resource.Error -> {
                    // Error clears loading and carries the error code. No Success branch resets
                    // notificationsState, so it keeps the last Loading or Error value.
                    viewModel.notificationsState.value = TrackingLoadState(false, value.errorCode)
                }
                is com.galberio.mobile.android.util.Resource.Loading -> {
                    viewModel.notificationsState.value = TrackingLoadState(loading = true)
                }
            }
        }
    }
}
