/*
 * Picks the first screen after consent once the view model has loaded: the welcome flow when
 * logged out, tracking details for a track-card launch with a valid tracking number, and home
 * otherwise. Each completed run navigates exactly once.
 */
package app.ui.lambdas

import androidx.navigation.NavController
import app.settings.ConsentSettingViewModel
import app.support.AppConfig
import validation.isValid
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination

internal class StartupNavigation(
    private val viewmodel: ConsentSettingViewModel,
    private val navController: NavController
) {
    suspend fun run() {
        // Loading is awaited before the repository is read, and the device token is loaded before
        // the login check, so it is loaded for logged-out users too.
        viewmodel.awaitLoaded()
        viewmodel.repository.loadDeviceToken()

        if (!viewmodel.repository.isLoggedIn()) {
            navController.navigate(StartUpDestination.AppWelcome, WelcomeNavOptions())
            return
        }

        // Open tracking details when the app was launched from a track card
        val scanId = AppConfig.launchSource
        val trackingId = AppConfig.trackingNumber
        // For example, launchSource "fromTrackCard" with a valid number opens details once; the
        // cleared source then sends a later run to home.
        if (scanId == "fromTrackCard" && trackingId.isValid()) {
            val destination = TrackDestination.TrackingDetailsScreen(
                trackingNumber = trackingId,
                nickname = AppConfig.trackingExtra,
                navigateTabType = "toMeTab",
                navigateFromToMeTab = true
            )
            navController.navigate(destination, NavigateStartupLambda2())
            // Clear the launch source after use
            AppConfig.launchSource = ""
            return
        }

        // The flag is set only on the home path, before navigating.
        AppConfig.homeOpenedFromStartup = true
        navController.navigate(HomeDestination.HomeScreen(), StartupRouteNavigator())
    }
}
