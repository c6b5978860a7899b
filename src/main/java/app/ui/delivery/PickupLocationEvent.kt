/*
 * Reports that a pickup location was chosen. The same parameter map is always sent to LanvoTro,
 * and it reaches the registered AnalyticsTracker only when Analytics.enabled is set.
 */
package app.ui.delivery

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.pickUpAtUpsLocationParams
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker

suspend fun CoroutineScope.PickupLocationEvent(preferences: UserDataPreference, locationName: String) {
    val name = "Change Delivery Options: Pick up at a Parcelpoint Location - "
    // With locationName "Main St", the event name ends in "Parcelpoint Location - Main St".
    val eventName = name + locationName
    val map = pickUpAtUpsLocationParams(preferences, locationName)
    LanvoTro.sendEvent(72, eventName, JSONObject(map))
    if (Analytics.enabled) {
        val appAnalyticsEvent: AnalyticsEvent =
            AnalyticsEvent(eventName, map)
        val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.get()
        if (analyticsTracker != null) analyticsTracker.track(appAnalyticsEvent)
    }
}
