package app.tracking.details

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Sends the "Add Nickname" button click to LanvoTro and, when analytics is on, to the
 * tracker.
 */
class AddNicknameAnalytics(
    private val viewModel: TrackingDetailsViewModel
) {

    suspend operator fun invoke(): Unit {


        val state = viewModel.userDataPreference.value

        val data = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = state,
            tealiumId = "TrackDetails/AddNickName",
            screenName = "Add Nickname",
            contentGroup = "TrackDetails"
        )
        // LanvoTro receives the event even when Analytics.enabled is false; only the second
        // tracker is gated.
        LanvoTro.sendEvent(
            72,
            "Add Nickname",
            JSONObject(data)
        )

        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "Add Nickname",
                data = data
            )

            // When no tracker is held, the event is dropped without an error.
            AnalyticsTracker.TrackerHolder.get()?.track(event)
        }
    }
}
