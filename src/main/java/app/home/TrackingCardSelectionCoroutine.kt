package app.home

import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.packageCardSelectionParams
import tracking.AnalyticsTracker.TrackerHolder as EventDispatcher
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

class TrackingCardSelectionCoroutine(
    val viewModel: HomeViewModel
) {
   /**
    * The event is always sent to LanvoTro, and to the dispatcher only when analytics is
    * enabled; a missing dispatcher instance skips dispatch.
    */
   suspend fun track() {
        val userDataPreference = viewModel.userDataCopy.value
        val properties = packageCardSelectionParams(userDataPreference)
        LanvoTro.sendEvent(72, "Search For Package: Tracking Card Selection", JSONObject(properties))
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Search For Package: Tracking Card Selection", properties)
            EventDispatcher.getInstance()?.dispatch(event)
        }
    }
}
