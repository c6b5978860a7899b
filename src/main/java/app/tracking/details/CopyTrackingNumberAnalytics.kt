package app.tracking.details

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.trackDetailCopyNumberParams
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends the copy tracking number event when the number is copied to the clipboard.
 */
class CopyTrackingNumberAnalytics(
    private val viewModel: TrackingDetailsViewModel,
) {
    fun track() {
        val payload =
            trackDetailCopyNumberParams(viewModel.userDataPreference.value)
        // LanvoTro always receives the event. The other tracker gets it only when analytics
        // is enabled and a tracker instance exists.
        LanvoTro.sendEvent(72, "Copy Tracking Number", JSONObject(payload))
        if (Analytics.isEnabled) {
            AnalyticsTracker.TrackerHolder.instance()
                ?.track(AnalyticsEvent("Copy Tracking Number", payload))
        }
    }

    /** The same report, for callers that run it as a suspending step. */
    suspend operator fun invoke() = track()
}
