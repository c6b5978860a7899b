/*
 * Reports a tracking-card selection. It builds one parameter map from the home view model's copied
 * user data and sends it under the same event name to LanvoTro, and also to the tracker, but only
 * when analytics is enabled and a tracker instance exists.
 */
package app.home

import com.lanvotro.instrument.LanvoTro
import app.support.Analytics
import app.support.packageCardSelectionParams
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker as Tracker
import app.account3.HomeViewModel

class SearchTrackingEffect(
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packageCardSelection =
            packageCardSelectionParams(viewModel.userDataCopy.value)
        LanvoTro.sendEvent(
            72,
            "Search For Package: Tracking Card Selection",
            JSONObject(packageCardSelection)
        )
        if (Analytics.enabled) {
            Tracker.getInstance()?.trackEvent(
                AnalyticsEvent(
                    "Search For Package: Tracking Card Selection",
                    packageCardSelection
                )
            )
        }
    }
}
