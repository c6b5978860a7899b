/*
 * Decides where to go after the consent action. It first loads the initial state and refreshes the
 * repository. If fromLaunch is set, it pops back to the start. Otherwise a logged-out user goes to
 * the welcome screen, and a logged-in user goes to pending tracking details or to home. Each of
 * those navigate calls pops AppLoadingScreen inclusively.
 */
package app.ui.lambdas

import app.support.AppConfig
import androidx.navigation.NavHostController
import app.settings.ConsentSettingViewModel
import app.util.StringChecks
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination

class LaunchRedirect(
    private val state: ConsentSettingViewModel,
    private val fromLaunch: Boolean,
    private val navController: NavHostController,
) {
    suspend fun run() {
        state.loadInitialState()
        state.repository.refresh()
        if (fromLaunch) {
            navController.popUpToStart()
        } else if (!state.repository.isLoggedIn()) {
            navController.navigate(
                StartUpDestination.AppWelcome
            ) {
                // The route comes from the class name of a fresh AppLoadingScreen instance.
                // Because the pop is inclusive, that screen and every entry above it leave the
                // back stack.
                popUpTo(StartUpDestination.AppLoadingScreen()::class.qualifiedName!!) {
                    inclusive = true
                }
            }
        } else {
            // Same track-card check as at first launch: both the source and a set tracking number
            // are needed.
            if (AppConfig.navSource == "fromTrackCard" && StringChecks.isSet(AppConfig.trackingNumber)) {
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = AppConfig.trackingNumber,
                        nickname = AppConfig.trackingNickname,
                        fforresult = "toMeTab",
                        isFirstTime = true
                    )
                ) {
                    popUpTo(StartUpDestination.AppLoadingScreen()::class.qualifiedName!!) {
                        inclusive = true
                    }
                }
                AppConfig.navSource = ""
            } else {
                // isFirstLaunch is set only on the home path, not on the tracking or welcome
                // paths.
                AppConfig.isFirstLaunch=true
                navController.navigate(
                    HomeDestination.HomeScreen()
                ) {
                    popUpTo(StartUpDestination.AppLoadingScreen()::class.qualifiedName!!) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
