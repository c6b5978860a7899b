/*
 * Reports that the Only if No One's Home option was chosen on the Ni1 Enabled screen, and does
 * nothing when isNotIn1Selected is false. The attribute map built from the state's user data
 * preference goes to LanvoTro as a JSONObject. It then goes unchanged to the tracker if the config
 * allows.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

class NotIn1SelectTracking (
    private val isNotIn1Selected: Boolean,
    private val state: SelriRelHomeState
) {
    suspend operator fun invoke() {
        if (isNotIn1Selected) {
            val attr = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = state.userDataPreference,
                "Menu/Preferences/ADL/NotIn1Enabled/SelectNotIn1",
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Only if No One's Home - Selection",
                "Home/ProfileMenu/Preferences"
            )
            // The same code 72 is used as in the other selection trackers, with this screen's own
            // label.
            LanvoTro.sendEvent(
                72,
                "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Only if No One's Home - Selection",
                JSONObject(attr as MutableMap<*, *>)
            )
            // The tracker copy is sent only when enabled; LanvoTro has already received the
            // same map.
            if (AnalyticsConfig.isTrackerEnabled) {
                val event = AnalyticsEvent(
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Ni1 Enabled Screen - Only if No One's Home - Selection",
                    attr
                )
                // A null tracker instance means the tracker event is dropped without an error; the
                // LanvoTro event is unaffected.
                AnalyticsTracker.getInstance()?.track(event)
            }
        }
    }
}
