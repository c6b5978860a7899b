package app.ship.menu

import app.analytics.state.ScreenStateFactory
import app.shipments.InProgressShipmentsUserState

/**
 * Back action: pops the navigation back stack and reports the back event
 * with the view model's current user data preference.
 */
class BackToLandingAction(
    private val navController: androidx.navigation.NavController,
    private val viewModel: InProgressShipmentsUserState
) : () -> Unit {
    override fun invoke() {
        // Read before popping the back stack, so the event reports the preference as it was on
        // this screen.
        val userDataPreference = viewModel.userDataPreference.value
        navController.popBackStack()
        ScreenStateFactory.sendShipEvent(
            userDataPreference,
            "Ship a Package: Ship Menu Landing Page - MINOLIN Page - Back"
        )
    }
}
