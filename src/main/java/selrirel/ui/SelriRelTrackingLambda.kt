/*
 * Picks one of four analytics payloads from two conditions on the home state. Each payload builds
 * button-click parameters from the user preferences and sends them under a title to LanvoTro and,
 * when Analytics.isEnabled, to the tracker singleton. All four branches repeat the same three
 * steps and differ only in the path and title strings. Both removal branches share one title, and
 * both save branches share another, so within each pair only the path tells the cases apart.
 */
package selrirel.ui

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Sends one analytics event per successful save or remove, to LanvoTro and, if enabled, to
 * the internal tracker. Branches on whether this was a removal and whether a secondary location is
 * present.
 */
internal suspend fun SelriRelHomeState.selriRelTracking() {
    // True selects the removal paths and titles; false selects the save ones.
    if (isRemovingADL) {
        // A null or empty formatted secondary address counts as no secondary location.
        if (formattedSecondaryLocationAddress.isNullOrEmpty()) {
            // The mapper receives the user preference, a path, the title and a fixed section path,
            // and the resulting map is reused for both destinations.
            val analyticsParams = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "Menu/Preferences/ADL/PreferredSaved/RemoveSuccess",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                "Home/ProfileMenu/Preferences"
            )

            // LanvoTro
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                JSONObject(analyticsParams),
            )

            // Internal analytics
            if (Analytics.isEnabled) {
                // getInstance may return null, and the safe call then skips the tracker, while
                // LanvoTro has already received the event.
                AnalyticsTracker.getInstance()?.trackEvent(
                    AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                        analyticsParams
                    )
                )
            }
        } else {
            // Differs from the branch above only in its path string; the title and the
            // destinations are the same.
            val analyticsParams = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "Menu/Preferences/ADL/PreferredAndSecondarySaved/RemoveSuccess",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                "Home/ProfileMenu/Preferences"
            )

            // LanvoTro
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                JSONObject(analyticsParams),
            )

            // Internal analytics
            if (Analytics.isEnabled) {
                // Uses the same Analytics.isEnabled gate and null-safe call as the other branches.
                AnalyticsTracker.getInstance()?.trackEvent(
                    AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Edit - Only Preferred Location Added Screen - Remove Success Toast - Selection",
                        analyticsParams
                    )
                )
            }
        }
    } else {
        // On the save side, the same null-or-empty test on the secondary address picks the path.
        if (formattedSecondaryLocationAddress.isNullOrEmpty()) {
            // Reads userDataPreference at call time, so the parameters reflect the state when
            // tracking runs.
            val additionalParams = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "Menu/Preferences/ADL/SavePreferredOnly/SaveSuccess",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // LanvoTro
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                JSONObject(additionalParams),
            )

            // Internal analytics
            if (Analytics.isEnabled) {
                // Sent only when Analytics.isEnabled, whereas LanvoTro above receives the event
                // regardless of that flag.
                AnalyticsTracker.getInstance()?.trackEvent(
                    AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                        additionalParams
                    )
                )
            }
        } else {
            // Differs from the branch above only in the path, which names both locations; the
            // title text is unchanged.
            val additionalParams = AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                "Menu/Preferences/ADL/SavePreferredAndSecondary/SaveSuccess",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // LanvoTro
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                JSONObject(additionalParams),
            )

            // Internal analytics
            if (Analytics.isEnabled) {
                // A null tracker instance again means only LanvoTro records this save.
                AnalyticsTracker.getInstance()?.trackEvent(
                    AnalyticsEvent(
                        "Profile Menu (known): My Preferences - Alternate Delivery Location - Add - Only Preferred Location Added Screen - Save Success Toast - Selection",
                        additionalParams
                    )
                )
            }
        }
    }
}
