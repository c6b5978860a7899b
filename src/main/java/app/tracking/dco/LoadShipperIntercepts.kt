/*
 * Fetches the device configuration and publishes its shipper-intercepts section, substituting a
 * default ShipperInterceptsConfiguration when that section is null.
 */
package app.tracking.dco

import com.galberio.mobile.android.configuration.ShipperInterceptsConfiguration

class LoadShipperIntercepts(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        val config = viewModel.repository.fetchDeviceToken()
        viewModel.shipperInterceptsConfiguration.value = config.shipperIntercepts ?: ShipperInterceptsConfiguration()
    }
}
