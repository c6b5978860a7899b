package app.tracking.details

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.TealiumPayloads
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Reports a copy of the tracking number, with a payload built by TealiumPayloads from the current
 * user state.
 */
class CopyTrackingNumberAnalytics(
    private val viewModel: TrackingDetailsViewModel
) {

    suspend operator fun invoke(): Unit {
        val state = viewModel.userDataStateFlow.value

        val data = TealiumPayloads.trackDetailCopyNumberParams(state = state)
        LanvoTro.sendEvent(
            72,
            "Copy Tracking Number",
            JSONObject(data)
        )

        // LanvoTro has already received the event; this gate covers only the tracker.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Copy Tracking Number",
                properties = data
            )

            AnalyticsTracker.TrackerHolder.get()?.track(event)
        }
    }
}
