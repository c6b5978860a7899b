/*
 * Builds one attribute map from the user preference, screen path, event name and category, then
 * sends it as the save-card checkbox event. It goes to LanvoTro as a JSONObject and, under the
 * conditions stated on the class, to AnalyticsTracker as an AnalyticsEvent.
 */
package app.payment.card

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

import org.json.JSONObject

/**
 * LanvoTro always gets the save-card checkbox event; AnalyticsTracker gets it only when
 * Analytics.enabled is set and an instance exists.
 */
class SaveCardAnalyticsEvent(val preference: UserDataPreference) {
    suspend fun invoke() {
        // The same map backs both sends, so both receivers get identical attributes under the same
        // event name.
        val mapG = AnalyticsMapper.buildAttributes(preference, "Payment/SelectPaymentMethod/NewCard/SaveCard", "Payment: SPM - New Card -  Save Payment Method Checkbox", "Payment")
        LanvoTro.sendEvent(72, "Payment: SPM - New Card -  Save Payment Method Checkbox", JSONObject(mapG))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Payment: SPM - New Card -  Save Payment Method Checkbox", mapG)
            val tracker = AnalyticsTracker.Companion.instance()
            // When no tracker instance exists, the second send is dropped without an error.
            if (tracker != null) {
                tracker.track(event)
            }
        }
    }
}
