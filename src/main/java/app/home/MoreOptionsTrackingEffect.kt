/*
 * Reports a more-options menu click to two analytics channels, but only for logged-out users. It
 * builds one parameter map from the stored user data and sends it first through LanvoTro, then to
 * the tracker when analytics is enabled and a tracker instance exists.
 */
package app.home

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker as Tracker

class MoreOptionsTrackingEffect(
    val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any status other than LoggedOut ends the effect here, and no event is sent anywhere.
        if (preference.loginStatus == LoginStatus.LoggedOut) {
            val params = AnalyticsMapper.buildButtonClickParams(
                preference,
                "TrackList/MoreOptionsUnknownEvent",
                "More Options Menu",
                "TrackList"
            )
            LanvoTro.sendEvent(72, "More Options Menu", JSONObject(params))
            if (Analytics.enabled) {
                Tracker.getInstance()?.trackEvent(
                    AnalyticsEvent(
                        "More Options Menu",
                        params
                    )
                )
            }
        }
    }
}
