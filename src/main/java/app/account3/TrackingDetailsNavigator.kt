/*
 * Handles a tracking number and nickname pair by logging a launch-pad analytics click with the
 * current user data, then navigating to that shipment's tracking details.
 */
package app.account3

import androidx.navigation.NavHostController
import app.moremenu.actions.trackLaunchPadClick
import com.galberio.mobile.android.navigation.destination.TrackDestination

class TrackingDetailsNavigator(
    val navController: NavHostController,
    val viewModel: HomeViewModel
) : Function2<String, String, Unit> {
    override fun invoke(trackingNumber: String, nickname: String) {
        trackLaunchPadClick(
            viewModel.userDataCopy.value,
            "Launch Pad View - Recent Tracks - FMD CTA"
        )
        // The tab type is fixed to toMeTab for every call.
        navController.navigate(
            TrackDestination.TrackingDetailsScreen(
                trackingNumber = trackingNumber,
                nickname = nickname,
                navigateTabType = "toMeTab"
            )
        )
    }
}
