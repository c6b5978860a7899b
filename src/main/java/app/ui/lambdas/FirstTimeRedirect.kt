/*
 * Moves a first-time user off the start-up screen. It first makes the user eligible for the
 * push-notification reminder popup. It then opens either the tracking details from a pending
 * track-card link or the home screen, and both paths pop StartupScreen inclusively. Last, it puts
 * the isFirstTimeUser flag on the new current back-stack entry.
 */
package app.ui.lambdas

import app.support.AppConfig
import app.globalization.GlobalizationEvent
import androidx.navigation.NavHostController
import app.util.StringChecks
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination

class FirstTimeRedirect(
    private val state: GlobalizationEvent,
    private val navController: NavHostController,
) {
    suspend fun run() {

        state.setPushNotificationReminderPopupEligibility(true)

        // The tracking route needs both the track-card source and a tracking number that
        // StringChecks.isSet accepts. If either is missing, the user goes to the home screen.
        if (AppConfig.navSource == "fromTrackCard" && StringChecks.isSet(AppConfig.trackingNumber)) {
            navController.navigate(
                TrackDestination.TrackingDetailsScreen(
                    trackingNumber = AppConfig.trackingNumber,
                    nickname = AppConfig.trackingNickname,
                    navigateTabType = "toMeTab",
                    navigateFromToMeTab = true
                )
            ) {
                popUpTo(StartUpDestination.StartupScreen::class.qualifiedName!!) {
                    inclusive = true
                }
            }
            // Once navSource is cleared, the check above fails on a later run, so the same
            // tracking screen is not opened twice.
            AppConfig.navSource = ""
        } else {
            navController.navigate(
                HomeDestination.HomeScreen()
            ) {
                popUpTo(StartUpDestination.StartupScreen::class.qualifiedName!!) {
                    inclusive = true
                }
            }
        }
        // Set after navigating, so the destination's entry, not the popped start-up one, gets
        // "isFirstTimeUser".
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set("isFirstTimeUser", true)
    }
}
