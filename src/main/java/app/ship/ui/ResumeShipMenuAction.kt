/*
 * Runs its steps in a fixed order: navigation, then both session resets, then the event call, so
 * navigation and the resets have already happened if the event call throws.
 */
package app.ship.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.analytics.state.ScreenStateFactory
import ims.SharedSessionHolder
import ims.StartupModelHolder
import telrotra.TelroTraUserState

/**
 * Opens any-to-any shipping, resets the shared and IMS session states
 * and logs the resume event.
 */
internal class ResumeShipMenuAction(
    private val navigator: androidx.navigation.NavController,
    private val stateHolder: TelroTraUserState,
    private val userPreference: UserDataPreference
) {
    suspend operator fun invoke() {
        navigator.navigate(
            ShipDestination.AnyToAnyShipping(isMinolin = true, isLoggedin = true)
        )
        stateHolder.sharedSessionState.value = SharedSessionHolder(null)
        stateHolder.imsSessionState.value = StartupModelHolder(0)
        // The page-name label is a fixed string and is sent with the stored user preference.
        ScreenStateFactory.sendShipEvent(
            userPreference = userPreference,
            pageNameLabel = "Ship a Package: Ship Menu Landing Page - MINOLIN Page - Resume FWS"
        )
    }
}
