/*
 * Sends one home-screen analytics event: builds a parameter map from the user's data, screen and
 * event name, then sends it as JSON to LanvoTro.
 */
package app.account3

import app.support.AnalyticsMapper
import app.support.EventStubAnalytics
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker
import tracking.event.TrackingEvent

class HomeTrackEventCoroutine(
    private val eventName: String,
    private val viewModel: HomeViewModel,
    private val screenName: String
) {
    fun run() {
        val trackMap = AnalyticsMapper.buildEventMap(viewModel.userDataCopy.value, screenName, eventName, "Home")
        val jsonObject = JSONObject(trackMap)
        LanvoTro.sendEvent(72, eventName, jsonObject)
        // Only when EventStubAnalytics is enabled, the same map also goes to AnalyticsTracker,
        // unless it has no instance.
        if (EventStubAnalytics.enabled) TrackingEvent(eventName, trackMap).also { AnalyticsTracker.TrackerHolder.instance()?.track(it) }
    }
}
