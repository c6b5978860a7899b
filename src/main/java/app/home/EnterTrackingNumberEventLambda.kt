/*
 * Coroutine block that records the Enter Tracking Number button click. It builds button-click
 * params from the view model's user data and fixed screen, event and page names, sends them to
 * LanvoTro, and also sends them to the shared analytics tracker when analytics is enabled.
 */
package app.home

import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class EnterTrackingNumberEventLambda(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventName = "Search For Package: Enter Tracking Number"
        val screenName = "TrackList/TrackTab/EnterTrackingNumber"
        val pageType = "TrackList"

        // The cast requires userDataCopy to hold a UserDataPreference; null or any other value
        // throws.
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataCopy.value as UserDataPreference,
            screenName,
            eventName,
            pageType
        )

        LanvoTro.sendEvent(
            72,
            eventName,
            JSONObject(params)
        )

        // LanvoTro above fires regardless, so disabling analytics only suppresses this
        // tracker.
        if (Analytics.enabled) {
            val event = analytics2.AnalyticsEvent(eventName, params)
            val tracker = tracking.AnalyticsTracker.getInstance()
            // getInstance may return null, and in that case the event is dropped.
            tracker?.track(event)
        }
    }
}
