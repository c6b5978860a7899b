package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.buildButtonClickParams
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

// Reports the "Change Delivery" more-options click.
internal class SendChangeDeliveryAnalytics(private val viewModel: HomeViewModel) {
    /**
     * Nothing is sent when tracking is disabled, so both the Quantum Metric event and the tracker
     * event depend on the repository check.
     */
    suspend operator fun invoke() {
        // Check if tracking is enabled
        if (viewModel.repository.isTrackingEnabled()) {
            // Build analytics data from the current user data
            val trackEventMetadata = viewModel.userDataCopy.value.buildButtonClickParams(
                screenName = "TrackList/MoreOptions/ChangeDeliveryKnown",
                viewName = "More Options: Change Delivery",
                contentGroup = "TrackList"
            )

            // Send the event to Quantum Metric
            LanvoTro.sendEvent(
                72,
                "More Options: Change Delivery",
                JSONObject(trackEventMetadata as Map<*, *>)
            )

            // Forward the event to the analytics tracker when enabled
            if (Analytics.toggle()) {
                // The cast to Map<String, Any> is unchecked; the same metadata map feeds both
                // destinations.
                val analyticsEvent = AnalyticsEvent(
                    name = "More Options: Change Delivery",
                    metadata = trackEventMetadata as Map<String, Any>
                )
                // When no tracker implementation is current, the event is silently dropped.
                AnalyticsTracker.getCurrentImplementation()?.trackEvent(analyticsEvent)
            }
        }
    }
}
