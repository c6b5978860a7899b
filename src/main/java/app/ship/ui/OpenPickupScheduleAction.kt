/*
 * Matches the pickup history action step for step, except for the feature name placed in the React
 * Native payload. It logs the same ship-menu screen view.
 */
package app.ship.ui

import android.content.Context
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import telrotra.TelroTraEventState

// Logs the ship menu screen view and, when launchPickup is set, opens the pickup schedule feature.
suspend fun OpenPickupScheduleAction(
    preference: UserDataPreference,
    launchPickup: Boolean,
    homeEventState: TelroTraEventState,
    context: Context,
) {
    Analytics.logEvent("Ship a Package: Ship Menu Landing Page - Screen Unknown", AnalyticsMapper.buildScreenViewParams(preference, "ShipAPackage/ShipMenuPage", "Ship a Package: Ship Menu Landing Page - Screen Unknown", "ShipAPackage", step = null, journeyStepNumber = null))
    if (launchPickup) {
        // The flag is set before the schedule screen is launched, and only inside the launchPickup
        // branch.
        homeEventState.isScheduleAPickupClicked.value = true
        // The pickupSchedule feature is requested with null as its second argument and SHIP_TAB as
        // the native screen name.
        val payload = ReactNativeEntryPayload.createFeaturePickup(
            "pickupSchedule", null, nativeScreenName = "SHIP_TAB",
        )
        app.payment.ReactLauncher.launch(context, payload)
    }
}
