package app.preferences.ui

import app.analytics.AnalyticsClient
import app.analytics.events.CustomEvent
import app.sysator.PreferenceViewModel
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper

import com.lanvotro.instrument.LanvoTro

import org.json.JSONObject

class RenewClickTracker(private val viewModel: PreferenceViewModel) {

    /**
     * The event goes to LanvoTro on every call, but to AnalyticsClient only when tracking is
     * enabled, and is skipped if getInstance returns null.
     */
    fun track() {
        val trackingMap = AnalyticsMapper.buildBranchEvent(
            viewModel.userPreferenceRef.value,
            "MCPremium/Profile/Details/RenewClick",
            "MC Premium - Membership Details - Renew CTA - Select",
            "MCPremium",
            null,
            null
        )
        // The same map built above is sent to both analytics paths, so their payloads match.
        LanvoTro.sendEvent(72, "MC Premium - Membership Details - Renew CTA - Select", JSONObject(trackingMap))
        if (AnalyticsConfig.isTrackingEnabled) {
            val event = CustomEvent("MC Premium - Membership Details - Renew CTA - Select", trackingMap)
            AnalyticsClient.getInstance()?.track(event)
        }
    }
}
