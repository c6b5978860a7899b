/*
 * Reports a Cancel tap on the alternate delivery location screens, choosing one path and label
 * pair from the screen's initial value in the state. A non-empty secondaryLocationId picks the
 * location-edited path; otherwise isNotIn1Enabled decides between the Ni1 Disabled and Ni1 Enabled
 * labels. Each branch follows the same sequence: build the attribute map, send it to LanvoTro,
 * then hand the same map to the tracker if the config flag is on.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class CancelTracking (private val state: SelriRelHomeState) {
    /**
     * Exactly one branch runs per call, so one Cancel tap yields one LanvoTro event and at
     * most one tracker event.
     */
    suspend operator fun invoke() {
        // A null id and an empty string both fail this check, because ?.isNotEmpty() yields null
        // or false and only true passes; for example, secondaryLocationId = null falls through to
        // the isNotIn1Enabled test.
        if (state.selriRelHomeInitialValue.secondaryLocationId?.isNotEmpty() == true) {
            if (state.selriRelHomeInitialValue.secondaryLocationId?.isNotEmpty() == true) {
                // Every branch builds the attribute map first, because both the LanvoTro
                // payload and the tracker event reuse that same map.
                val attr = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = state.userDataPreference,
                    "Menu/Preferences/ADL/LocationEdited/PreferredAndSecondarySaved/Cancel",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                // The first argument 72 is the same in every branch. The payload is a JSONObject
                // built from the entries of attr, and the cast throws ClassCastException if attr
                // isn't a map.
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                    JSONObject(attr as MutableMap<*, *>)
                )
                // LanvoTro is always sent; the second tracker is sent only when this flag is
                // on.
                if (AnalyticsConfig.isTrackerEnabled) {
                    val event = AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                        attr
                    )
                    // getInstance() may return null, in which case the safe call skips tracking
                    // without an error, while the LanvoTro event has already gone out.
                    AnalyticsTracker.getInstance()?.track(event)
                }
            } else {
                val attr = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = state.userDataPreference,
                    "Menu/Preferences/ADL/LocationEdited/PreferredSaved/Cancel",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                    JSONObject(attr as MutableMap<*, *>)
                )
                if (AnalyticsConfig.isTrackerEnabled) {
                    val event = AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Cancel - Selection",
                        attr
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        } else if (!state.selriRelHomeInitialValue.isNotIn1Enabled) {
            // After the named userDataPreference, the positional arguments are, in order, the
            // path, the event label and the fixed "Home/ProfileMenu/Preferences" string; the label
            // here must match the one passed to LanvoTro and the tracker below.
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Disabled/Cancel",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Cancel - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Cancel - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Cancel - Selection",
                    attr
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            // Remaining case: no initial secondary id and isNotIn1Enabled true, which reports the
            // Ni1 Enabled Cancel path.
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Enabled/Cancel",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Cancel - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Cancel - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Cancel - Selection",
                    attr
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
