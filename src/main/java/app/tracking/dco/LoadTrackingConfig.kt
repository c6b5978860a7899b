/*
 * Publishes the tracking section of the fetched device configuration, or a default Tracking when
 * it is absent.
 */
package app.tracking.dco

import com.galberio.mobile.android.configuration.Tracking

class LoadTrackingConfig(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel._trackingConfiguration.value = viewModel.repository.fetchDeviceToken().tracking ?: Tracking()
    }
}
