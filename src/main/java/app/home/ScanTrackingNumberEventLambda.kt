/*
 * Coroutine block that records the Scan 1Z button click on the track list. It builds button-click
 * params from the view model's user data and fixed names, then reports them the same way as
 * EnterTrackingNumberEventLambda.
 */
package app.home

import app.account3.HomeViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ScanTrackingNumberEventLambda(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventName = "Search For Package: Scan 1Z # Button"
        val screenName = "TrackList/TrackTab/Scan1Z"
        val pageType = "TrackList"

        // The cast requires userDataCopy to hold a UserDataPreference; null or any other value
        // throws.
        val params = AnalyticsMapper.buildButtonClickParams(
            viewModel.userDataCopy.value as UserDataPreference,
            screenName,
            eventName,
            pageType
        )

        // The event is always sent to LanvoTro; only the second tracker below is gated by the
        // analytics flag.
        LanvoTro.sendEvent(
            72,
            eventName,
            JSONObject(params)
        )

        if (Analytics.enabled) {
            val event = analytics2.AnalyticsEvent(eventName, params)
            val tracker = tracking.AnalyticsTracker.getInstance()
            // A null tracker instance drops the event without an error.
            tracker?.track(event)
        }
    }
}
