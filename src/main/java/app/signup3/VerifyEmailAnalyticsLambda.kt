/*
 * Sends the verification code event for email profile creation, building button-click params from
 * the view model's current user data preference and sending them to LanvoTro and, when enabled,
 * the tracker.
 */
package app.signup3

import app.emailverification.EmailVerificationViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

class VerifyEmailAnalyticsLambda(
    private val viewModel: EmailVerificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The as cast throws if the preference value is null or of another type, so this must run
        // after the preference is loaded.
        val map = AnalyticsMapper.buildButtonClickParams(viewModel.userDataPreference.value as UserDataPreference, "UserProfile/ProfileCreation/VerifyEmailEvent", "Profile Creation w/Email: Verification Code", "UserProfile");
        // LanvoTro receives the event even when Analytics is disabled; only the tracker call
        // below is gated.
        LanvoTro.sendEvent(72, "Profile Creation w/Email: Verification Code", JSONObject(map));
        if (Analytics.isEnabled) {
            val analyticsEvent: AnalyticsEvent = AnalyticsEvent("Profile Creation w/Email: Verification Code", map);
            // A null tracker instance drops the event without error.
            val tracker: AnalyticsTracker? = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.track(analyticsEvent);
            }
        }
    }
}
