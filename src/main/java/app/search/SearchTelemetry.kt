/*
 * Turns each search response into logs, app state updates and analytics events. The query is
 * normalized first, and anything shorter than the minimum length stops all further work. A query
 * that passes updates `lastQuery` and is counted for tokens, and its top score and result count go
 * to `AppState`. Two events can follow: a no-result event and a results-shown event. Both go to
 * LanvoTro, and also to `AnalyticsTracker` when analytics is enabled. `sessionId` stays the same
 * for the life of this instance, so every log line from one instance shares it.
 */
package app.search

import analytics2.AnalyticsEvent
import app.coroutines.shipment.SearchThresholds
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.Logger2
import capability.CapabilitySearchResponse
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.analytics3.AppState
import strings.StringUtils2
import tracking.AnalyticsTracker
import java.util.UUID

class SearchTelemetry(
    val userDataPreference: UserDataPreference
) : listener.SearchResultsListener {

    // -----------------------------
    // In-memory session state ONLY
    // -----------------------------
    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Set only for queries that pass the length check, so a trivial query leaves the previous
     * value in place.
     */
    var lastQuery: String? = null

    override fun recordSearchResults(
        response: CapabilitySearchResponse
    ) {
    val results = response.capabilityResults

        val normalizedQuery = StringUtils2.normalize(response.userInputQuery).toString()
        // Filter out trivial queries
        if (normalizedQuery.length < SearchThresholds.minQueryLength) return
        lastQuery = normalizedQuery

        // Splits on runs of whitespace, so "red  shoes" counts as 2 tokens.
        val tokens = normalizedQuery.split("\\s+".toRegex()).size
        val queryLength = normalizedQuery.length

        Logger2.log("SearchTelemetry","📊 search_query_committed: sessionId=$sessionId query='$normalizedQuery' length=$queryLength tokens=$tokens")

        // -----------------------------
        // Update state
        // -----------------------------
        AppState.trackAdvancedSearch(normalizedQuery)
        // Uses the score of the first result in the list, or 0 when the list is empty.
        val topScore = results.firstOrNull()?.score ?: 0f
        AppState.trackAdvancedSearch(normalizedQuery, topScore, resultEvaluated = results.count())
        Logger2.log("SearchTelemetry","📊 search_results_evaluated: sessionId=$sessionId candidates=${results.count()} top_score=${String.format("%.2f", topScore)}")


        // Queries that passed the minimum length but have 3 or fewer characters send no no-result
        // event, even with zero hits.
        if(results.count()==0 && normalizedQuery.length>3){
            val eventName = "UAS: No Result -: $normalizedQuery - ${AppConfig.appName}"
            val screenName: String = "UAS: No Result - " + normalizedQuery + " - " + AppConfig.appName
            val params: MutableMap<String, Any?> = AnalyticsMapper.buildScreenViewParams(
                userDataPreference, "UAS: No Result -",
                screenName,
                "Universal Advance Search",
                null,null
            )
            // The same params go to LanvoTro always, but to the analytics tracker only when
            // analytics is enabled.
            LanvoTro.sendEvent(72, eventName, JSONObject(params as MutableMap<String?, Any?>))
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
            }
        }

        // This event is sent for every query that passed the length check, including one with zero
        // results, so a query with no hits and more than 3 characters sends both events.
        val resultsCount = results.count()
        Logger2.log("SearchTelemetry","📊 search_results_shown: sessionId=$sessionId shown=${resultsCount}")
        val eventName = "UAS: SEARCH TAB - SEARCH RESULTSSHOWN: ${resultsCount} - ${AppConfig.appName}"
        val screenName: String = "UAS: SEARCH TAB - SEARCH RESULTSSHOWN ${resultsCount} - ${AppConfig.appName}"
        val params: MutableMap<String, Any?> = AnalyticsMapper.buildScreenViewParams(userDataPreference, "Home/Search/ResultsShown",
            screenName,
            "Universal Advance Search",
            null,null
        )
        // Uses the same id, 72, as the no-result event, and only the event name tells the two
        // apart.
        LanvoTro.sendEvent(72, eventName, JSONObject(params as MutableMap<String?, Any?>))
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
        }




    }
}
