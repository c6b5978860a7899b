/*
 * Handles selection of a ranked search result. It navigates to the result's route, then, only when
 * search analytics exist, records the query, score and capability in the advanced-search state and
 * logs them. After that it sends one event to LanvoTro and, if Analytics is enabled, to the
 * tracker. The event name and properties are built once and reused for both sends.
 */
package app.flow

import app.analytics3.AppState
import app.assistant.AssistantViewModel
import capability.CapabilityMatchResult
import com.lanvotro.instrument.LanvoTro
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Logger2
import tracking.AnalyticsTracker

class SearchResultSelectedHandler(
    val screen: SearchScreenArgs,
    val viewModel: AssistantViewModel,
) : (CapabilityMatchResult) -> Unit {
    override fun invoke(result: CapabilityMatchResult) {
        with(screen.handler) {
            navigateToRoute(
                result.route,
                viewModel,
                ViewModelCallback(viewModel) as () -> Unit
            )
        }

        // ✅ Telemetry
        viewModel.searchController?.analytics?.let { analytics ->
            val selectedCapability = result.capabilityId.name
            // The match score goes both into the advanced-search state and into the log line,
            // which popular-topic selection does not record.
            val inferredScore = result.score

            AppState.trackAdvancedSearch(analytics.lastQuery, inferredScore, capabilitySelected = selectedCapability)

            // %.2f rounds to two decimals using the default locale, so a score of 0.8734 logs as
            // score=0.87, or 0,87 in locales that use a comma.
            Logger2.error(
                "SearchTelemetry",
                "📊 search_result_selected: sessionId=${analytics.sessionId} capability=${selectedCapability} score=${
                    String.format(
                        "%.2f",
                        inferredScore
                    )
                }"
            )

            // For a capability named BILLING, the event is "UAS: Result Selected - : BILLING", and
            // the screen path is fixed as "Home/Search/SearchResultSelected".
            val eventName = "UAS: Result Selected - : " + selectedCapability
            val properties = AnalyticsMapper.buildScreenViewParams(
                analytics.userDataPreference,
                "Home/Search/SearchResultSelected",
                "UAS: Result Selected - : " + selectedCapability,
                "Universal Advance Search",
                null,
                null
            )
            // LanvoTro gets the event unconditionally, while the tracker below only fires
            // when Analytics is enabled.
            LanvoTro.sendEvent(72, eventName, JSONObject(properties))
            // Send analytics
            if (Analytics.enabled) {
                // If getInstance returns null, the safe call skips the send without an error.
                AnalyticsTracker.getInstance()?.sendEvent(
                    AnalyticsEvent(
                        eventName,
                        properties
                    )
                )
            }
        }
    }
}
