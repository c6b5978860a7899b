/*
 * SocialLinkTracker is a suspend block that records the social-login link screen's log-in tap. It
 * builds event parameters from the view model's user data preference and sends them to LanvoTro.
 * It forwards the same parameters to AnalyticsTracker only when tracking is enabled.
 */
package app.navigation.screens

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import app.userlogin.flow.LoginViewModel

internal class SocialLinkTracker(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The nullable cast passes a missing preference on as null, so buildEventData must handle
        // a null user.
        val params = AnalyticsMapper.buildEventData(
            viewModel.userDataPreferenceState.value as UserDataPreference?,
            "Profile/Login/SocialLogin/LinkUPSProfile",
            "Social Log In: Social Account Entry Point Link Screen - Log In",
            "Profile/Login/SocialLogin",
        )
        // LanvoTro always receives the event, even when Analytics tracking is off.
        LanvoTro.sendEvent(
            72,
            "Social Log In: Social Account Entry Point Link Screen - Log In",
            JSONObject(params as Map<*, *>),
        )
        if (Analytics.isTrackingEnabled) {
            // If getInstance returns null, the safe call skips the AnalyticsTracker event while
            // the LanvoTro one is still sent.
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Social Log In: Social Account Entry Point Link Screen - Log In", params))
        }
    }
}
