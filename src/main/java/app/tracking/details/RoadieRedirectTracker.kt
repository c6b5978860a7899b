/*
 * Logs the redirect-link click through Analytics.logEvent alone, with parameters from
 * AnalyticsMapper.buildButtonClickParams. Unlike the other trackers in this package, it sends
 * nothing to LanvoTro and makes no Analytics.enabled check itself.
 */
package app.tracking.details

import app.support.Analytics
import app.support.AnalyticsMapper
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class RoadieRedirectTracker(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The cast on userDataPreference throws if its value is not a UserDataPreference.
        Analytics.logEvent(
            name = "1Z Lookup - RoadieXD Redirect Link",
            params = AnalyticsMapper.buildButtonClickParams(
                userDataPreference = viewModel.userDataPreference.value as UserDataPreference,
                tealiumId = "TrackDetails/1Z/Lookup/RoadieXD",
                screenName = "1Z Lookup - RoadieXD Redirect Link",
                contentGroup = "TrackDetails"
            )
        )
    }
}
