/*
 * Reports a selection of the Always option on the Ni1 Enabled screen, but only when both
 * constructor flags are true; otherwise invoke does nothing. One attribute map is built from the
 * state's user data preference and sent to LanvoTro as a JSONObject. The same map then goes
 * unchanged to the tracker when the config flag allows.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class AlwaysSelectTracking (
    private val isAlways: Boolean,
    private val isNotIn1Enabled: Boolean,
    private val state: SelriRelHomeState
) {
    suspend operator fun invoke() {
        // Both flags must hold: for example, isAlways = true with isNotIn1Enabled = false sends
        // nothing at all.
        if (isAlways && isNotIn1Enabled) {
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Enabled/SelectAlways",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Always - Selection",
                "Home/ProfileMenu/Preferences"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Always - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            // The tracker copy is sent only when enabled, after the LanvoTro event.
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Always - Selection",
                    attr
                )
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
