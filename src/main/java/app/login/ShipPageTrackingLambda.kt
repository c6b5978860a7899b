package app.login

import app.shipping.ScreenState
import app.nav.Logger2 as Logger
import app.support.Analytics
import app.support.AnalyticsMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Logs the analytics for the ship page view once, with an event that depends on whether the user
 * is a guest.
 */
class ShipPageTrackingLambda(
    private val isGuest: Boolean,
    private val screenState: ScreenState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // The guest-shipping event is sent when isGuest is true, and the plain screen event when
        // it is false.
        if (isGuest) {

            // Analytics call: Ship a Package: FWS Guest shipping
            Analytics.logEvent(
             name = "Ship a Package: FWS Guest shipping",
             params = AnalyticsMapper.buildButtonClickParams(
                  screenState.userData,
                  "ShipAPackage/FWSGuestShipping/View",
                  "Ship a Package: FWS Guest shipping",
                  "ShipAPackage"
              )
             )

            // -- --- PERFORMANCE TRACING
            Logger.startTrace("Ship A Package - Guest Shipping - FWS PAGE - View").stop()
        } else {

            // Analytics call: Ship a Package: FWS Screen
            Analytics.logEvent(
             name = "Ship a Package: FWS Screen",
             params = AnalyticsMapper.buildScreenViewParams(
                  screenState.userData,
                  "ShipAPackage/FWSPage",
                  "Ship a Package: FWS Screen",
                  "ShipAPackage",
                  "NativeMobileShipping_FWSPage",
                  "2"
              )
             )
        }
    }
}
