/*
 * Reports the back-arrow tap on the ship-options notifications screen as an analytics event built
 * from the user's preferences.
 */
package app.shipping

import app.additionaloptions.ShippingNotificationState
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SendAnalyticsCoroutine(val state: ShippingNotificationState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The same parameter map, built once from the current user preference, feeds both sends
        // below.
        val params = AnalyticsMapper.buildScreenViewParams(state.userDataPreference.value, "ShipAPackage", "Ship a Package: Review & Pay - Ship Options - S/Notifications - Back Arrow", "ShipAPackage", null, null)
        // LanvoTro always gets the event; the tracker below only gets it when
        // Analytics.enabled is set.
        LanvoTro.sendEvent(72, "Ship a Package: Review & Pay - Ship Options - S/Notifications - Back Arrow", JSONObject(params as Map<*, *>))
        if (Analytics.enabled) {
            // If getInstance returns null, the event is dropped without error.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - S/Notifications - Back Arrow", params))
        }
    }
}
