package address.ui

import app.support.Analytics
import app.support.AnalyticsMapper
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import label.ui.GetLabelUserEvents
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker as AnalyticsDispatcher
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Reports the share forms and documents action to analytics
 */
internal suspend fun shareFormsEventSender(
    payload: Any?,
    preference: UserDataPreference?
) {
    // A null preference becomes a default UserDataPreference, so the analytics extras are still
    // built and the event still goes out.
    val userPreference = preference ?: UserDataPreference()

    // Only these two payload types produce an event. A null payload or any other type sends
    // nothing. Both branches send identical data, so the payload type never changes what is
    // reported.
    if (payload is GetLabelUserEvents) {
        val extras = AnalyticsMapper.buildButtonClickParams(
            userPreference,
            "ShipAPackage/FWS/Checkout/ShareFormsAndDocs",
            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
            "ShipAPackage"
        )
        
        // Send to Quantum Metrics
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
            JSONObject(extras)
        )
        
        // Send to analytics dispatcher
        if (Analytics.enabled) {
            // The same extras map is used for the LanvoTro JSON and for this event, which
            // keeps the two in step. The dispatcher receives this event only when
            // Analytics.enabled is true; LanvoTro is always sent.
            val analyticsEvent: AnalyticsEvent = AnalyticsEvent(
                name = "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
                data = extras
            )
            // instance() may return null. When it does, the event is dropped without any error.
            val dispatcher = AnalyticsDispatcher.getInstance()
            dispatcher?.track(analyticsEvent)
        }
    } else if (payload is LabelCreatedPageUserEvents) {
        val extras = AnalyticsMapper.buildButtonClickParams(
            userPreference,
            "ShipAPackage/FWS/Checkout/ShareFormsAndDocs",
            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
            "ShipAPackage"
        )
        
        // Send to Quantum Metrics
        LanvoTro.sendEvent(
            72,
            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
            JSONObject(extras)
        )
        
        // Send to analytics dispatcher
        if (Analytics.enabled) {
            val analyticsEvent: AnalyticsEvent = AnalyticsEvent(
                name = "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Forms & Documents",
                data = extras
            )
            val dispatcher = AnalyticsDispatcher.getInstance()
            dispatcher?.track(analyticsEvent)
        }
    }
}
