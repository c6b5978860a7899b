/*
 * Reports a Save or Continue tap in the alternate delivery location flow, choosing one of five
 * path and label pairs from the current state. The formatted preferred and secondary addresses
 * decide which Save event is sent, and the initial preferredLocationId separates an edit from a
 * new addition. With no preferred address, the isNotIn1Enabled flag picks a Ni1 Continue event
 * instead. Every branch builds one attribute map and sends it to LanvoTro, then also to the
 * tracker when the config flag is on.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class SaveTracking (private val state: SelriRelHomeState) {
    suspend operator fun invoke() {
        // A null or empty formatted preferred address fails here and sends the tap to the Ni1
        // Continue branches, whatever the secondary address holds.
        if (state.formattedPreferredLocationAddress?.isNotEmpty() == true) {
            if (state.formattedSecondaryLocationAddress?.isNotEmpty() == true) {
                // A preferredLocationId in the initial value marks an existing location, so the
                // LocationEdited path is used; null or "" means the location is new and the
                // NewLocationAdded path is used. For example, preferred and secondary addresses
                // set with the initial id null gives NewLocationAdded/SavePreferredAndSecondary.
                if(!state.selriRelHomeInitialValue.preferredLocationId.isNullOrEmpty()) {// BOTH PREFERRED AND SECONDARY SAVING
                    val attr = AnalyticsMapper.buildButtonClickParams(
                        userDataPreference = state.userDataPreference,
                        "Menu/Preferences/ADL/LocationEdited/PreferredSaved/SavePreferredAndSecondary",
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Save - Selection",
                        "Home/ProfileMenu/Preferences"
                    )
                    // The same label string must go to both LanvoTro and the tracker so the
                    // two reports match for one tap.
                    LanvoTro.sendEvent(
                        72,
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Save - Selection",
                        JSONObject(attr as MutableMap<*, *>)
                    )
                    // The tracker event is optional, gated by config, while LanvoTro is
                    // always sent.
                    if (AnalyticsConfig.isTrackerEnabled) {
                        val event = AnalyticsEvent(
                            "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Save - Selection",
                            attr
                        )
                        // A null tracker instance skips this call without an error; LanvoTro has
                        // already been sent.
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                } else { // BOTH PREFERRED AND SECONDARY SAVING
                    val attr = AnalyticsMapper.buildButtonClickParams(
                        userDataPreference = state.userDataPreference,
                        "Menu/Preferences/ADL/NewLocationAdded/SavePreferredAndSecondary",
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Preferred And Secondary Location Added Screen - Save - Selection",
                        "Home/ProfileMenu/Preferences"
                    )
                    LanvoTro.sendEvent(
                        72,
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Preferred And Secondary Location Added Screen - Save - Selection",
                        JSONObject(attr as MutableMap<*, *>)
                    )
                    // This branch is gated by the same config flag as every other branch, and the
                    // flag is read at call time.
                    if (AnalyticsConfig.isTrackerEnabled) {
                        val event = AnalyticsEvent(
                            "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Preferred And Secondary Location Added Screen - Save - Selection",
                            attr
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            } else { // ONLY PREFERRED SAVING
                // Reached when the preferred address is set and the secondary one is null or
                // empty, whatever the initial location ids hold.
                val attr = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = state.userDataPreference,
                    "Menu/Preferences/ADL/NewLocationAdded/SavePreferredOnly",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                // The cast throws ClassCastException if attr isn't a map; the JSONObject is built
                // from its entries for LanvoTro, while the tracker receives attr itself.
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save - Selection",
                    JSONObject(attr as MutableMap<*, *>)
                )
                if (AnalyticsConfig.isTrackerEnabled) {
                    val event = AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save - Selection",
                        attr
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        } else if (!state.selriRelHomeInitialValue.isNotIn1Enabled) {
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Disabled/Continue",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Continue - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Continue - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Disabled Screen - Continue - Selection",
                    attr
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        } else {
            // Last branch: no preferred address and isNotIn1Enabled true.
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Enabled/Continue",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Continue - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Continue - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Continue - Selection",
                    attr
                )
                // If getInstance() returns null, the tracker step is skipped here.
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
