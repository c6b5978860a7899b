/*
 * Reports a tap on Remove Alternate Delivery Location, choosing the path by whether the screen
 * started with a secondary location. Both branches send the same label and differ only in the path
 * passed to buildButtonClickParams, so the reports tell the two cases apart by path alone. Each
 * branch sends to LanvoTro first and then, if the config flag is on, sends a tracker event
 * carrying the same map.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class RemoveTracking (private val state: SelriRelHomeState) {
    suspend operator fun invoke() {
        // Only a non-null, non-empty secondaryLocationId takes the PreferredAndSecondary path; for
        // example, "" or null goes to the RemovePreferredOnly branch.
        if (state.selriRelHomeInitialValue.secondaryLocationId?.isNotEmpty() == true) {
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/LocationEdited/PreferredAndSecondarySaved/RemovePreferredAndSecondary",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // The JSONObject is built from the entries of attr, while the tracker below still gets
            // attr itself; the cast throws if attr isn't a map.
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            // The tracker event is sent only when enabled in config; LanvoTro is always sent.
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                    attr
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/LocationEdited/PreferredSaved/RemovePreferredOnly",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Alternate Delivery Location - Selection",
                    attr
                )
                // With no tracker instance the safe call does nothing, so the removal is recorded
                // only in LanvoTro.
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
