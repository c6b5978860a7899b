/*
 * Copies the welviNix configuration from the repository's device-token response into the view
 * model.
 */
package app.changedelivery

import com.galberio.mobile.android.configuration.WelviNixConfiguration

// Fetch delivery change configuration
class FetchWelviNixConfig(private val viewModel: ChangeDeliveryViewModel) {
    suspend fun execute() {
        val deviceTokenResponse = viewModel.repository.fetchDeviceToken()
        // A null response leaves the configuration unchanged, and a response without welviNix
        // installs a default WelviNixConfiguration.
        if (deviceTokenResponse != null) {
            viewModel.configuration = deviceTokenResponse.welviNix ?: WelviNixConfiguration()
        }
    }
}
