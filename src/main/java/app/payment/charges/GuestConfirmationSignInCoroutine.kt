/*
 * Suspend action for the guest confirmation sign-in or sign-up choice: it first sends the matching
 * analytics event with the page state's userDataPreference, then navigates to the create-profile
 * screen.
 */
package app.payment.charges

import app.labelpage.GuestLabelCreatedPageUserState
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import tracking.EventTracker

internal class GuestConfirmationSignInCoroutine(
    private val viewModel: GuestLabelCreatedPageUserState,
    private val navigator: NavHostController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventTracker.track(
            AnalyticsEvent.E10_2_25_31_FWS_GUEST_CONFIRMATION_SIGNIN_SIGNUP,
            viewModel.userDataPreference
        )
        // The navigateFrom string names the guest label-created screen as the origin of this
        // navigation.
        val next = LoginAndSignUpDestination.CreateProfileScreen(
            navigateFrom = "FromGuestShippingLabelCreatedScreen"
        )
        navigator.navigate(NavOptionsAction(0), next)
    }
}
