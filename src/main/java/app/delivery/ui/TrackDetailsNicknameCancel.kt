/*
 * Reports an add-nickname cancel from track details. It builds button-click parameters from the
 * view model's current user preference with the TrackDetails ids and sends them twice: as a JSON
 * event through the instrumentation client, then as an AnalyticsEvent through the shared tracker.
 */
package app.delivery.ui

import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.viewmodel.TrackingEntryViewModel
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class TrackDetailsNicknameCancel(
    private val viewModel: TrackingEntryViewModel,
) {

    suspend fun run() {
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = viewModel.userPreferenceState.value,
            tealiumId = "TrackDetails/AddNickName/Cancel",
            screenName = "More Options - Add Nickname: Cancel",
            contentGroup = "TrackDetails",
        )

        LanvoTro.sendEvent(
            72,
            "More Options - Add Nickname: Cancel",
            JSONObject(params),
        )

        // The tracker report is skipped when Analytics.enabled is false or when no tracker
        // instance exists, while the instrumentation event above is sent in either case.
        if (Analytics.enabled) {
            val event = AnalyticsEvent(
                name = "More Options - Add Nickname: Cancel",
                data = params,
            )
            AnalyticsTracker.instance()?.track(event)
        }
    }
}
