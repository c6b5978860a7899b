package app.ship.menu

import app.analytics.state.ScreenStateFactory
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Back action: pops the navigation back stack and reports the back event
 * with the given user data preference.
 */
class BackActionWithPreference(
    private val navController: androidx.navigation.NavController,
    private val userDataPreference: UserDataPreference
) : () -> Unit {
    /**
     * Uses the preference captured at construction, not the current value, so the event may report
     * an older preference.
     */
    override fun invoke() {
        navController.popBackStack()
        ScreenStateFactory.sendShipEvent(
            userDataPreference,
            "Ship a Package: Ship Menu Landing Page - MINOLIN Page - Back"
        )
    }
}
