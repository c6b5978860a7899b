/*
 * Reports a click on the Cancel MC Premium button of the auto-renew page. It builds one parameter
 * map from the view model's current user data and sends it to LanvoTro and, when analytics is on,
 * to the analytics tracker.
 */
package app.autorenew

import app.membership.autorenewal.AutoRenewalViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import tracking.AnalyticsTracker

class AutoRenewCancelMembershipTracker(
    private val viewModel: AutoRenewalViewModel
) {

    suspend fun trackCancelMembership() {
        val pageId = "MCPremiumRenew/AutoRenew"
        val parameters = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataState.value,
            pageId,
            "MC Premium - Auto Renew Page  - Cancel MC Premium CTA  - Select",
            "MCPremiumRenew"
        )
        val json = JSONObject(parameters)
        LanvoTro.sendEvent(72, "MC Premium - Auto Renew Page  - Cancel MC Premium CTA  - Select", json)
        // LanvoTro receives the event regardless; only the second tracker depends on this flag.
        if (Analytics.enabled) {
            val event = AnalyticsEvent("MC Premium - Auto Renew Page  - Cancel MC Premium CTA  - Select", parameters)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
