/*
 * Reports a tap on the profile menu's upgrade call-to-action, following the same two-sink flow as
 * the renew tracker but with its own page and action names. As a member extension operator on
 * CoroutineScope, it is called as scope() inside the tracker's receiver context.
 */
package app.profile3

import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class UpgradeClickTracker(private val preference: UserDataPreference) {

    suspend operator fun CoroutineScope.invoke() {
        // Both trailing positional arguments stay null, and the resulting map feeds both sinks
        // below.
        val properties = AnalyticsMapper.buildScreenViewParams(
            preference = preference,
            pageName = "MCPremium/Profile/UpgradeClick",
            actionName = "MC Premium - Profile Menu - Upgrade CTA - Select",
            section = "MCPremium",
            null,
            null,
        )
        LanvoTro.sendEvent(72, "MC Premium - Profile Menu - Upgrade CTA - Select",
            JSONObject(properties as Map<*, *>))

        if (AnalyticsConfig.enabled) {
            // The event is dropped when instance() returns null.
            AnalyticsTracker.instance()?.track(
                AnalyticsEvent.CtaClicked(
                    name = "MC Premium - Profile Menu - Upgrade CTA - Select",
                    params = properties
                )
            )
        }

    }
}
