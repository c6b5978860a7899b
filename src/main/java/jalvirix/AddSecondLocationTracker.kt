/*
 * Reports the user's choice to add a secondary delivery location to two analytics outlets. track
 * picks one of two event variants by whether a location is already saved. It builds the event data
 * from the enrollment address, a page path, the event name and a section path. It then sends that
 * data to LanvoTro and, when Analytics.isEnabled, to the AnalyticsTracker singleton. The two
 * branches differ only in their path and name strings.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class AddSecondLocationTracker(
    private val state: SelriRelHomeState
) {
    suspend fun track() {
        // No saved location selects the "Add" variant under NoLocationSaved; a saved one selects
        // the "Edit" variant under PreferredLocationSaved.
        if (!state.initialValue.isAdlSaved) {
            val data = AnalyticsMapper.buildEventData(
                state.enrollmentAddress,
                "Menu/Preferences/ADL/NoLocationSaved/AddSecondLocation",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Add Secondary - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // The same event name and data go to LanvoTro unconditionally, while the second
            // tracker below is gated by Analytics.isEnabled.
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Add Secondary - Selection",
                JSONObject(data)
            )
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Add Secondary - Selection",
                    data
                )
                // If getInstance returns null, the event is dropped for this tracker only;
                // LanvoTro has already received it.
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            val data = AnalyticsMapper.buildEventData(
                state.enrollmentAddress,
                "Menu/Preferences/ADL/PreferredLocationSaved/AddSecondLocation",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Add Secondary - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // Mirrors the first branch; each event name here must match the one passed to
            // buildEventData and AnalyticsEvent.
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Add Secondary - Selection",
                JSONObject(data)
            )
            if (Analytics.isEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Add Secondary - Selection",
                    data
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
