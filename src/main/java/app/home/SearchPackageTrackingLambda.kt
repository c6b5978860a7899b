package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.support.Analytics
import app.support.packageCardSelectionParams
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends the card selection to LanvoTro every time, and to the AnalyticsTracker only while
 * Analytics.enabled is set; both receive the same attribute map.
 */
fun trackSearchPackageCardSelection(viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    val eventAtt = packageCardSelectionParams(viewModel.userDataCopy.value)
    LanvoTro.sendEvent(72, "Search For Package: Tracking Card Selection", JSONObject(eventAtt))
    if (Analytics.enabled) {
        val event = AnalyticsEvent("Search For Package: Tracking Card Selection", eventAtt)
        AnalyticsTracker.getInstance()?.track(event)
    }
}
