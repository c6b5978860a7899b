/*
 * Reports one upgrade-button tap to two analytics sinks. It builds a parameter map once from the
 * preference, a slash-separated path and an event name. It then sends that map to LanvoTro every
 * time, and to AnalyticsTracker only when Analytics.enabled is set. Callers invoke an instance
 * like a suspend function.
 */
package app.preferences.ui

import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper

class PremiumUpgradeTracker(private val preference: UserDataPreference?) {
    suspend operator fun invoke() {
        // Analytics event send karega
        val map = AnalyticsMapper.buildButtonClickParams(
            preference,
            buildString {
                // The appends produce the path "MCPremium/MembershipDetails/PremiumUpgradeClick".
                append("MCPremium")
                append("/")
                append("MembershipDetails")
                append("/")
                append("PremiumUpgradeClick")
            },
            "${"MCPremium"} - ${"MembershipDetails"} - ${"Upgrade CTA"} - ${"Select"}",
            "MCPremium",
        )
        // The same map goes out as a JSONObject, under the same event name that was given to the
        // mapper.
        LanvoTro.sendEvent(
            72,
            "${"MCPremium"} - ${"MembershipDetails"} - ${"Upgrade CTA"} - ${"Select"}",
            JSONObject(map)
        )

        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                "${"MCPremium"} - ${"MembershipDetails"} - ${"Upgrade CTA"} - ${"Select"}",
                map
            )
            // The ?. call skips tracking when getInstance returns null.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
