/*
 * Resumes a shipment session picked by the user, based on the session's createdBy string. It first
 * clears a global rate-request flag. A "FWS" session then triggers a cookie call through the event
 * handler. A "MOBILE" session instead navigates to the native ship screen and sends an analytics
 * event.
 */
package app.ship.menu

import app.analytics.state.ScreenStateFactory
import app.shipments.InProgressShipmentsUserEvent
import app.shipments.InProgressShipmentsUserState
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.minolin.model.SessionItems

/**
 * Resumes an in-progress shipment depending on where it was created.
 */
class ShipmentCreatorRouter(
    private val ownerActions: InProgressShipmentsUserEvent,
    private val navController: androidx.navigation.NavController,
    private val viewModel: InProgressShipmentsUserState
) : (SessionItems) -> Unit {
    override fun invoke(shipment: SessionItems) {
        // The flag is reset before the branch, even for sessions that match neither case.
        AppConfig.IS_RATE_REQUEST_TRIGGERED = false

        // Navigate based on session state
        when {
            // The comparison is exact and case-sensitive, and any other createdBy value leads to
            // no call and no navigation.
            shipment.createdBy == "FWS" -> {
                ownerActions.callImsCookieApi()
            }

            shipment.createdBy == "MOBILE" -> {
                val userDataPreference = viewModel.userDataPreference.value
                navController.navigate(ShipDestination.ShipPackageUI)
                ScreenStateFactory.sendShipEvent(
                    userDataPreference,
                    "Ship a Package: Ship Menu Landing Page - MINOLIN Page - Resume Native"
                )
            }
        }
    }
}
