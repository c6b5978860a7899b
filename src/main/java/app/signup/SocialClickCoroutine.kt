package app.signup

import app.nav.Logger2 as Logger
import analytics2.AnalyticsEvent
import app.support.Analytics
import tracking.AnalyticsTracker
import app.support.ComposeViewModelOwner
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class SocialClickCoroutine {
    /**
     * Sends the click event to LanvoTro, then to analytics when enabled, and always logs
     * last.
     */
    suspend operator fun invoke() {
        LanvoTro
            .sendEvent(
                72,
                "Event that fires when user inserts Profile Information and clicks Continue Button on Profile Creation Page",
                JSONObject(
                    ComposeViewModelOwner.eventPayload,
                ),
            )

        // When analytics is disabled only the LanvoTro event and the log are sent.
        if (Analytics.enabled) {
            AnalyticsEvent(
                "Event that fires when user inserts Profile Information and clicks Continue Button on Profile Creation Page",
                null,
            ).also {
                val pendingEvents = AnalyticsTracker.pendingEvents
                // Tracking is skipped without error when no tracker instance is available.
                AnalyticsTracker.TrackerHolder.get()?.track(it)
            }
        }

        Logger
            .create(
                message = "Social signup UTA button click",
            ).send()
    }
}
