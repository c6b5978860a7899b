package app.home

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import app.support.Analytics
import app.support.packageCardSelectionParams
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel

// Coroutine body that reports the tracking card selection to the analytics services
internal class TrackingCardSelectionLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Get the UserDataPreference from the HomeViewModel and generate the analytics event parameters
        val params = packageCardSelectionParams(viewModel.userDataCopy.value as UserDataPreference)

        // Send the analytics event to LanvoTro with the analytics name and parameters
        LanvoTro.sendEvent(72, "Search For Package: Tracking Card Selection", JSONObject(params as Map<String, Any>))

        // If analytics is enabled, create an AnalyticsEvent with the analytic name and parameters and track it using AnalyticsTracker
        if (Analytics.enabled) {
            var analyticsEvent = AnalyticsEvent("Search For Package: Tracking Card Selection", params)
            AnalyticsTracker.TrackerHolder.get()?.track(analyticsEvent)
        }
    }
}
