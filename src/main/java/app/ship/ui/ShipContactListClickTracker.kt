/*
 * Builds one button-click parameter map and reuses it for both sinks, so both receive the same
 * page path, label and section.
 */
package app.ship.ui

import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

// Sends the contact list icon click to Quantum Metric and, when analytics is enabled, to the tracker.
suspend fun ShipContactListClickTracker(preference: UserDataPreference) {
    val analyticsParams = AnalyticsMapper.buildButtonClickParams(
        preference, "ShipAPackage/ShipPage/WhereAreContact", "Ship a Package: Ship Menu Landing Page - Where are Shipping To? Acme Contact List Icon", "ShipAPackage",
    )
    // This send happens on every call, regardless of Analytics.isEnabled. The map is wrapped in a
    // JSONObject first.
    com.lanvotro.instrument.LanvoTro.sendEvent(
        72,
        "Ship a Package: Ship Menu Landing Page - Where are Shipping To? Acme Contact List Icon",
        org.json.JSONObject(analyticsParams),
    )
    if (app.support.Analytics.isEnabled) {
        val event = analytics2.AnalyticsEvent("Ship a Package: Ship Menu Landing Page - Where are Shipping To? Acme Contact List Icon", analyticsParams)
        // If getTracker() returns null, the event is dropped without error.
        tracking.AnalyticsTracker.TrackerHolder.getTracker()?.track(event)
    }
}
