/*
 * Records that the limited-tracking-details notification was tapped. AnalyticsMapper builds the
 * shared button-click parameters, and the map goes to LanvoTro as JSON. The same map goes to the
 * current AnalyticsTracker only when Analytics.enabled is true.
 */
package app.tracking.details

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsTracker
import org.json.JSONObject

class LimitedDetailsNotificationTracker(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // This reads userDataPreference, not userDataStateFlow, and its value must be a non-null
        // UserDataPreference or the cast throws.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = viewModel.userDataPreference.value as UserDataPreference,
            tealiumId = "TrackDetails/LimitedDetailsNotificationClick",
            screenName = "Notification Message: You're viewing limited tracking details",
            contentGroup = "TrackDetails"
        )

        LanvoTro.sendEvent(
            72,
            "Notification Message: You're viewing limited tracking details",
            JSONObject(params)
        )

        if (Analytics.enabled) {
            // current() may return null, and then the safe call skips tracking without error.
            AnalyticsTracker.TrackerHolder.current()?.track(
                AnalyticsEvent("Notification Message: You're viewing limited tracking details", params)
            )
        }
    }
}
