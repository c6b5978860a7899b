/*
 * Click action that sends nickname analytics in a coroutine, then navigates to the add-nickname
 * destination, flagged as coming from tracking details.
 */
package app.tracking.details

import androidx.navigation.NavHostController
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts a coroutine for the view model and navigates to the add-nickname destination.
 */
class NicknameNavigationAction(
    private val scope: CoroutineScope,
    private val trackingState: TrackingDetailsViewModel,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // launch returns at once, so the navigation below does not wait for the analytics call to
        // finish.
        scope.launch { app.tracking.details.AddNicknameAnalytics(trackingState)() }
        val nickname = trackingState.pendingDate
        val trackingNumber = trackingState.selectedTrackingNumber
        // Passes pendingDate as the initial nickname, together with the selected tracking number.
        navController.navigate(
            TrackDestination.AddNickname(
                initialNickname = nickname,
                hasNavigatedFromTrackingDetails = true,
                trackingNumber = trackingNumber
            )
        )
    }
}
