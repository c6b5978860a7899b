package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Does nothing while the repository suppresses event tracking; otherwise reports the menu open to
 * LanvoTro and, when enabled, to the AnalyticsTracker.
 */
fun trackMoreOptionsMenu(viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    if (!viewModel.repository.isEventTrackingSuppressed()) {
        // The same attribute map feeds both sinks, so a key changed here changes what both of them
        // record.
        val eventAtt = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataCopy.value,
            "TrackList/MoreOptionsUnknownEvent",
            "More Options Menu",
            "TrackList"
        )
        LanvoTro.sendEvent(72, "More Options Menu", JSONObject(eventAtt))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("More Options Menu", eventAtt)
            AnalyticsTracker.getInstance()?.track(event)
        }
    }
}
