/*
 * Handles a tap on a popular search topic. It first navigates to the capability's route. Then,
 * only if the view model has a search controller with analytics, it logs the selection, records it
 * in the advanced-search state, and sends one event to LanvoTro and, when Analytics is enabled, to
 * the tracker. The event name and properties are built once and shared by both sends.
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

class PopularTopicSelectedHandler(
    val screen: SearchScreenArgs,
    val viewModel: AssistantViewModel,
) : (CapabilityMatchResult) -> Unit {

    override fun invoke(capability: CapabilityMatchResult) {
        // Navigation runs before telemetry and does not depend on it, so a missing search
        // controller or analytics object still leaves the navigation done.
        with(screen.handler) {
            navigateToRoute(
                capability.route,
                viewModel,
                ViewModelCallback(viewModel) as () -> Unit
            )
        }

        // ✅ Telemetry
        viewModel.searchController?.analytics?.let { analytics ->
            val capName = capability.capabilityId.name

            Logger2.error(
                "SearchTelemetry",
                "📊 ${"search_result_selected"}: sessionId=${analytics.sessionId} capability=${capName}"
            )

            // Only the query and the capability name are recorded here; no match score is passed,
            // unlike when a result is selected.
            AppState.trackAdvancedSearch(
                analytics.lastQuery,
                capabilitySelected = capName
            )

            // For a capability named BILLING, the name becomes "UAS: Popular Topic Selected - :
            // BILLING". The second mapper argument is the same prefix without the capability.
            val eventName = "UAS: Popular Topic Selected - : " + capName
            val properties = AnalyticsMapper.buildScreenViewParams(
                analytics.userDataPreference,
                "UAS: Popular Topic Selected - ",
                "UAS: Popular Topic Selected - : " + capName,
                "Universal Advance Search",
                null,
                null
            )
            // Sent to LanvoTro regardless of the Analytics flag; only the tracker send below
            // checks it.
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
}
