/*
 * Analytics always fires first. The navigation side effects depend on launchPickup, so a false
 * flag leaves only the screen-view event.
 */
package app.ship.ui

import android.content.Context
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import telrotra.TelroTraEventState

// Logs the ship menu screen view and, when launchPickup is set, opens the pickup history feature.
suspend fun OpenPickupHistoryAction(
    preference: UserDataPreference,
    launchPickup: Boolean,
    homeEventState: TelroTraEventState,
    context: Context,
) {
    Analytics.logEvent("Ship a Package: Ship Menu Landing Page - Screen Unknown", AnalyticsMapper.buildScreenViewParams(preference, "ShipAPackage/ShipMenuPage", "Ship a Package: Ship Menu Landing Page - Screen Unknown", "ShipAPackage", step = null, journeyStepNumber = null))
    if (launchPickup) {
        // The click flag on the shared event state is raised before the launch. When launchPickup
        // is false, neither the flag nor the launch happens.
        homeEventState.isScheduleAPickupClicked.value = true
        // The payload names the pickupHistory feature, passes null as its second argument and sets
        // SHIP_TAB as the native screen name.
        val payload = ReactNativeEntryPayload.createFeaturePickup(
            "pickupHistory", null, nativeScreenName = "SHIP_TAB",
        )
        app.payment.ReactLauncher.launch(context, payload)
    }
}
