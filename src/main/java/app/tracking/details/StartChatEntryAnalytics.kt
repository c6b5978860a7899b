/*
 * Reports the start-chat button click on tracking details. It builds button-click params from the
 * user's preferences and always sends them to LanvoTro as event 72. It sends an AnalyticsEvent
 * with the same data to the tracker only when Analytics.enabled is set.
 */
package app.tracking.details

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class StartChatEntryAnalytics (
    private val viewModel: TrackingDetailsViewModel
) {

    suspend operator fun invoke(): Unit {


        val state = viewModel.userDataPreference.value

        val data = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = state,
            tealiumId = "VirtualAssistant/StartChatFromTrackingDetails",
            screenName = "WatsonX VA - Track Details Entry Point",
            contentGroup = "VirtualAssistant"
        )
        LanvoTro.sendEvent(
            72,
            "WatsonX VA - Track Details Entry Point",
            JSONObject(data)
        )

        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "WatsonX VA - Track Details Entry Point",
                data = data
            )

            // If no tracker is registered, get() returns null and the event is dropped without
            // error.
            AnalyticsTracker.TrackerHolder.get()?.track(event)
        }
    }
}
