/*
 * Sends success analytics for a completed delivery change. Each track call emits exactly one
 * event, chosen from four fixed names by the upgrade and premium-user flags given at construction.
 * Each branch builds its attribute map from the user preference with a path, a label and the
 * "MCPremium" section. send then forwards that map to the instrumentation sink, and also to the
 * in-app tracker when tracking is enabled.
 */
package app.checkout3

import analytics2.AnalyticsEvent
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsSettings
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Emits success analytics for delivery-change completion.
 */
class WelviNixSuccessTracker(
    private val upgrade: Boolean,
    private val premiumUser: Boolean,
    private val preference: UserDataPreference
) {
    fun track() {
        // upgrade selects the UpgradeToGroundSuccess paths, and otherwise the
        // ChangeDeliverySuccess paths are used. For example, upgrade=false with premiumUser=true
        // reaches the ChangeDeliverySuccess/PremiumUser branch and sends the "Premium Upgrade
        // Active - Checkout Success - Select" event.
        if (upgrade) {
            // In both halves, premiumUser=true picks the PremiumUser path and its "Premium Upgrade
            // Active" label, and false picks the EvergreenUser path.
            if (premiumUser) {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "MCPremium/UpgradeToGroundSuccess/PremiumUser",
                    "MCP Upgrade - Upgrade DCO Options - Premium Upgrade Active - Checkout Success",
                    "MCPremium"
                )
                send("MCP Upgrade - Upgrade DCO Options - Premium Upgrade Active - Checkout Success", attributes)
            } else {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "MCPremium/UpgradeToGroundSuccess/EvergreenUser",
                    "MC Premium - DCO Options - Premium Upgrade Available - Checkout Success - Select",
                    "MCPremium"
                )
                send("MCP Upgrade - Upgrade DCO Options - Premium Upgrade Available - Checkout Success", attributes)
            }
        } else {
            if (premiumUser) {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "MCPremium/ChangeDeliverySuccess/PremiumUser",
                    "MC Premium - DCO Options - Premium Upgrade Active - Checkout Success - Select",
                    "MCPremium"
                )
                send("MC Premium - DCO Options - Premium Upgrade Active - Checkout Success - Select", attributes)
            } else {
                val attributes = AnalyticsMapper.buildAttributes(
                    preference,
                    "MCPremium/ChangeDeliverySuccess/EvergreenUser",
                    "MC Premium - DCO Options - Premium Upgrade Available - Checkout Success - Select",
                    "MCPremium"
                )
                send("MC Premium - DCO Options - Premium Upgrade Available - Checkout Success - Select", attributes)
            }
        }
    }

    // Reports to Quantum Metric and, when enabled, to the in-app tracker.
    private fun send(trackingName: String, attributes: Map<String, Any?>) {
        // Every call reaches this sink, with the attribute map converted to a JSONObject.
        LanvoTro.sendEvent(72, trackingName, JSONObject(attributes))
        // The in-app tracker is skipped without error when tracking is disabled or getInstance
        // returns null, so the sink above may then be the only one that records the event.
        if (AnalyticsSettings.trackingEnabled) {
            val event = AnalyticsEvent(trackingName, attributes)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
