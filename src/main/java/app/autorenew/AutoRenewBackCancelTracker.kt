package app.autorenew

import app.membership.autorenewal.AutoRenewalViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Sends one Back/Cancel CTA click on the auto-renew page to both LanvoTro and the analytics
 * tracker.
 */
class AutoRenewBackCancelTracker(
    private val viewModel: AutoRenewalViewModel
) {

    suspend fun trackBackCancel() {
        val pageId = "MCPremiumRenew/AutoRenew"
        val parameters =
            AnalyticsMapper.buildButtonClickParams(viewModel.userDataState.value,
                pageId,
                "MC Premium - Auto Renew Page  - Back/Cancel CTA  - Select",
                "MCPremiumRenew"
            )
        val json = JSONObject(parameters)
        // LanvoTro always gets the event; only the second tracker is gated by
        // Analytics.enabled.
        LanvoTro.sendEvent(72, "MC Premium - Auto Renew Page  - Back/Cancel CTA  - Select", json)
        if (Analytics.enabled) {
            val event = AnalyticsEvent("MC Premium - Auto Renew Page  - Back/Cancel CTA  - Select", parameters)
            // A null tracker instance silently drops the event.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
