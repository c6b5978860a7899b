/*
 * Handles a click on the WatsonX option. When search analytics and a last query exist, it sends
 * one event to LanvoTro and, if Analytics is enabled, to the tracker. After that it shows the
 * banner in every case.
 */
package app.flow

import app.assistant.AssistantViewModel
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import tracking.AnalyticsTracker

class WatsonXClickHandler(
    val viewModel: AssistantViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.searchController?.analytics?.let { analytics ->
            val query = analytics.lastQuery
            // With no last query, no event is sent, but the banner below is still shown.
            if (query != null) {
                // For query "refund" and a locale rendered as en_US, the name is "UAS: WatsonX
                // Clicked - : refund en_US".
                val eventName = "UAS: WatsonX Clicked - : " + query + " " + AppConfig.locale
                val properties = AnalyticsMapper.buildScreenViewParams(
                    analytics.userDataPreference,
                    "Home/Search/WatsonXRedirect",
                    "UAS: WatsonX Clicked -  " + query + " " + AppConfig.locale,
                    "Universal Advance Search",
                    null,
                    null
                )
                LanvoTro.sendEvent(72, eventName, JSONObject(properties))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.sendEvent(
                        AnalyticsEvent(
                            eventName,
                            properties
                        )
                    )
                }
            }
        }

        // Runs whether or not analytics or a query were present.
        viewModel.isBannerVisible.value = true
    }
}
